/*
 * Drives the taxi booking page: it loads scheduling modes, menus, ads and marketing activities
 * when the view is created, then builds one shared TaxiUserCreateRequest (orderRequest) as the
 * user moves the map, picks addresses, a car type and a departure time. Pick-up comes from
 * reverse-geocoding the map centre until a drop-off arrives through ChooseAddressEvent;
 * routeConfirmed then freezes the pick-up and switches to route display. Any change to address,
 * type or time calls requestTaxiCost, whose estimate also supplies the company and model ids
 * needed to order. Ordering runs as a chain: showFailure validates and calls requestCostRules(3),
 * an agreement dialog leads to loadRedActivities(type 2), then loadCouponList, then either the
 * view's red-envelope and coupon screen or submitOrder directly. A scanned QR code enters the same
 * chain with the code carried as the extra string, and ends in a QR-code order.
 */
package app.taxi.fixaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.core.content.ContextCompat

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.ScanResultEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetTopMarketingConfigsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopMarketingConfigsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckOrGetDeductDataOfTaxiRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.GetTaxiCouponListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetMenuConfigurationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetMenuConfigurationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetMenuConfigurationResponse.MenuGroup
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.AddActivityRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.CostRulesRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetAdGroupRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetDetailOfActivityRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetIncompleteOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetMarketingActivitiesListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.QrcodeCheckRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.QrcodeCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.SearchDevicesRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiCostListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.UserSchedulingModeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetDetailOfActivityResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetGroupTopAdvertisingsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetIncompleteOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetMarketingActivitiesListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.QrcodeCheckResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiCostListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.UserSchedulingModeResponse.OperatingScheduling
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.RedActivityTrackingNewRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.RedActivityTrackingNewResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetTopMarketingConfigsProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.CheckOrGetDeductDataOfTaxiProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.GetTaxiCouponListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.GetMenuConfigurationProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.AddActivityProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.CostRulesProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetAdGroupProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetDetailOfActivityProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetIncompleteOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetMarketingActivitiesListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.QrcodeCheckProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.QrcodeCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.SearchDevicesProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiCostListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiUserCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.UserSchedulingModeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.RedActivityTrackingNewProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.common.AdDialog
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.main.WeChatQRCodeActivity
import com.draritra.taxi.ry_trip_customer.show.impl.order.event.RefreshOrderEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.TaxiMainActivity
import com.briroria.draritra.coach.client.lib3rd_map.IMap
import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType
import com.briroria.draritra.coach.client.lib3rd_map.bean.ReGeocodeAddressMsg
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IReGeocodeSearchedCallback
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

import app.mvp.presenter.ContentPresenter
import app.common.ui.LocationManager
import app.link.DisplayUtils
import app.link.DateUtils
import app.link.DialogUtils
import app.link.JumpRouter
import app.link.Analytics
import app.net.callback.ResponseCallback
import app.address.presenter.SecurityCenterPresenter
import app.ui.dialog.CommonDialog
import app.ui.dialog.SelectorDialog
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import app.map.view.MapView
import app.map.view.RideTypeView
import app.map.view.RideMapView
import app.common.ui.MapCameraListener
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.init.AppContext
import app.mvp.contract.PageView
import app.mvp.presenter.LoadingPresenter
import app.ui.dialog.CostRulesDialog
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CheckOrGetDeductDataResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.GetTaxiCouponListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.AdGroupResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiUserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.UserSchedulingModeResponse

/**
 * 出租车下单页的 Presenter 类
 */
