/*
 * Drives the home screen: it fetches menu configuration, banners, notices, charging sessions,
 * unfinished orders and user capacity through request protocols, pushes the results to the view,
 * and turns taps on menu items, banners and the floating entry into navigation. Most navigation is
 * deferred: a handler stores a pending Intent or web URL and posts RequestPermissionEvent, and the
 * PermissionResultEvent subscriber later starts the intent or opens the URL and clears it. Menu
 * loading is chained: loadMenuConfig saves to the repository, showMenuConfig rebuilds mMenuGroup
 * and iconList from it, and loadUserCapacity then trims iconList and sets openMode. onViewCreated
 * starts the one-time loads and onResume the repeating ones.
 */
package app.main.presenter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.PermissionResultEvent
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.RequestPermissionEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetCountOfChargingRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetCountOfChargingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetAllNotifyInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetMenuConfigurationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetSildersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetUserCapacityInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.MenuClickStatisticsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.UpdateAllNotifyPopUpRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetAllNotifyInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetMenuConfigurationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetSildersResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.ServiceContractResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UpdateAllNotifyPopUpResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UserCapacityInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetIncompleteOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetIncompleteOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetCountOfChargingProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.GetAllNotifyInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.GetMenuConfigurationProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.GetSildersProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.GetUserCapacityInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.MenuClickStatisticsProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.UpdateAllNotifyPopUpProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetIncompleteOrderProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.main.event.GetAllNotifyInfoEvent
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.MainHomeFragment
import com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter.OfficialVehiclesOrderDetailPresenter
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

import app.init.AppContext
import app.mvp.presenter.BasePresenter
import app.mvp.base.WaitDialogView
import app.net.callback.ResponseCallback
import app.net.contract.ServiceContractCall
import app.net.config.NetConfigHolder
import app.link.Analytics
import app.link.BannerHitReporter
import app.link.DateUtils
import app.link.DialogUtils
import app.link.JumpRouter
import app.charge.presenter.ChargeOrderListPresenter
import app.charge.presenter.ChargeScanPresenter
import app.charge.presenter.ChargingStatusPresenter
import app.charter.content.presenter.CharterListPresenter
import app.ui.dialog.NotifyInfoDialog
import app.taxi.online.presenter.TaxiOrderPresenter
import app.main.view.HomeView
import app.main.view.MeView
import app.home.presenter.MainMenuPresenter
import app.main.presenter2.MoreMenuPresenter
import app.charter.officialapply.CallTaxiPresenter
import app.charter.officialapply.OfficialVehiclesListPresenter
import app.city.select.presenter.OnlineCarPresenter
import app.taxi.fixaddress.AccessibleTaxiMainPresenter
import app.taxi.fixaddress.RentalLauncher
import app.taxi.fixaddress.SendingMachineTaxiPresenter
import app.taxi.fixaddress.TaxiOrderDetailPresenter
import app.web.launcher.WebPagePresenter
import app.host.global.HostGlobals
import app.mvp.context.ActivityContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Calendar

/**
 * Acts as the presenter for MeView while also implementing the HomeView callbacks, so the view's
 * button handlers land in the overridden methods below.
 */
class MainHomePresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<MeView>(control, view),
    HomeView {

    /**
     * Screen waiting to be started once PermissionResultEvent arrives; it takes priority over
     * oilStationUrl and is cleared after one launch.
     */
    private var intent: Intent? = null
    /**
     * Web address waiting to be opened once PermissionResultEvent arrives; besides the "huanDian"
     * address it also carries the "xueChe" one, and it is used only while intent is null.
     */
    private var oilStationUrl: String? = null
    /**
     * Latest result of checkIncompleteOrder; showCustomerService reads its orderNo, and it stays
     * null until that request succeeds.
     */
    private var orderInfo: GetIncompleteOrderResponse? = null
    /**
     * Assigned only in showMenuConfig; hideLoadingDialog and showNetworkError read it, so calling
     * them before the first showMenuConfig throws UninitializedPropertyAccessException.
     */
    private lateinit var mMenuGroup: GetMenuConfigurationResponse.MenuGroup
    /**
     * First entry of the floating-icon list, or null when that list is empty; showPointsInfo does
     * nothing while it is null.
     */
    private var pointInfo: MenuItemInfo? = null
    /**
     * Same list instance that is handed to view.showBannerMenus, so onItemClick's position indexes
     * straight into it; it is refilled in showMenuConfig and may be trimmed in loadUserCapacity.
     */
    private val iconList = ArrayList<MenuItemInfo>()
    //打开用车页面的方式，取自审核方式
    private var openMode = 1
    //充电中的列表
    private var chargingList: ArrayList<String>? = null

    /**
     * Chooses the target from openMode as last set by loadUserCapacity: 3 opens the official
     * vehicles list, any other value (including the default 1) is passed to CallTaxiPresenter.
     */
    override fun showLoadingDialog() {
        intent = if (openMode == 3) {
            OfficialVehiclesListPresenter.intentFactory.createIntent(activityContext)
        } else {
            CallTaxiPresenter.createIntent(activityContext, openMode)
        }
        // The screen is not started here; onMessage(PermissionResultEvent) starts it when the
        // permission round trip finishes.
        EventBus.getDefault().post(RequestPermissionEvent())
    }

    /**
     * Counts a click for every banner entry whose actionName is "inner" before queuing the main
     * menu screen.
     */
    override fun hideLoadingDialog() {
        mMenuGroup.bannerList.filter { it.actionName == "inner" }
            .forEach { reportMenuClick(it.id) }
        intent = MainMenuPresenter.createIntent(activityContext)
        EventBus.getDefault().post(RequestPermissionEvent())
    }

    /**
     * Returns early while a notice dialog is on screen, so repeated GetAllNotifyInfoEvent posts do
     * not stack dialogs.
     */
    fun loadNotifyInfo() {
        if (notifyDialog != null) {
            if (notifyDialog?.isShowing == true) {
                return
            }
        }
        GetAllNotifyInfoProtocol().request(GetAllNotifyInfoRequest(),
            object : ResponseCallback<BaseJsonResponse<GetAllNotifyInfoResponse?>>() {
                override fun onSuccess(data: BaseJsonResponse<GetAllNotifyInfoResponse?>?) {
                    val result = data?.result ?: return
                    // type stays 0 when both counts are zero, in which case no dialog is shown;
                    // update notices win over common ones, e.g. updateNotifyCount 2 and
                    // commonNotifyCount 5 gives type 1 and shows only the first update notice's
                    // content.
                    var type = 0
                    var notifyText = ""
                    if (result.updateNotifyCount > 0) {
                        type = 1
                        notifyText = "<p>${result.updateNotifyList[0].NotifyContent}</p>"
                    } else if (result.commonNotifyCount > 0) {
                        type = 2
                        // For type 2 the body is a fixed message with commonNotifyCount inserted,
                        // e.g. a count of 3 puts 3 into the text; individual common notices are
                        // not shown.
                        notifyText =
                            "<p>亲爱的管理员：<br>" + "您好，贵单位有${result.commonNotifyCount}条待办信息需要处理，" + "请登录畅途公务用车管理平台尽快完成处理。" + "信息详情可点击平台右上角的【通知】入口进行查看。如有疑问，" + "请在【业务咨询】入口联系平台工作人员。感谢您的支持。</p>"
                    }
                    // Only the first update notice's Annex is checked, and a blank or null Annex
                    // counts as absent.
                    val existAnnex =
                        if (result.updateNotifyCount > 0) !(result.updateNotifyList[0].Annex).isNullOrBlank() else false
                    if (type != 0) {
                        // The new dialog is kept in notifyDialog so the early return at the top of
                        // loadNotifyInfo sees it while it is showing.
                        notifyDialog = NotifyInfoDialog(activityContext)
                        notifyDialog?.showWithContent("通知",
                            notifyText,
                            "我知道了",
                            if (type == 1 && existAnnex) "查看内容" else null,
                            true,
                            object : NotifyInfoDialog.NotifyCallback {
                                override fun onCancel() {
                                    // Both buttons mark the notices read, so a dismissed notice is
                                    // reported the same as a confirmed one.
                                    markNotifiesRead(type, result)
                                }

                                override fun onConfirm() {
                                    // Opens the annex address only when it is non-null, then marks
                                    // the notices read in either case.
                                    result.updateNotifyList[0].Annex?.let {
                                        JumpRouter.openWebPage(activityContext, it)
                                    }
                                    markNotifiesRead(type, result)
                                }

                            })
                    }
                }

            })
    }

    /**
     * Runs on every onResume; a null result leaves the current sliders on screen.
     */
    fun loadBanners() {
        GetSildersProtocol().request(GetSildersRequest(),
            object : ResponseCallback<BaseJsonResponse<ArrayList<GetSildersResponse>?>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetSildersResponse>?>) {
                    data.result?.let { view.showBannerSliders(it) }
                }
            })
    }

    /**
     * No error toast is shown for this request; the charging indicator is simply switched off on
     * failure.
     */
    fun loadChargingCount() {
        val request = GetCountOfChargingRequest()
        GetCountOfChargingProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<GetCountOfChargingResponse?>>() {
                override fun onError(msg: ErrorMsg) {
                    super.onError(msg)
                    // Clearing the list on error makes showLoginRequired do nothing until a later
                    // call succeeds.
                    chargingList = null
                    view.setLoading(false)
                }

                override fun onSuccess(data: BaseJsonResponse<GetCountOfChargingResponse?>) {
                    // A null result returns without touching chargingList or the indicator, so the
                    // values from the previous call remain.
                    val result = data.result ?: return
                    chargingList = result.chargingList
                    // The indicator is on only for a positive count, e.g. count 0 turns it off
                    // even if chargingList is non-empty.
                    view.setLoading(result.count > 0)
                }

                override fun shouldShowErrorToast(): Boolean {
                    return false
                }

            })
    }

    /**
     * Called from onViewCreated; redirects to an unfinished order detail unless its orderType is
     * 3.
     */
    fun loadIncompleteOrder() {
        GetIncompleteOrderProtocol().request(GetIncompleteOrderRequest(),
            object : ResponseCallback<BaseJsonResponse<GetIncompleteOrderResponse?>>() {
                override fun onError(msg: ErrorMsg) {
                    super.onError(msg)
                }

                override fun onSuccess(data: BaseJsonResponse<GetIncompleteOrderResponse?>) {
                    val result = data.result ?: return
                    if (result.orderType != 3) {
                        // With no orderNo nothing happens, even for a non-3 orderType.
                        result.orderNo?.let {
                            ToastUtils.toast("您有一个进行中订单")
                            // After the toast, waits 2000 ms on the main looper before queuing the
                            // detail screen and requesting permissions.
                            Handler(Looper.getMainLooper()).postDelayed({
                                intent =
                                    OfficialVehiclesOrderDetailPresenter.createIntent(activityContext, it)
                                EventBus.getDefault().post(RequestPermissionEvent())
                            }, 2000)
                        }
                    }
                }
            })
    }

    /**
     * Both outcomes end in showMenuConfig: success stores the fresh configuration first, failure
     * shows whatever configuration the repository already holds.
     */
    fun loadMenuConfig() {
        GetMenuConfigurationProtocol().request(GetMenuConfigurationRequest(),
            object : ResponseCallback<BaseJsonResponse<GetMenuConfigurationResponse?>>() {
                override fun onError(msg: ErrorMsg) {
                    super.onError(msg)
                    showMenuConfig()
                }

                override fun onSuccess(data: BaseJsonResponse<GetMenuConfigurationResponse?>) {
                    // A successful response with a null result stores nothing and does not call
                    // showMenuConfig, so the menus are not drawn.
                    data.result?.let {
                        AppContext.getRepository().setMenuConfiguration(it)
                        showMenuConfig()
                    }
                }

                override fun shouldShowErrorToast(): Boolean {
                    return false
                }

            })
    }

    /**
     * Opens the charging list when more than one session is active and the status page for the
     * single session otherwise, e.g. ["A","B"] opens the list and ["A"] opens the status of "A";
     * an empty or null list does nothing.
     */
    override fun showLoginRequired() {
        if (!chargingList.isNullOrEmpty()) {
            activityContext.startActivity(
                if (chargingList!!.size > 1) ChargeOrderListPresenter.newIntent(
                    activityContext
                ) else ChargingStatusPresenter.newIntent(activityContext, chargingList!![0])
            )
        }
    }

    /**
     * Unlike loadIncompleteOrder this neither toasts nor redirects: it stores the response for
     * showCustomerService and shows the indicator when orderNo is non-empty, clearing it when the
     * result or orderNo is null.
     */
    fun checkIncompleteOrder() {
        GetIncompleteOrderProtocol().request(GetIncompleteOrderRequest(),
            object : ResponseCallback<BaseJsonResponse<GetIncompleteOrderResponse?>>() {
                override fun onSuccess(data: BaseJsonResponse<GetIncompleteOrderResponse?>) {
                    orderInfo = data.result
                    view.showMembershipStatus(!data.result?.orderNo.isNullOrEmpty())
                }
            })
    }

    /**
     * Stores the returned contract data in the repository; nothing is shown to the user.
     */
    fun loadServiceContract() {
        ServiceContractCall().request(object :
            RequestCallback<BaseJsonResponseCmd<ServiceContractResponse>>() {
            override fun onSuccess(data: BaseJsonResponseCmd<ServiceContractResponse>) {
                repository.setServiceContract(data.data)
            }
        })
    }

    /**
     * Records the hit with BannerHitReporter and the analytics event keyed by the banner title,
     * then routes via openBannerJump.
     */
    override fun showSliders(data: GetSildersResponse) {
        trackBannerClick(data.ID)
        Analytics.getInstance().trackEvent("首页banner", data.Title)
        openBannerJump(data.JumpType, data.LinkUrl, data.AppId)
    }

    /**
     * Only called at the end of showMenuConfig, so iconList has just been refilled from the
     * configuration before it is filtered here.
     */
    fun loadUserCapacity() {
        val request = GetUserCapacityInfoRequest()
        GetUserCapacityInfoProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<UserCapacityInfoResponse?>>() {
                override fun onSuccess(data: BaseJsonResponse<UserCapacityInfoResponse?>?) {
                    view.showUserCapacity(data?.result)
                    data?.result?.let {
                        // An immediatelyShow of 0 removes every "jiShi" entry from iconList in
                        // place, keeping the same list instance the view holds.
                        if (it.immediatelyShow == 0) {
                            val filterList =
                                iconList.filter { f -> f.actionName != "jiShi" } as ArrayList<MenuItemInfo>
                            iconList.clear()
                            iconList.addAll(filterList)
                        }
                        // openMode comes from the first userLinkInfos entry only; an empty or null
                        // list keeps the previous value.
                        it.userLinkInfos?.let { llist ->
                            if (llist.isNotEmpty()) openMode = llist[0].auditMethod
                        }
                    }
                    // Runs even when data or its result is null, redrawing the unfiltered
                    // iconList.
                    view.showBannerMenus(iconList)
                }
            })
    }

    /**
     * Sends the menu entry id for click statistics; errors show no toast and the reply is ignored.
     */
    fun reportMenuClick(id: Int) {
        val request = MenuClickStatisticsRequest()
        request.id = id
        MenuClickStatisticsProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<*>>() {
                override fun shouldShowErrorToast(): Boolean {
                    return false
                }

                override fun onSuccess(data: BaseJsonResponse<*>) {

                }
            })
    }

    fun trackBannerClick(id: Int) {
        BannerHitReporter.getInstance().reportHit(id)
    }

    fun openUrlInApp(url: String) {
        activityContext.startActivity(WebPagePresenter.createWebIntent(activityContext, url))
    }

    /**
     * Reads everything from the repository, so it works off cached configuration when the network
     * call failed; it must run before hideLoadingDialog or showNetworkError because it initialises
     * mMenuGroup.
     */
    fun showMenuConfig() {
        mMenuGroup = repository.getMenuConfiguration().index
        view.showMenuItems(mMenuGroup.bannerList)
        // Refills the shared list rather than replacing it, so the view's reference stays valid.
        iconList.clear()
        iconList.addAll(mMenuGroup.iconList)
        view.showBannerMenus(iconList)
        // Reset first so an empty floating list clears a previously shown point entry.
        pointInfo = null
        val pointIsShow = repository.getMenuConfiguration().indexSuspension.iconList.isNotEmpty()
        if (pointIsShow) {
            pointInfo = repository.getMenuConfiguration().indexSuspension.iconList[0]
        }
        view.updateMenuItem(pointIsShow, pointInfo)
        // Chains into loadUserCapacity, which may trim iconList and set openMode after the menus
        // have been drawn once.
        loadUserCapacity()
    }

    override fun showNetworkError() {
        // Counts a click for every banner entry whose actionName is "onlineDrariTra" before
        // queuing the online car screen.
        mMenuGroup.bannerList.filter { it.actionName == "onlineDrariTra" }
            .forEach { reportMenuClick(it.id) }
        intent = OnlineCarPresenter.createIntent(activityContext)
        EventBus.getDefault().post(RequestPermissionEvent())
    }

    /**
     * Type 1 collects ids from the update notices, any other type from the common notices, and
     * sends them in one request.
     */
    fun markNotifiesRead(type: Int, notifyInfos: GetAllNotifyInfoResponse) {
        val notifyIds = ArrayList<Long>()
        if (type == 1) {
            for (notify in notifyInfos.updateNotifyList) {
                notifyIds.add(notify.NotifyId)
            }
        } else {
            for (notify in notifyInfos.commonNotifyList) {
                notifyIds.add(notify.NotifyId)
            }
        }
        val request = UpdateAllNotifyPopUpRequest()
        request.notifyIdList.addAll(notifyIds)
        UpdateAllNotifyPopUpProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<UpdateAllNotifyPopUpResponse>>() {
                override fun onSuccess(result: BaseJsonResponse<UpdateAllNotifyPopUpResponse>?) {
                    // notifyDialog is released only on success; on failure it keeps the dismissed
                    // dialog, and loadNotifyInfo still proceeds because that dialog is no longer
                    // showing.
                    notifyDialog = null
                }
            })

    }

    /**
     * Does nothing until checkIncompleteOrder has stored an order with a non-null orderNo.
     */
    override fun showCustomerService() {
        orderInfo?.let {
            it.orderNo?.let { no ->
                activityContext.startActivity(
                    TaxiOrderDetailPresenter.createIntent(activityContext, no)
                )
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        super.onViewCreated(savedInstanceState, view)
        // Shows the user from status before any request is made.
        this.view.showUser(status.userResponse)
        loadServiceContract()
        loadIncompleteOrder()
        loadMenuConfig()
    }

    /**
     * The incomplete order, banners and charging count are refreshed each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        // Only refreshes the stored order and indicator; the toast-and-redirect path is
        // loadIncompleteOrder, called from onViewCreated.
        checkIncompleteOrder()
        loadBanners()
        loadChargingCount()
    }

    override fun onItemClick(position: Int) {
        // position must be a valid index into iconList as last passed to the view, or the lookup
        // throws.
        val item = iconList[position]
        reportMenuClick(item.id)
        // Entries with isJump 1 go straight to openBannerJump and return before any permission
        // request is posted.
        if (item.isJump == 1) {
            openBannerJump(item.jumpType, item.linkUrl, item.appId)
            return
        } else {
            when (item.actionName) {
                "jiShi" -> intent = TaxiOrderPresenter.createIntent(activityContext)
                "baoChe" -> intent = CharterListPresenter.createIntent(activityContext)
                "wuZhangAi" -> {
                    val calendar = DateUtils.newCalendar()
                    // Allowed when the hour is 7 through 21 inclusive, e.g. 21:30 passes while
                    // 22:05 and 6:59 show the notice dialog and return without posting the event.
                    if (calendar[Calendar.HOUR_OF_DAY] >= 7 && calendar[Calendar.HOUR_OF_DAY] <= 21) {
                        intent = AccessibleTaxiMainPresenter.createIntent(activityContext)
                    } else {
                        DialogUtils.showDialog(
                            "提示",
                            "无障碍出租车预约服务的开放时间为7:00-22:00，请在这个时间段内进行预约！",
                            activityContext,
                            "我知道了",
                            null
                        )
                        return
                    }
                }

                "songZhan" -> intent = SendingMachineTaxiPresenter.createIntent(activityContext)
                "chuZuChe" -> intent = RentalLauncher.createIntent(activityContext)
                "zuChe" -> JumpRouter.launchMiniProgram("src/show/views/RentalCar/OfficialUseCar/OfficialUseCar")
                "chongDian" -> intent = ChargeScanPresenter.createIntent(activityContext)
                "huanDian" -> {
                    // Builds the path from userId and token, then prefixes a host chosen by
                    // HostGlobals.isDebugMode; the address is opened later by onMessage.
                    val currentUser = AppContext.getRepository().getUserStore().getUserResponse()
                    oilStationUrl = "/web/energy/PowerRecharge/Index?phone=" + AppContext.getRepository().getUserStore().getUserResponse().userId + "&color=0e8be2&token=" + currentUser.token
                    if (HostGlobals.isDebugMode()) oilStationUrl =
                        "https://trip-dev.example$oilStationUrl"
                    else oilStationUrl = "https://trip.example$oilStationUrl"
                }

                "xueChe" -> {
                    // The host is chosen by whether the configured base URL contains "api-test".
                    oilStationUrl = if (NetConfigHolder.INSTANCE.netConfig.baseUrl.contains("api-test")) {
                        "https://school-dev.example/web/xueche/DrivingSchool/registration/before?clientCode=CLIENT_CODE_DEV"
                    } else {
                        "https://school.example/web/xueche/DrivingSchool/registration/before?clientCode=CLIENT_CODE"
                    }
                }

                "navMore" -> {
                    // Starts the more-menu screen directly and returns, skipping the permission
                    // request.
                    activityContext.startActivity(MoreMenuPresenter.createIntent(activityContext))
                    return
                }

                "jiaYou" -> {
                    // Launches the mini program directly, like "zuChe"; the permission event is
                    // still posted below but finds no new intent or URL to open from this branch.
                    JumpRouter.launchMiniProgram("src/show/views/Oils/OilStationList/OilStationList")
                }

            }
        }
        // Reached by every branch that does not return, including unknown actionNames, which post
        // the event with nothing new pending.
        EventBus.getDefault().post(RequestPermissionEvent())
    }

    /**
     * Runs on the main thread; the event contents are not read, so any permission result launches
     * what is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: PermissionResultEvent) {
        // Only one target is used per event: a pending intent wins, and a pending URL stays queued
        // for the next event if both are set.
        if (intent != null) {
            activityContext.startActivity(intent)
            intent = null
        } else if (!oilStationUrl.isNullOrEmpty()) {
            openUrlInApp(oilStationUrl!!)
            oilStationUrl = null
        }
    }

    /**
     * Routes the floating entry taken in showMenuConfig; does nothing while pointInfo is null.
     */
    override fun showPointsInfo() {
        pointInfo?.let {
            openBannerJump(
                it.jumpType, it.linkUrl, it.appId
            )
        }
    }

    /**
     * The router's type is jumpType plus one, e.g. jumpType 0 becomes type 1; a null path is sent
     * as an empty string.
     */
    fun openBannerJump(jumpType: Int, path: String?, appId: String?) {
        val type = jumpType + 1
        JumpRouter.jump(activityContext, type, path.orEmpty(), appId)
    }

    /**
     * Current notice dialog; set when a dialog is shown and cleared only when marking notices read
     * succeeds.
     */
    private var notifyDialog: NotifyInfoDialog? = null


    companion object {
        /**
         * Returns a new MainHomeFragment each call.
         */
        internal fun newFragment(): MainHomeFragment {
            return MainHomeFragment()
        }
    }

    /**
     * Each GetAllNotifyInfoEvent logs and triggers loadNotifyInfo on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: GetAllNotifyInfoEvent) {
        RyLog.e("获取通知信息" + event.javaClass.toString())
        loadNotifyInfo()
    }
}
