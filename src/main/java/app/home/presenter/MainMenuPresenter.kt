/*
 * Drives the in-house vehicle home screen: a role-filtered menu, an icon grid, a top banner and
 * unread counts. onViewCreated copies the cached menu from the repository into mMenuList and
 * enables items from the logged-in user's role flags. It then shows the menu and sends the service
 * check, banner and grid requests. onResume refreshes unread counts on the same mMenuList items.
 * Taps on menu items, grid icons and banners all end in launchTarget or a direct startActivity,
 * and menu taps are also reported for click statistics. mMenuList must be assigned in
 * onViewCreated before onItemClick or the unread callback uses it.
 */
package app.home.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.net.callback.ResponseCallback
import app.api.call.CorpOrderInfoSummaryCall
import app.api.call.NewServiceCheckCall
import app.bridge.WebUrls
import app.link.JumpRouter
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.trip.view.AdvertisingView
import app.trip.view.BannerMenuView
import app.web.launcher.WebPagePresenter
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetTopAdvertisingRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.CorpOrderInfoSummaryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.ServiceCheckResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetMenuConfigurationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.MenuClickStatisticsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetMenuConfigurationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetTopAdvertisingProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.GetMenuConfigurationProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.MenuClickStatisticsProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalCarMainActivity
import org.json.JSONObject