class RentalLauncher(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<RideMapView>(control, view), RideTypeView {

    /**
     * Assigned only in loadMenuConfiguration's success callback; setRideTypeIndex reads it, so a
     * call before the menu has loaded throws UninitializedPropertyAccessException.
     */
    lateinit var taxiMenuGroup: MenuGroup //出租车菜单配置
    /**
     * Floating-button menu, also set only by loadMenuConfiguration; setProgress indexes it by
     * position, so it must be loaded first.
     */
    lateinit var suspensionMenu: ArrayList<MenuItemInfo> //悬浮按钮
    /**
     * Set by loadActivityDetail; showPriceDetail and showRetryButton do nothing while it is null.
     */
    var activityDetail: GetDetailOfActivityResponse? = null //营销活动信息
    /**
     * Refreshed on every onResume; a non-empty orderNo shows the floating button and lets
     * showEmptyState open that order.
     */
    var incompleteOrder: GetIncompleteOrderResponse? = null //未完成订单
    /**
     * Held so that submitOrder can dismiss the scan confirmation dialog before placing the order.
     */
    var confirmDialog: CommonDialog? = null //扫码提示dialog
    /**
     * Cancelled in onDestroy so no tick updates the view after the page is gone.
     */
    var countDownTimer: CountDownTimer? = null //活动倒计时
    /**
     * The car type whose runTypeList decides which departure modes are offered; cleared by
     * selectDefaultScheduling and restoreOrderState, set again by setPageIndex or by a match.
     */
    var selectedScheduling: OperatingScheduling? = null

    /**
     * Order passed in through the KEY_ORDER_INFO extra when an existing booking is edited; null
     * for a fresh booking. restoreOrderInfo sets its orderStatus to -99, the value showErrorPage
     * and showDismissTip check before letting addresses change.
     */
    var orderInfo: TaxiOrderInfoResponse? = null
    /**
     * Current pick-up; starts at the device location and is replaced by reverse-geocode results or
     * a chosen address.
     */
    var pickUpLocation: PositionInfo? = null
    /**
     * Chosen drop-off; while it is null the route is not confirmed and the map centre keeps
     * driving the pick-up.
     */
    var dropOffLocation: PositionInfo? = null

    /**
     * Assigned in onMapReady; resetRoute clears its overlays when the route is dropped.
     */
    var aMap: AMap? = null
    /**
     * Map presenter of the host activity, looked up in init; it owns the camera listener
     * registration and the location marker.
     */
    val mapPresenter: MapView
    /**
     * Assigned in onViewCreated from the map service; reGeocodeLocation before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var geocodeSearch: IGeocodeSearch
    /**
     * When false, the next finished camera move skips reverse-geocoding once and the flag goes
     * back to true, so programmatic recentering on a chosen or restored address does not overwrite
     * that address.
     */
    var followCamera = true
    /**
     * Camera listener built in init and registered in onViewCreated; its finish events feed
     * reverse-geocoding.
     */
    private val mapListener: MapCameraListener
    /**
     * Receives reverse-geocode results and turns them into the pick-up address of orderRequest.
     */
    private val reGeocodeCallback: IReGeocodeSearchedCallback

    /**
     * Every booking choice accumulates here and the same object is sent when ordering; resetRoute
     * replaces it with a fresh instance.
     */
    var orderRequest = TaxiUserCreateRequest()
    /**
     * Car types from the scheduling-mode request; indices chosen in the view map straight onto
     * this list.
     */
    var schedulingList: ArrayList<OperatingScheduling> = arrayListOf()
    /**
     * Advertisement list of the page.
     */
    var advertisements: ArrayList<GetGroupTopAdvertisingsResponse> = arrayListOf()

    /**
     * Contact type set by showNotice; copied into both the normal and the QR-code order request.
     */
    private var priorityContact = 1
    var instantDeparture = false // 是否是即刻用车
    /**
     * True once both ends of the trip are known; it blocks camera-driven pick-up updates, makes
     * showLoading redraw the route and makes refreshContent clear the route instead of leaving the
     * page.
     */
    private var routeConfirmed = false


    /**
     * Requests the top marketing configs with a fixed range value and opens an AdDialog only when
     * at least one config comes back; a null or empty result shows nothing.
     */
    fun loadMarketingAds() {
        val request = GetTopMarketingConfigsRequest()
        request.alertRangeValue = "4"
        val protocol = GetTopMarketingConfigsProtocol()
        protocol.request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<GetTopMarketingConfigsResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetTopMarketingConfigsResponse>>) {
                data.result?.let {
                    if (it.size > 0) {
                        val dialog = AdDialog(activityContext)
                        dialog.setListener(AdJumpListener())
                        dialog.showAds(it)
                    }
                }
            }

        })
    }

    /**
     * Fetches the marketing activities with showType 2 and loads the detail of only the first one;
     * the loading indicator is suppressed because this runs in the background during page start.
     */
    fun loadMarketingActivities() {
        val request = GetMarketingActivitiesListRequest()
        request.showType = 2
        val protocol = GetMarketingActivitiesListProtocol()
        protocol.request(request,
            object : ResponseCallback<BaseJsonResponse<ArrayList<GetMarketingActivitiesListResponse>>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetMarketingActivitiesListResponse>>) {
                    data.result?.let {
                        if (it.isNotEmpty()) {
                            loadActivityDetail(it[0].activityId)
                        }
                    }
                }

                override fun shouldShowLoading(): Boolean = false
            },
        )
    }

    /**
     * Stores the floating and index menu groups, then shows the bottom menu only when it has
     * items, while the icon grid and quick-entry banners are always handed to the view.
     */
    fun loadMenuConfiguration() {
        val request = GetMenuConfigurationRequest()
        val protocol = GetMenuConfigurationProtocol()
        protocol.request(request, object : ResponseCallback<BaseJsonResponse<GetMenuConfigurationResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetMenuConfigurationResponse>) {
                data.result?.let {
                    suspensionMenu = it.taxiSuspension.iconList
                    taxiMenuGroup = it.taxiIndex
                    view.apply {
                        if (suspensionMenu.isNotEmpty()) {
                            showBottomMenu(suspensionMenu)
                        }
                        showMenuItems(taxiMenuGroup.iconList)
                        showQuickMenu(taxiMenuGroup.bannerList)
                    }
                }
            }

            override fun shouldShowLoading(): Boolean = false
        })
    }

    /**
     * Ad groups go to the view through AdGroupCallback; a null response or result shows nothing.
     */
    fun loadAdGroups() {
        val request = GetAdGroupRequest()
        val protocol = GetAdGroupProtocol()
        protocol.request(request, AdGroupCallback())
    }

    /**
     * The user id is sent as the mobile field; SchedulingModeCallback then chooses between
     * restoring the passed order and picking a default car type.
     */
    fun loadUserScheduling(orderInfo: TaxiOrderInfoResponse?) {
        val request = UserSchedulingModeRequest()
        request.mobile = getStatus().userResponse.userId
        val protocol = UserSchedulingModeProtocol()
        protocol.request(request, SchedulingModeCallback(orderInfo))
    }

    override fun showSuccess() {
        DisplayUtils.callPhone(activityContext, "00000")
    }

    /**
     * Example: with startMinute 30 at 10:00 the earliest selectable time is 10:30, and an endTime
     * of 18:00 makes 17:50 the latest, since ten minutes are taken off the end. When both ends
     * fall in the same year the year wheel is dropped.
     */
    fun showTimePicker(startMinute: Int, endTime: String) {
        val startDate = DateUtils.addMinutes(DateUtils.newCalendar(), startMinute)
        val endDate = DateUtils.subtractMinutes(DateUtils.parseCalendar(endTime, "yyyy-MM-dd HH:mm"), 10)

        // 通过 sameYear 来确定可选择的月份
        val timePickerType = if (DateUtils.sameYear(startDate, endDate)) {
            TimePickerView.Type.MONTH_DAY_HOUR_MIN
        } else {
            TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        }

        val wheelView = TimePickerView.Builder(activityContext) { date, _ ->
            val useTime = DateUtils.formatDateTime(date)
            val showTime = DateUtils.formatDate(date, "MM月dd日 HH:mm")
            // Picking any time switches to reservation mode, turns traffic display off and
            // re-estimates with the new useTime.
            instantDeparture = false
            view.setTrafficEnabled(instantDeparture)
            view.showPlateNumber(showTime)
            orderRequest.useTime = useTime
            requestTaxiCost()
        }.setCancelColor(ContextCompat.getColor(activityContext, R.color.ry_color_taxi_tv_color)) //取消按钮文字颜色
            .setSubmitColor(ContextCompat.getColor(activityContext, R.color.ry_color_taxi_tv_color)) //确定按钮文字颜色
            .setTitleBgColor(ContextCompat.getColor(activityContext, R.color.ry_color_666666_ff)) //标题背景颜色
            .setTitleColor(ContextCompat.getColor(activityContext, R.color.ry_color_333333_ff)) //标题文字颜色
            .setType(timePickerType)
            .setRangDate(startDate, endDate)
            .setTitleText(getString(R.string.ry_charter_tv_select_time_hint)) //标题文字
            .setCyclic(false) //是否循环滚动
            .build()
        wheelView.show()
    }

    override fun showNoResult() {
        // With a single car type there is nothing to choose, so no list is shown.
        if (schedulingList.size == 1) return

        val menu = arrayListOf<String>()
        // Names follow schedulingList order, so a picked position indexes schedulingList directly,
        // as setPageIndex does.
        schedulingList.forEach { menu.add(it.schedulingName) }
        view.showKeywords(menu)
    }

    /**
     * Coupon and red-envelope fields are cleared first so that a selection removed by the user
     * does not stay in the order. Neither chosen: submit at once. Red envelope only: store its
     * settingCode and submit. Any coupon: checkCouponDeduct, whose callback submits only if the
     * coupon is accepted.
     */
    override fun showSelectedCredit(red: RedEnvelopeInfo?, coupon: CouponInfo?, otherVoucherCode: String) {
        orderRequest.settingCode = ""
        orderRequest.couponCode = ""
        orderRequest.couponId = ""
        orderRequest.couponName = ""
        if (red == null && coupon == null) {
            submitOrder(otherVoucherCode)
        }
        red?.let {
            orderRequest.settingCode = red.settingCode
            if (coupon == null) {
                submitOrder(otherVoucherCode)
            }
        }
        coupon?.let {
            checkCouponDeduct(it, otherVoucherCode)
        }
    }

    /**
     * Auto-selects only when exactly one car type exists; with several, the banner shows the
     * generic car-type prompt and orderRequest keeps no scheduling until setPageIndex runs.
     */
    fun selectDefaultScheduling() {
        selectedScheduling = null
        instantDeparture = false

        if (schedulingList.size == 1) {
            val scheduling = schedulingList[0]
            selectedScheduling = scheduling
            // A sole instant run type fixes the mode: instant departure, route toggle hidden,
            // estimate requested now. A sole reservation type only records the car type, leaving
            // the time to the user.
            if (scheduling.runTypeList.size == 1) { //只有一种派车方式
                if (scheduling.runTypeList[0].runType == 1) { //是即刻出发
                    orderRequest.schedulingName = scheduling.schedulingName
                    orderRequest.schedulingId = scheduling.schedulingId
                    view.showBanner(scheduling.schedulingName)
                    instantDeparture = true
                    view.setTrafficEnabled(instantDeparture)
                    view.showPlateNumber("即刻出发")
                    view.setRouteVisible(false)
                    requestTaxiCost()
                } else {
                    orderRequest.schedulingName = scheduling.schedulingName
                    orderRequest.schedulingId = scheduling.schedulingId
                    view.showBanner(scheduling.schedulingName)
                }
            } else {
                // Several run types: instant is chosen when offered and the loop stops at the
                // first one. If none is instant, orderRequest gets no scheduling name, so
                // hideCancelTip and showFailure ask the user to pick a type.
                for (run in scheduling.runTypeList) {
                    if (run.runType == 1) {
                        orderRequest.schedulingName = scheduling.schedulingName
                        orderRequest.schedulingId = scheduling.schedulingId
                        view.showBanner(scheduling.schedulingName)
                        instantDeparture = true
                        view.setTrafficEnabled(instantDeparture)
                        view.showPlateNumber("即刻出发")
                        requestTaxiCost()
                        break
                    }
                }
            }
        } else {
            view.showBanner(getString(R.string.ry_taxi_car_type))
        }
    }

    /**
     * Rebuilds the car type and departure mode of an edited order by matching its schedulingName
     * against schedulingList; the route toggle shows only when the matched type has more than one
     * run type.
     */
    fun restoreOrderState() {
        selectedScheduling = null
        instantDeparture = false
        orderInfo?.let { order ->
            for (scheduling in schedulingList) {
                if (scheduling.schedulingName == order.schedulingName) {
                    orderRequest.schedulingName = order.schedulingName
                    orderRequest.schedulingId = order.schedulingId
                    view.showBanner(order.schedulingName)
                    selectedScheduling = scheduling
                    if (scheduling.runTypeList != null) {
                        view.setRouteVisible(scheduling.runTypeList.size > 1)
                    }
                    selectedScheduling?.runTypeList?.forEach { run ->
                        if (run.runType == order.runType) {
                            if (order.runType == 1) { //即刻出发
                                instantDeparture = true
                                view.setTrafficEnabled(instantDeparture)
                                view.showPlateNumber("即刻出发")
                                requestTaxiCost()
                            } else {
                                // Minutes from now until the order's useTime. Example: startMinute
                                // 30 and a useTime 20 minutes ahead gives 20 < 30, so the time
                                // counts as expired and the user is told to pick again.
                                val minutesToUseTime = DateUtils.minutesBetween(
                                    DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), order.useTime
                                )
                                if (minutesToUseTime < run.startMinute) {
                                    ToastUtils.toast("出发时间已过期，请重新选择")
                                    requestTaxiCost()
                                    // Returns from restoreOrderState itself (the lambdas are
                                    // inline), so the generic banner at the end is not shown;
                                    // orderRequest.useTime stays unset for the expired time.
                                    return
                                }
                                // The same stored time is converted twice: once for the label on
                                // the page and once into the slash format the order request uses.
                                val useTime = DateUtils.reformatDate(order.useTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")
                                instantDeparture = false
                                view.showPlateNumber(useTime)
                                orderRequest.useTime = DateUtils.reformatDate(order.useTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
                                requestTaxiCost()
                            }
                        }
                    }
                    // A match ends the method so the fallback banner below does not replace the
                    // restored car type name.
                    return
                }
            }
        }
        // No order, or no car type with the order's name: estimate with what is known and show the
        // generic car-type prompt.
        requestTaxiCost()
        view.showBanner(getString(R.string.ry_taxi_car_type))
    }

    /**
     * Lets the user choose between instant and reserved departure. A car type whose only run type
     * is instant offers no choice, and without a scheduling name the user is asked to pick a type
     * first.
     */
    override fun hideCancelTip() {
        val current = selectedScheduling
        if (current != null && current.runTypeList.size == 1 && current.runTypeList[0].runType == 1) {
            return
        }
        if (orderRequest.schedulingName.isEmpty()) {
            ToastUtils.toast("请先选择用车类型")
            return
        }
        selectedScheduling?.let { scheduling ->
            val runTypes = arrayListOf<String>()
            // Run type 1 is labelled instant, 0 and 2 reservation; other values get no label.
            scheduling.runTypeList.forEach {
                if (it.runType == 1) {
                    runTypes.add("即刻出发")
                } else if (it.runType == 0 || it.runType == 2) {
                    runTypes.add("预约出发")
                }
            }
            runTypes.add("null")
            if (runTypes.size == 1) {
                showTimePicker(scheduling.runTypeList[0].startMinute, scheduling.runTypeList[0].endTime)
            } else {
                val selector = SelectorDialog(activityContext, runTypes)
                // An instant pick sets instant mode and re-estimates; any other pick opens the
                // time picker with the bounds of the runTypeList entry at the same position,
                // relying on labels being added in runTypeList order.
                selector.setItemClickListener { position ->
                    if (runTypes[position] == "即刻出发") {
                        instantDeparture = true
                        view.setTrafficEnabled(instantDeparture)
                        view.showPlateNumber("即刻出发")
                        requestTaxiCost()
                    } else {
                        showTimePicker(scheduling.runTypeList[position].startMinute, scheduling.runTypeList[position].endTime)
                    }
                }
                selector.display()
            }
        }
    }


    /**
     * Opens the passenger editor prefilled with the current contact type, name and phone.
     */
    override fun showCancelTip() {
        view.showOrderState(priorityContact, orderRequest.passengers, orderRequest.passengerPhone)
    }

    /**
     * Type 1 is the browsing path: CouponListCallback always shows the red-envelope and coupon
     * screen and never submits an order.
     */
    override fun showPassengerInfo() {
        loadRedActivities("", 1)
    }

    /**
     * Shows the activity rules text; confirming only closes the dialog.
     */
    override fun showPriceDetail() {
        activityDetail?.apply {
            val dialog = CommonDialog(activityContext)
            dialog.showContent(
                "活动规则",
                content,
                "",
                "我知道了",
                true,
                DialogDismissListener(dialog),
                0L,
            )
        }
    }

    /**
     * Opens the QR scanner in mode 2; onMessage(ScanResultEvent) acts only on events of type 2.
     */
    override fun showRideTypes() {
        activityContext.startActivity(WeChatQRCodeActivity.createIntent(activityContext, 2))
    }

    /**
     * The position indexes taxiMenuGroup.iconList, and jumpType is raised by one before routing,
     * as in setProgress and showMenuItem, whereas AdJumpListener passes its jumpType unchanged.
     */
    override fun setRideTypeIndex(position: Int) {
        val menu = taxiMenuGroup.iconList[position]
        if (menu.isJump == 1) {
            showMessage(menu.jumpType + 1, menu.linkUrl, menu.appId)
        }
    }

    override fun showMenuItem(info: MenuItemInfo) {
        showMessage(info.jumpType + 1, info.linkUrl, info.appId)
    }

    /**
     * Rule model 1 only displays the fare rules: a CostRulesDialog when rules exist, a toast
     * otherwise.
     */
    override fun showFinishPage() {
        requestCostRules(1)
    }


    /**
     * Logs the tap, then routes a jumpable floating item or shows a coming-soon toast.
     */
    override fun setProgress(position: Int) {
        Analytics.getInstance().onEvent(3, "出租车下单页悬浮")
        val menu = suspensionMenu[position]
        if (menu.isJump == 1) {
            showMessage(menu.jumpType + 1, menu.linkUrl, menu.appId)
        } else {
            ToastUtils.toast("即将开通，敬请期待")
        }
    }

    /**
     * Entry point of ordering. Instant mode with no time is filled with now first, so the time
     * check below passes. The checks run in order and the first failing one toasts and stops.
     */
    override fun showFailure() {
        if (instantDeparture && orderRequest.useTime.isEmpty()) {
            orderRequest.useTime = DateUtils.now()
        }
        if (orderRequest.onAddress.isNullOrEmpty()) {
            ToastUtils.toast("请先选择出发地")
            return
        }
        if (orderRequest.schedulingName.isEmpty()) {
            ToastUtils.toast("请先选择用车类型")
            return
        }
        // A drop-off is required only for reservations; instant orders may leave the destination
        // empty.
        if (!instantDeparture && orderRequest.offAddressList.isEmpty()) {
            ToastUtils.toast("请先选择目的地")
            return
        }
        if (orderRequest.useTime.isEmpty()) {
            ToastUtils.toast("请先选择出发时间")
            return
        }
        // leasesCompanyIds are filled only by a successful requestTaxiCost, so an empty list means
        // no estimate exists for the current route.
        if (orderRequest.leasesCompanyIds.isEmpty()) { //暂无开放该线路
            ToastUtils.toast("暂无开放该线路，请重新选择")
            return
        }
        // Without an edited contact the passenger defaults to the logged-in user, with the user id
        // as phone.
        if (orderRequest.passengerPhone.isEmpty()) { //没有联系人，赋值用户名
            getStatus().userResponse.name?.let { orderRequest.passengers = it }
            orderRequest.passengerPhone = getStatus().userResponse.userId
        }

        if (instantDeparture) {
            orderRequest.runType = 1
        } else {
            selectedScheduling?.let { scheduling ->
                /**
                 * 1：即刻
                 * 0,2：预约
                 */
                scheduling.runTypeList?.forEach {
                    // The loop overwrites on every non-instant entry, so the last one in
                    // runTypeList wins; without a selected car type runType is left as it was.
                    if (it.runType != 1) {
                        orderRequest.runType = it.runType
                    }
                }
            }
        }
        // Ordering uses rule model 3 and showFinishPage uses 1; for both, requestCostRules derives
        // runType from instantDeparture.
        requestCostRules(3)
    }

    /**
     * The pick-up picker opens for a fresh booking or an order marked -99 by restoreOrderInfo; any
     * other status keeps the address fixed.
     */
    override fun showErrorPage() {
        if (orderInfo != null && orderInfo!!.orderStatus != -99) {
            return
        }
        activityContext.startActivity(ChooseAddressPresenter.createIntent(activityContext, "TYPE_GET_ON", orderRequest.schedulingId))
    }

    /**
     * Besides the order-status rule, choosing a drop-off needs a car type, because its
     * schedulingId is passed to the picker.
     */
    override fun showDismissTip() {
        if (orderInfo != null && orderInfo!!.orderStatus != -99) {
            return
        }
        if (orderRequest.schedulingName.isEmpty()) {
            ToastUtils.toast("请先选择用车类型")
            return
        }
        activityContext.startActivity(ChooseAddressPresenter.createIntent(activityContext, "TYPE_GET_OFF", orderRequest.schedulingId))
    }

    /**
     * Switching car type first resets time, mode and scheduling so nothing from the previous type
     * survives; checkPositionRight keeps an out-of-range index from touching schedulingList.
     */
    override fun setPageIndex(i: Int) {
        instantDeparture = false
        view.setTrafficEnabled(instantDeparture)
        orderRequest.useTime = ""
        orderRequest.schedulingName = ""
        orderRequest.schedulingId = 0
        view.setRouteVisible(true)
        view.showPlateNumber(getString(R.string.ry_taxi_select_time))
        if (ListUtils.checkPositionRight(i, schedulingList)) {
            selectedScheduling = schedulingList[i]
            orderRequest.schedulingName = schedulingList[i].schedulingName
            orderRequest.schedulingId = schedulingList[i].schedulingId
            view.showBanner(orderRequest.schedulingName)
        }
        // A type that offers only instant departure switches straight to instant mode with the
        // route toggle hidden; every other type waits for the user to choose a time through
        // hideCancelTip.
        selectedScheduling?.let { scheduling ->
            if (scheduling.runTypeList.size == 1) {
                if (scheduling.runTypeList[0].runType == 1) {
                    instantDeparture = true
                    view.setTrafficEnabled(instantDeparture)
                    view.showPlateNumber("即刻出发")
                    view.setRouteVisible(false)
                    requestTaxiCost()
                }
            }
        }
    }

    /**
     * All menu, ad and banner navigation goes through JumpRouter with the type, link and optional
     * app id.
     */
    override fun showMessage(type: Int, linkUrl: String, appId: String?) {
        JumpRouter.jump(activityContext, type, linkUrl, appId)
    }

    /**
     * Stores the edited contact in the order and shows the phone number on the page.
     */
    override fun showNotice(contactType: Int, name: String, phone: String) {
        priorityContact = contactType
        orderRequest.passengers = name
        orderRequest.passengerPhone = phone
        view.showAddress(orderRequest.passengerPhone)
    }

    /**
     * With a confirmed route the route is redrawn; otherwise pick-up resets to the device location
     * and the camera recenters at zoom 16, and the finished move re-geocodes that point while
     * followCamera is true.
     */
    override fun showLoading() {
        if (routeConfirmed) {
            view.drawDrivingRoute(pickUpLocation, dropOffLocation)
        } else {
            pickUpLocation = LocationManager.INSTANCE.locationInfo
            mapPresenter.setLocationVisible(false)
            view.moveCamera(pickUpLocation, 16.0f)
        }
    }

    /**
     * Opens the security centre page.
     */
    override fun hideLoading() {
        activityContext.startActivity(SecurityCenterPresenter.createIntent(activityContext))
    }

    /**
     * The map presenter must already exist on the host activity; the listener and callback built
     * here are attached in onViewCreated.
     */
    init {
        mapPresenter = activityHost.activity.getPresenter(MapView::class.java) as MapView
        mapListener = object : MapCameraListener() {
            // Clears old overlays, hands the map to the view and recenters on the pick-up; for an
            // edited order the location marker shows only when that order has a drop-off latitude
            // above zero.
            override fun onMapReady(aMap: AMap) {
                this@RentalLauncher.aMap = aMap
                aMap.clear()
                this@RentalLauncher.view.bindMap(aMap)
                pickUpLocation?.let { this@RentalLauncher.view.moveCamera(it, 16.0f) }
                orderInfo?.let {
                    mapPresenter.setLocationVisible(it.offAddrLat > 0.0)
                }
            }

            override fun onCameraChange(position: CameraPosition?) {
                super.onCameraChange(position)
            }

            // Ignored once the route is confirmed. A false followCamera skips one reverse-geocode
            // and is then reset, so only user-driven moves change the pick-up; position is
            // asserted non-null when geocoding.
            override fun onCameraChangeFinish(position: CameraPosition?) {
                super.onCameraChangeFinish(position)
                if (routeConfirmed) return

                if (followCamera) {
                    val cameraPosition = position!!.target
                    reGeocodeLocation(cameraPosition.latitude, cameraPosition.longitude)
                    mapPresenter.setLocationVisible(false)
                }
                followCamera = true
            }
        }
        // Both coordinates must be above zero to accept the result; otherwise the pick-up falls
        // back to the device location and the camera recenters there.
        reGeocodeCallback = object : IReGeocodeSearchedCallback {
            override fun onSuccess(reGeocodeResult: ReGeocodeAddressMsg) {
                val info = PositionInfo()
                info.latitude = reGeocodeResult.latitude
                info.longitude = reGeocodeResult.longitude
                info.addressName = reGeocodeResult.address
                info.address = reGeocodeResult.address
                info.cityCode = reGeocodeResult.cityCode
                info.cityName = reGeocodeResult.city
                if (reGeocodeResult.latitude > 0.0 && reGeocodeResult.longitude > 0.0) {
                    pickUpLocation = info
                } else {
                    pickUpLocation = LocationManager.INSTANCE.locationInfo
                    pickUpLocation?.let { this@RentalLauncher.view.moveCamera(it, 16.0f) }
                }
                // Copies the pick-up into the order fields, shows its address and searches for
                // nearby cars around it.
                pickUpLocation?.let { pickUp ->
                    orderRequest.onCity = pickUp.cityName
                    orderRequest.onAddress = pickUp.addressName
                    orderRequest.onAddrLat = pickUp.latitude
                    orderRequest.onAddrLng = pickUp.longitude
                    this@RentalLauncher.view.showEstimate(pickUp.addressName)
                    searchNearbyDevices(pickUp)
                }
                // Only instant mode re-estimates on a pick-up change; in reservation mode the
                // estimate follows time and drop-off changes.
                if (instantDeparture) {
                    requestTaxiCost()
                }
            }

            // On failure the previous pick-up and order fields stay unchanged.
            override fun onFail(errorCode: Int, errMsg: String) {}
        }
    }

    /**
     * Uses a 50.0f radius and AMap coordinates; the result comes back through reGeocodeCallback.
     */
    fun reGeocodeLocation(lat: Double, lng: Double) {
        geocodeSearch.reGeocodeQuery(lat, lng, 50.0f, EnumCoordType.AMAP, reGeocodeCallback)
    }

    /**
     * Both times are parsed with the slash pattern and subtracted. Example: an endTime 90 seconds
     * after currentTime gives 90000 ms, ticking every second and ending with the ended message in
     * onFinish.
     */
    fun startCountDown(currentTime: String, endTime: String) {
        val countDownMillis =
            DateUtils.parseTimeMillisWithPattern(endTime, "yyyy/MM/dd HH:mm:ss") - DateUtils.parseTimeMillisWithPattern(currentTime, "yyyy/MM/dd HH:mm:ss")
        countDownTimer = object : CountDownTimer(countDownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountDownText(millisUntilFinished)
            }

            override fun onFinish() {
                view.showWarning("活动已结束")
            }
        }.start()
    }

    /**
     * Example: 93784000 ms is 93784 s, which is 1 day, 2 h, 3 min and 4 s, shown as "距结束1天
     * 02:03:04"; the day count is not zero-padded.
     */
    fun updateCountDownText(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000

        // 计算天、小时、分钟和秒
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds % (24 * 3600)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        val hoursStr = String.format("%02d", hours)
        val minutesStr = String.format("%02d", minutes)
        val secondsStr = String.format("%02d", seconds)

        view.showWarning("距结束${days}天 $hoursStr:$minutesStr:$secondsStr")
    }

    /**
     * Drops the route and starts a new request. followCamera is true so the recentering move
     * re-geocodes and refills the pick-up of the new request; the default car type is then applied
     * again.
     */
    fun resetRoute() {
        aMap?.clear()
        dropOffLocation = null
        pickUpLocation = LocationManager.INSTANCE.locationInfo
        mapPresenter.setLocationVisible(false)

        orderRequest = TaxiUserCreateRequest()
        pickUpLocation?.let {
            followCamera = true
            view.moveCamera(it, 16.0f)
        }
        view.showPlateNumber(getString(R.string.ry_taxi_select_time))
        view.showAddress(getString(R.string.ry_taxi_select_passenger))
        selectDefaultScheduling()
    }

    /**
     * 附近司机信息
     */
    fun searchNearbyDevices(pickUp: PositionInfo) {
        val request = SearchDevicesRequest()
        request.latitude = pickUp.latitude
        request.longitude = pickUp.longitude
        request.onCityName = pickUp.cityName
        val protocol = SearchDevicesProtocol()
        protocol.request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<SearchDevicesResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<SearchDevicesResponse>>) {
                view.showNearbyDevices(data.result)
            }
        })
    }

    /**
     *  活动信息
     */
    fun loadActivityDetail(activityId: String) {
        val request = GetDetailOfActivityRequest()
        request.activityId = activityId
        val protocol = GetDetailOfActivityProtocol()
        protocol.request(request, object : ResponseCallback<BaseJsonResponse<GetDetailOfActivityResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetDetailOfActivityResponse>) {
                data.result?.let { result ->
                    activityDetail = result
                    if (result.conditionFlagOfActivityType3 == 0) {
                        result.totalCompleteNum = result.numberOfOrderByNewOne.toDouble()
                        result.activityPrizeList = result.settingsOfOrderSucceed
                    } else {
                        result.totalCompleteNum = result.sumPaidAmount
                        result.activityPrizeList = result.settingsOfPaid
                    }
                    // 记录最后一个已达成的奖励节点
                    var lastCompleteIndex = -1
                    // Example: 5 completed orders against tiers of 3, 5 and 8 marks the first two
                    // complete and index 1 as the last completed node; with none complete the
                    // index stays -1 and getOrNull returns null.
                    result.activityPrizeList?.forEachIndexed { index, prize ->
                        prize.isComplete = result.totalCompleteNum >= prize.totalOfSuccess.toDouble()
                        if (prize.isComplete) {
                            lastCompleteIndex = index
                        }
                    }
                    result.activityPrizeList?.getOrNull(lastCompleteIndex)?.isLastCompleteNode = true
                    view.showActivityDetail(result)
                    // The countdown starts only for activity status 3 when the user has joined.
                    if (result.activityStatus == 3 && result.joinFlag == 1) {
                        startCountDown(result.currentTime, result.endTime)
                    }
                }
            }

            override fun shouldShowLoading(): Boolean = false
        })
    }

    /**
     * Not joined and status other than 4: join the activity, after which ActivityDetailCallback
     * reloads the detail. Joined: show the prize lists, unless both are null or empty.
     */
    override fun showRetryButton() {
        activityDetail?.let { activity ->
            if (activity.joinFlag == 0 && activity.activityStatus != 4) { //领取
                val request = AddActivityRequest()
                request.activityId = activity.activityId
                val protocol = AddActivityProtocol()
                protocol.request(request, ActivityDetailCallback(activity))
            } else if (activity.joinFlag == 1) {
                val redEnvelopeList = activity.prizeList
                val couponList = activity.prizeListOfRedpack
                if (redEnvelopeList.isNullOrEmpty() && couponList.isNullOrEmpty()) return
                view.showRedEnvelopesAndCoupons(couponList, redEnvelopeList)
            }
        }
    }

    /**
     * Opens the detail page of the unfinished order and closes this page; without an order number
     * nothing happens.
     */
    override fun showEmptyState() {
        incompleteOrder?.orderNo?.let {
            activityContext.startActivity(TaxiOrderDetailPresenter.createIntent(activityContext, it))
            finish2()
        }
    }

    /** 识别扫码结果 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ScanResultEvent) {
        if (event.type == 2) {
            val request = QrcodeCheckRequest()
            request.qrcode = event.result
            val protocol = QrcodeCheckProtocol()
            protocol.request(request, object : ResponseCallback<BaseJsonResponse<QrcodeCheckResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<QrcodeCheckResponse>) {
                    data.result?.let { info ->
                        if (info.plateNo.isNotEmpty()) {
                            val tip = "<p>请确认指派的司机车辆信息：</p><br>" +
                                    "<p>司机：<strong>${info.driverMessage}</strong></p><br>" +
                                    "<p>车牌号：<strong>${info.plateNo}</strong></p>"
                            confirmDialog = CommonDialog(activityContext)
                            confirmDialog?.showContent(
                                "扫码快速叫车",
                                tip,
                                null,
                                "确认并下单",
                                true,
                                ScanResultConfirmListener(event),
                            )
                        } else {
                            DialogUtils.showDialog(
                                info.title,
                                info.tip,
                                activityContext,
                                "返回",
                                null
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * KEY_ORDER_INFO is the extra that onViewCreated reads back; a null order starts a fresh
     * booking.
     */
    companion object TaxiMainLauncher {
        fun createIntent(context: Context?): Intent {
            return createIntentWithOrder(context, null)
        }

        fun createIntentWithOrder(context: Context?, orderInfo: TaxiOrderInfoResponse?): Intent {
            val intent = Intent(context, TaxiMainActivity::class.java)
            intent.putExtra("KEY_ORDER_INFO", orderInfo)
            return intent
        }
    }

    /**
     * Back handling: with a confirmed route the first back only clears the route and re-enables
     * map-driven pick-up; otherwise the page closes.
     */
    override fun refreshContent() {
        if (routeConfirmed) {
            routeConfirmed = false
            resetRoute()
            view.setLocationEnabled(routeConfirmed)
        } else {
            finish2()
        }
    }

    /**
     * The order is read from the intent and geocodeSearch assigned before the camera listener is
     * registered, so camera events always find both. An edited order is restored before the page
     * loads start.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        val activity = activityContext as Activity
        orderInfo = activity.intent.getSerializableExtra("KEY_ORDER_INFO") as TaxiOrderInfoResponse?
        pickUpLocation = LocationManager.INSTANCE.locationInfo
        val iMap = AppContext.getService("SERVICE_MAP") as IMap
        geocodeSearch = iMap.geocodeSearch()
        mapPresenter.addCameraListener(mapListener)
        if (orderInfo != null) {
            restoreOrderInfo()
        } else {
            this.view.setLocationEnabled(routeConfirmed)
        }
        loadUserScheduling(orderInfo)
        loadMarketingAds() //首页营销活动弹窗
        loadMenuConfiguration()
        loadAdGroups()
        loadMarketingActivities()
    }

    /**
     * Posts RefreshOrderEvent so order lists can reload, and stops the activity countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(RefreshOrderEvent()) //重新刷新订单列表
        countDownTimer?.cancel()
    }

    /**
     * Rechecks the unfinished order on each return to the page.
     */
    override fun onResume() {
        super.onResume()
        loadIncompleteOrder()
    }

    /** 修改约车 订单进入此页面  */
    fun restoreOrderInfo() {
        orderInfo?.let { order ->
            followCamera = false
            order.orderStatus = -99
            if (order.onAddrLat > 0.0) {
                pickUpLocation = PositionInfo()
                pickUpLocation?.cityCode = order.onCity
                pickUpLocation?.cityName = order.onCityName
                pickUpLocation?.addressName = order.onAddress
                pickUpLocation?.latitude = order.onAddrLat
                pickUpLocation?.longitude = order.onAddrLng

                orderRequest.onCity = order.onCityName
                orderRequest.onAddress = order.onAddress
                orderRequest.onAddrLat = order.onAddrLat
                orderRequest.onAddrLng = order.onAddrLng
                order.onAddress?.let {
                    view.showEstimate(it)
                }
            }
            if (order.offAddrLat > 0.0) {
                dropOffLocation = PositionInfo()
                dropOffLocation?.cityCode = order.offCity
                dropOffLocation?.cityName = order.offCityName
                dropOffLocation?.addressName = order.offAddress
                dropOffLocation?.latitude = order.offAddrLat
                dropOffLocation?.longitude = order.offAddrLng

                val offAddr = arrayListOf<OffAddressList>()
                offAddr.add(OffAddressList().apply {
                    this.cityId = order.offCity
                    this.cityName = order.offCityName
                    this.address = order.offAddress
                    this.addrLat = order.offAddrLat
                    this.addrLng = order.offAddrLng
                })
                orderRequest.offAddressList = offAddr
            }
            // With both ends known the estimate is requested and the route confirmed; with only
            // one end the camera goes to the pick-up, which may still be the device location.
            if (pickUpLocation != null && dropOffLocation != null) {
                requestTaxiCost()
                routeConfirmed = true
            } else {
                view.moveCamera(pickUpLocation, 16.0f)
            }
            view.setLocationEnabled(routeConfirmed)

            // The order's contact is copied only when its phone differs from the user's id.
            if (order.passengerPhone != getStatus().userResponse.userId) { //联系人有变化
                orderRequest.passengers = order.passengers
                orderRequest.passengerPhone = order.passengerPhone
                view.showAddress(orderRequest.passengerPhone)
            }
        }
    }

    /** 未完成订单 */
    fun loadIncompleteOrder() {
        val request = GetIncompleteOrderRequest()
        val protocol = GetIncompleteOrderProtocol()
        protocol.request(request, object : ResponseCallback<BaseJsonResponse<GetIncompleteOrderResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetIncompleteOrderResponse>) {
                incompleteOrder = data.result
                val isVisible = !incompleteOrder?.orderNo.isNullOrEmpty()
                view.setFabVisible(isVisible)
            }
        })
    }

    /**
     * True when any of the three red-envelope lists has items; null data counts as none.
     */
    fun hasRedActivityLists(data: RedActivityTrackingNewResponse?): Boolean {
        if (data == null) return false
        return !(data.listForUnavailable.isNullOrEmpty() && data.listForLowWeight.isNullOrEmpty() && data.listForAvailable.isNullOrEmpty())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(msg: ChooseAddressEvent?) {
        followCamera = false
        if (msg?.type == "TYPE_GET_ON") {
            pickUpLocation = msg.positionInfo
            pickUpLocation?.let { pickUp ->
                orderRequest.onCity = pickUp.cityName
                orderRequest.onAddress = pickUp.addressName
                orderRequest.onAddrLat = pickUp.latitude
                orderRequest.onAddrLng = pickUp.longitude
                // The camera, address label and nearby cars update only while no drop-off exists;
                // with a drop-off the route display takes over.
                if (dropOffLocation == null) {
                    view.showEstimate(pickUp.addressName)
                    view.moveCamera(pickUp, 16.0f)
                    searchNearbyDevices(pickUp)
                }
            }
        } else {
            dropOffLocation = msg?.positionInfo
        }
        // Once both ends are known the route is confirmed and the destination list is rebuilt with
        // this single drop-off, replacing any earlier one, before re-estimating.
        if (pickUpLocation != null) {
            dropOffLocation?.let { dropOff ->
                mapPresenter.setLocationVisible(true)
                routeConfirmed = true
                view.setLocationEnabled(routeConfirmed)

                val offAddr = arrayListOf<OffAddressList>()
                offAddr.add(OffAddressList().apply {
                    this.cityId = dropOff.cityCode
                    this.cityName = dropOff.cityName
                    this.address = dropOff.addressName
                    this.addrLat = dropOff.latitude
                    this.addrLng = dropOff.longitude
                })
                orderRequest.offAddressList = offAddr
                requestTaxiCost()
            }
        }
    }

    /** 计价规则 */
    fun requestCostRules(how: Int, voucherCode: String = "") {
        val request = CostRulesRequest()
        request.userMobile = getStatus().userResponse.userId
        request.ruleModel = how
        if (voucherCode.isNotEmpty()) {
            request.runType = 1
        } else if (how == 1 || how == 3) {
            request.runType = if (instantDeparture) 1 else 0 //1：即刻 0：预约
        }
        request.schedulingId = orderRequest.schedulingId
        val protocol = CostRulesProtocol()
        protocol.request(request, CostRulesCallback(how, voucherCode))
    }

    /** 城市出租车预估价 */
    fun requestTaxiCost() {
        val onAddrLat = orderRequest.onAddrLat ?: return
        if (onAddrLat < 0.0) return

        if (instantDeparture) {
            orderRequest.useTime = DateUtils.now()
        }
        val request = TaxiCostListRequest()
        request.onCityName = orderRequest.onCity
        request.onAddress = orderRequest.onAddress
        request.onAddrLat = orderRequest.onAddrLat
        request.onAddrLng = orderRequest.onAddrLng
        request.offAddressList = orderRequest.offAddressList
        request.useTime = orderRequest.useTime
        val protocol = TaxiCostListProtocol()
        protocol.request(request, object : ResponseCallback<BaseJsonResponse<TaxiCostListResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<TaxiCostListResponse>) {
                val taxi = data.result
                // Only the first cost entry is used; a missing or empty list returns early and
                // leaves the previous company ids in the order.
                val item = taxi?.taxiCostDataList?.firstOrNull() ?: return

                // 下单时会用的数据
                orderRequest.leasesCompanyIds.clear()
                orderRequest.vehicleModelIds.clear()
                orderRequest.leasesCompanyIds.add(item.leasesCompanyId)
                orderRequest.vehicleModelIds.add(item.vehicleModelId)

                // Distance arrives in metres, so 12500 becomes 12.5 km; duration arrives in
                // seconds and integer division turns 1500 into 25 minutes.
                val distance = DisplayUtils.formatKilometers(item.distance.toDouble() / 1000) //里程距离（米）
                view.showTip(distance)
                val time = DateUtils.formatMinutesText(item.duration / 60) //行驶时间（秒）
                view.showDriverPhone(time)

                val hasSteps = item.steps
                // The route line and step list are drawn only when the estimate includes steps.
                if (hasSteps != null) {
                    view.showRouteSteps(hasSteps, pickUpLocation?.addressName, dropOffLocation?.addressName)
                    view.drawDrivingRoute(pickUpLocation, dropOffLocation)
                }
            }
        })
    }

    /** 提交订单 */
    fun submitOrder(uriString: String) {
        confirmDialog?.dismiss()
        if (uriString.isNotEmpty()) { //扫码下单
            val request = QrcodeCreateRequest()
            request.qrcode = uriString
            request.settingCode = orderRequest.settingCode
            request.couponCode = orderRequest.couponCode
            request.couponName = orderRequest.couponName
            request.couponId = orderRequest.couponId
            request.priorityContact = priorityContact

            val protocol = QrcodeCreateProtocol()
            protocol.request(request, CreateOrderCallback())
        } else {
            orderRequest.priorityContact = priorityContact
            val protocol = TaxiUserCreateProtocol()
            protocol.request(orderRequest, CreateOrderSuccessCallback())
        }
    }

    /** 优惠券抵扣金额 & 确认抵用 */
    fun checkCouponDeduct(coupon: CouponInfo, uriString: String) {
        val request = CheckOrGetDeductDataOfTaxiRequest()
        request.businessRangeCode = "Taxi"
        request.amount = 12.0
        request.calculateType = 1

        val coupons = arrayListOf<String>()
        coupons.add(coupon.couponCode)
        request.couponCodes = coupons

        request.serviceType = if (uriString.isNotEmpty()) 104 else 106
        val location = LocationManager.INSTANCE.locationInfo
        request.latitude = if (uriString.isNotEmpty()) location.latitude else orderRequest.onAddrLat
        request.longitude = if (uriString.isNotEmpty()) location.longitude else orderRequest.onAddrLng

        val offAddr = orderRequest.offAddressList
        if (offAddr.size > 0) {
            request.destinationLatitude = offAddr[0].addrLat
            request.destinationLongitude = offAddr[0].addrLng
        }
        request.vehicleUsageTime = orderRequest.useTime
        val protocol = CheckOrGetDeductDataOfTaxiProtocol()
        protocol.request(request, CouponSelectCallback(coupon, uriString))
    }

    /**
     * Type 2 marks order placement, with channel 1 for a scan and 0 otherwise; other types send
     * -1. An error still continues to the coupon list with null red data, so ordering is not
     * stuck.
     */
    fun loadRedActivities(qrcode: String, type: Int) {
        val request = RedActivityTrackingNewRequest()
        request.sessionKey = getStatus().userResponse.sessionKey
        if (type == 2) {
            request.orderChannels = if (qrcode.isNotBlank()) 1 else 0
        } else {
            request.orderChannels = -1
        }
        val protocol = RedActivityTrackingNewProtocol()
        protocol.request(request, object : ResponseCallback<BaseJsonResponse<RedActivityTrackingNewResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                loadCouponList(null, type, qrcode)
            }

            override fun onSuccess(data: BaseJsonResponse<RedActivityTrackingNewResponse>) {
                loadCouponList(data.result, type, qrcode)
            }

            override fun shouldShowLoading(): Boolean = false
        })
    }

    /** 红包和优惠券列表 */
    fun loadCouponList(red: RedActivityTrackingNewResponse?, type: Int, uriString: String) {
        val request = GetTaxiCouponListRequest()
        request.bussinessCode = "Taxi"
        request.phone = getStatus().userResponse.userId
        request.pageSize = 100

        request.serviceType = if (uriString.isNotEmpty()) 104 else 106
        val location = LocationManager.INSTANCE.locationInfo
        request.latitude = if (uriString.isNotEmpty()) location.latitude else orderRequest.onAddrLat
        request.longitude = if (uriString.isNotEmpty()) location.longitude else orderRequest.onAddrLng

        val offAddr = orderRequest.offAddressList
        if (offAddr.size > 0) {
            request.destinationLatitude = offAddr[0].addrLat
            request.destinationLongitude = offAddr[0].addrLng
        }
        request.vehicleUsageTime = orderRequest.useTime
        val protocol = GetTaxiCouponListProtocol()
        protocol.request(request, CouponListCallback(type, red, uriString))
    }

    /**
     * Closes the dialog on confirm; cancel does nothing.
     */
    inner class DialogDismissListener(
        private val dialog: CommonDialog
    ) : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
        }

        override fun onCancel() {

        }
    }


    /**
     * Hands the ad groups to the view when both response and result are present.
     */
    inner class AdGroupCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ArrayList<AdGroupResponse>>>() {
        override fun onSuccess(response: BaseJsonResponse<ArrayList<AdGroupResponse>>?) {
            response?.run {
                result?.run {
                    view.showAdGroups(this)
                }
            }
        }
    }


    /**
     * Routes only ads flagged jumpFlag 1, logging the tap first; other ads are not clickable.
     */
    inner class AdJumpListener : AdDialog.AdClickListener {
        override fun onAdClick(data: GetTopMarketingConfigsResponse) {
            if (data.jumpFlag == 1) {
                Analytics.getInstance().onEvent(3, "出租车下单页弹窗")
                showMessage(data.jumpType, data.linkUrl, data.jumpAppId)

            }
        }
    }


    /**
     * Response code 1 accepts the coupon: its code, typeName and typeCode are stored as coupon
     * code, name and id, and the order is submitted. Any other code toasts that the coupon is
     * unusable and submits nothing.
     */
    private inner class CouponSelectCallback(private val info: CouponInfo, private val extra: String)
        : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>>() {
        override fun shouldShowLoading(): Boolean {
            return true
        }

        override fun onSuccess(response: BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>?) {
            if (response?.code == 1) {
                orderRequest.couponCode = info.couponCode
                orderRequest.couponName = info.typeName
                orderRequest.couponId = info.typeCode
                submitOrder(extra)
            } else {
                ToastUtils.toastInCenter("选取优惠券不可用")
            }
        }

    }

    /**
     * Browsing (type 1) always shows the selection screen. Ordering (type 2) shows it only when
     * red-envelope lists or coupons exist; otherwise the order is submitted directly without
     * discounts.
     */
    private inner class CouponListCallback(private val requestType: Int,
                                           private val response: RedActivityTrackingNewResponse?,
                                           private val extra:String)
        : ResponseCallback<BaseJsonResponse<GetTaxiCouponListResponse>>() {

        override fun shouldShowLoading(): Boolean {
            return false
        }

        /**
         * Without coupon data the same decision is made from the red-envelope lists alone, showing
         * the screen with no coupons.
         */
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            if (requestType == 1) {
                view.showActivityTracking(response, null, true, null, requestType, extra)
            } else if (hasRedActivityLists(response)) {
                view.showActivityTracking(response, null, true, null, requestType, extra)
            } else {
                submitOrder(extra)
            }
        }

        override fun onSuccess(data: BaseJsonResponse<GetTaxiCouponListResponse>) {
            if (requestType == 1) {
                data.result?.run {
                    view.showActivityTracking(response, this.data, usable, resultMsg, requestType, extra)
                }
            } else if (hasRedActivityLists(response) || data.result?.data.isNullOrEmpty().not()) {
                data.result?.run {
                    view.showActivityTracking(response, this.data, usable, resultMsg, requestType, extra)
                }
            } else {
                submitOrder(extra)
            }
        }

    }

    /**
     * 费用规则结果回调
     */
    private inner class CostRulesCallback(private val requestType: Int, private val extra: String)
        : ResponseCallback<BaseJsonResponse<ArrayList<CostRulesResponse>>>() {
        override fun shouldShowLoading(): Boolean {
            return requestType != 3
        }

        /**
         * A failed rules lookup before ordering (type 3) does not block the flow; it continues to
         * red-activity tracking with type 2.
         */
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            if (requestType == 3) loadRedActivities(extra, 2)
        }

        override fun onSuccess(data: BaseJsonResponse<ArrayList<CostRulesResponse>>) {
            data.result?.run {
                when (requestType) {
                    1 -> {
                        if (size > 0) {
                            CostRulesDialog(activityContext).apply {
                                enableTaxiStyle()
                                showRules(this@run)
                            }
                        } else {
                            ToastUtils.toast("暂无计费规则")
                        }
                    }
                    // Type 3 shows the first rule as an agreement dialog with a 6000L argument;
                    // agreeing continues to red activities, and with no rules the flow continues
                    // at once. A null result stops the flow.
                    3 -> {
                        if (size > 0) {
                            CommonDialog(activityContext).also {
                                it.showContent(
                                    get(0).name, get(0).content,
                                    "返回", "我同意", true,
                                    ConfirmDialogListener(it, extra),
                                    6000L
                                )
                            }
                        } else {
                            loadRedActivities(extra, 2)
                        }
                    }
                }

            }
        }

    }

    /**
     * Agreeing to the fare rule moves ordering on to red-envelope tracking; cancelling ends the
     * flow.
     */
    private inner class ConfirmDialogListener(private val dialog: CommonDialog, private val extra: String)
        : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
            loadRedActivities(extra, 2)
        }

        override fun onCancel() {

        }
    }


    /**
     * Used for QR-code orders; errors are shown in a dialog. An order number opens its detail page
     * and closes this one; otherwise the server's title and tip are shown.
     */
    inner class CreateOrderCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            val message = msg?.errMsg
            DialogUtils.showDialog(null, message, activityContext, "返回", null)
        }

        override fun onSuccess(data: BaseJsonResponse<TaxiUserCreateResponse>) {
            data.result?.run {
                if (orderNo.isNotEmpty()) {
                    activityContext.startActivity(TaxiOrderDetailPresenter.createIntent(activityContext, orderNo))
                        finish2()
                } else {
                    DialogUtils.showDialog(title, tip, activityContext, "返回", null)
                }
            }
        }
    }

    /**
     * Same success handling for normal orders, with errors left to the base callback.
     */
    inner class CreateOrderSuccessCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<TaxiUserCreateResponse>) {
            data.result?.run {
                if (orderNo.isNotEmpty()) {
                    activityContext.startActivity(TaxiOrderDetailPresenter.createIntent(activityContext, orderNo))
                    finish2()
                } else {
                    DialogUtils.showDialog(title, tip, activityContext, "返回", null)
                }
            }
        }
    }

    /**
     * For status 2 a booking confirmation is shown; the detail is always reloaded so the join
     * state and prizes reflect the join.
     */
    inner class ActivityDetailCallback(private val detail: GetDetailOfActivityResponse)
        : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            if (detail.activityStatus == 2) {
                DialogUtils.showDefaultDialog(null, "您已成功预约活动，请在活动时间内完成下单任务，即可获得活动奖励", activityContext, null)
            }
            loadActivityDetail(detail.activityId)
        }
    }

    /**
     * An empty list toasts that the service is not open and closes the page. More than one car
     * type shows the selection tip, then the passed order decides between restoring its state and
     * picking a default.
     */
    inner class SchedulingModeCallback(private val orderInfo: TaxiOrderInfoResponse?)
        : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<UserSchedulingModeResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<UserSchedulingModeResponse>) {
            data.result?.run {
                if (operatingScheduling.isEmpty()) {
                    ToastUtils.toast("当前服务暂未开通")
                    finish2()
                }
                schedulingList = operatingScheduling
                view.setTipVisible(schedulingList.size > 1)
                if (orderInfo != null) {
                    restoreOrderState()
                } else {
                    selectDefaultScheduling()
                }
            }
        }
    }

    /**
     * Confirming sends the scanned code as voucherCode, so the fare rules use run type 1 and the
     * chain ends in a QR-code order; submitOrder later dismisses the confirmation dialog.
     */
    private inner class ScanResultConfirmListener(private val event: ScanResultEvent) : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            requestCostRules(3, event.result)
        }

        override fun onCancel() {

        }
    }
}