class MainMenuPresenter(
    control: ActivityContext, view: WaitDialogView<*>
) : ContentPresenter<BannerMenuView>(control, view), AdvertisingView {
    /**
     * Callers reach this through the companion's name, as
     * MainMenuPresenter.createIntent(context).
     */
    companion object launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, InternalCarMainActivity::class.java)
        }
    }

    /**
     * Icons of the suspended group from the latest menu response; showAdIndex indexes into this
     * list, not into mMenuList.
     */
    private val menuItems = ArrayList<MenuItemInfo>()
    /**
     * Items of the cached insideVehicles group; positions passed to onItemClick index this list,
     * and the unread callback changes its items in place.
     */
    private lateinit var mMenuList: ArrayList<MenuItemInfo>
    private lateinit var mMenuGroup: GetMenuConfigurationResponse.MenuGroup

    /**
     * Rebuilt on each successful banner load and null until the first one.
     */
    private var advertisements: ArrayList<GetTopAdvertisingResponse>? =
        null


    fun loadTopAdvertising() {
        val request = GetTopAdvertisingRequest()
        request.businessRange = "Inside"
        GetTopAdvertisingProtocol().request(request, object :
            ResponseCallback<BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>) {
                // The list is replaced even when result is null, but only a non-null result
                // reaches showBanners, so a null result leaves the banners on screen unchanged.
                advertisements = ArrayList()
                if (null != data.result) {
                    for (topAdvertising in data.result) {
                        advertisements?.add(topAdvertising)
                    }
                    view.showBanners(advertisements)
                }
            }
        })
    }

    fun loadMenuConfiguration() {
        val request = GetMenuConfigurationRequest()
        GetMenuConfigurationProtocol().request(
            request,
            object : ResponseCallback<BaseJsonResponse<GetMenuConfigurationResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<GetMenuConfigurationResponse>) {
                    if (null != data.result) {
                        // Only the insideVehiclesSuspension group is used; the null check just
                        // above covers the !!.
                        mMenuGroup = data.result!!.insideVehiclesSuspension

                        // 设置菜单项
                        menuItems.clear()
                        // Clearing first makes repeated successes replace the grid icons rather
                        // than add to them.
                        menuItems.addAll(mMenuGroup.iconList)
                        view.showMenuGrid(menuItems)
                    }
                }

                override fun shouldShowLoading(): Boolean {
                    return false
                }
            })
    }

    fun loadServiceCheck() {
        NewServiceCheckCall().request(ServiceCheckCallback())
    }

    fun loadCorpOrderSummary() {
        CorpOrderInfoSummaryCall().request(CorpOrderSummaryCallback())
    }

    fun reportMenuClick(id: Int) {
        val request = MenuClickStatisticsRequest()
        request.id = id
        // The reply is discarded by NoopMenuCallback, so a failed report does not affect the
        // click.
        MenuClickStatisticsProtocol().request(request, NoopMenuCallback())
    }

    override fun showTopAd(data: GetTopAdvertisingResponse) {
        // A jumpFlag of 0 makes the tap do nothing.
        if (data.jumpFlag == 0) return
        // With launchTarget's own +1, the router receives jumpType + 2; for example, jumpType 1
        // reaches JumpRouter as 3, whereas menu items get only +1.
        launchTarget(data.jumpType + 1, data.linkUrl, data.jumpAppId)
    }

    override fun showAdIndex(index: Int) {
        // index must fall within the grid last shown by loadMenuConfiguration; until that request
        // succeeds, menuItems is empty.
        launchTarget(menuItems[index].jumpType, menuItems[index].linkUrl, menuItems[index].appId)
    }

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        // Built from the locally cached configuration, so the menu is shown before any of the
        // requests below is sent.
        mMenuList = repository.getMenuConfiguration().insideVehicles.iconList
        // When the user is logged out, isEnable keeps the cached value; items the when does not
        // match, such as isConsultation and officialUse, keep it even when logged in.
        if (status.isLoggedIn()) {
            mMenuList.forEach {
                // Several actions share one flag: isDispatch enables isTaskReport, isDispatch and
                // isNoOrder, while isMana enables isPathSimplifier, isDataboard and isCarLocation.
                when (it.actionName) {
                    "isAuditor" -> it.isEnable = status.userResponse.isAuditor == 1
                    "isTaskReport" -> it.isEnable = status.userResponse.isDispatch == 1
                    "isDispatch" -> it.isEnable = status.userResponse.isDispatch == 1
                    "isPathSimplifier" -> it.isEnable = status.userResponse.isMana == 1
                    "driverTask" -> it.isEnable = status.userResponse.isDriver == 1
                    "isDataboard" -> it.isEnable = status.userResponse.isMana == 1
                    "isCarLocation" -> it.isEnable = status.userResponse.isMana == 1
                    "isNoOrder" -> it.isEnable = status.userResponse.isDispatch == 1
                }
            }
        }
        this.view.showMenuItems(mMenuList)

        loadServiceCheck()
        loadTopAdvertising()
        loadMenuConfiguration()

    }

    override fun onResume() {
        super.onResume()
        // Unread counts are re-requested every time this screen resumes.
        loadCorpOrderSummary()
    }

    override fun onItemClick(position: Int) {
        // Disabled items are neither reported nor launched.
        if (!mMenuList[position].isEnable)
            return
        reportMenuClick(mMenuList[position].id)
        // For jump items, linkUrl must be a JSON object: JSONObject throws JSONException on other
        // text, and optString returns an empty string when the android key is missing.
        if (mMenuList[position].isJump == 1) {
            //跳转该链接
            //链接地址：JSON 格式
            val linkAddress = mMenuList[position].linkUrl
            //获取安卓的地址
            val android = JSONObject(linkAddress).optString("android")
            launchTarget(mMenuList[position].jumpType, android, mMenuList[position].appId)
            return
        }
        // Actions not listed here do nothing when clicked.
        when (mMenuList[position].actionName) {
            "isConsultation" -> {
                activityContext.startActivity(
                    ConsultingServicePresenter.createIntent(
                        activityContext
                    )
                )
            }
            "isAuditor" -> run {
                // OrderListPresenter is opened with 1 for isAuditor, 2 for isDispatch and 3 for
                // driverTask.
                activityContext.startActivity(
                    OrderListPresenter.createIntent(
                        activityContext, 1
                    )
                )
            }
            "isTaskReport" -> run {
                activityContext.startActivity(
                    TaskReportLauncher.createIntent(
                        activityContext
                    )
                )
            }
            "officialUse" -> run {
                activityContext.startActivity(
                    SelfDriveApplyPresenter.createIntent(
                        activityContext
                    )
                )
            }
            "isDispatch" -> run {
                activityContext.startActivity(
                    OrderListPresenter.createIntent(
                        activityContext, 2
                    )
                )
            }
            "isPathSimplifier" -> {
                // Only &token= is inserted, so the base URL must already end where the user id can
                // be appended directly.
                val requestUrl = WebUrls.PATH_SIMPLIFIER_URL + status.userResponse.userId + "&token=" + status.userResponse.token
                activityContext.startActivity(
                    WebPagePresenter.createWebIntent(
                        activityContext,
                        requestUrl
                    )
                )
            }
            "driverTask" -> activityContext.startActivity(
                OrderListPresenter.createIntent(
                    activityContext,
                    3
                )
            )
            "isDataboard" -> activityContext.startActivity(DataBoardPresenter.createIntent(activityContext))
            "isCarLocation" -> {
                // Built the same way as the path simplifier URL, with the user id appended
                // directly and the token after &token=.
                val requestUrl = WebUrls.CAR_LOCATION_URL + status.userResponse.userId + "&token=" + status.userResponse.token
                activityContext.startActivity(
                    WebPagePresenter.createWebIntent(
                        activityContext, requestUrl
                    )
                )
            }
            "isNoOrder" -> {
                activityContext.startActivity(NoOrderPresenter.newIntent(activityContext))
            }
        }
    }

    private fun launchTarget(type: Int, data: String, appId: String?) {
        // Adds 1 to whatever type the caller passes, so menu items reach the router as jumpType +
        // 1.
        JumpRouter.jump(activityContext, type + 1, data, appId)
    }

    private inner class ServiceCheckCallback :
        RequestCallback<BaseJsonResponseCmd<ServiceCheckResponse>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<ServiceCheckResponse>) {
            // Stores the payload as it is, including null when the response has no data.
            repository.serviceCheck = data.data
        }
    }

    private inner class CorpOrderSummaryCallback :
        RequestCallback<BaseJsonResponseCmd<CorpOrderInfoSummaryResponse>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<CorpOrderInfoSummaryResponse>) {
            if (null != data.data) {
                // Updates the shared menu items in place; only four actions get counts, and the
                // others keep their previous unread value.
                mMenuList.forEach {
                    when (it.actionName) {
                        "isConsultation" -> it.unread = data.data!!.serviceNumber
                        "isAuditor" -> it.unread = data.data!!.needAuditOrder
                        "isDispatch" -> it.unread = data.data!!.needDispatchOrder
                        "driverTask" -> it.unread = data.data!!.needTakeBackOrder
                    }
                }
            }
            // Runs after every successful summary, whether or not data was present.
            view.hideBanners()
        }
    }

    private class NoopMenuCallback : ResponseCallback<BaseJsonResponse<*>>() {
        /**
         * The reply is ignored; click reporting needs no result.
         */
        override fun onSuccess(data: BaseJsonResponse<*>) {}

        override fun shouldShowLoading(): Boolean {
            return false
        }
    }
}
