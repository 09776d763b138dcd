/*
 * Runs a map-based taxi booking screen whose server requests carry scheduling id 100. It takes the
 * pickup point from reverse geocoding of the map center, from a ChooseAddressEvent or from a saved
 * order, and fills one shared TaxiUserCreateRequest step by step. Once both pickup and drop-off
 * are known, isLoadingOrder locks the map so camera moves stop re-geocoding, and fetchCostList
 * loads the route, distance and company data. Submitting runs a fixed chain: field checks,
 * cost-rule agreement, red-envelope and coupon lookup, an optional coupon deduction check, then
 * order creation either from the form or from a QR code. When opened with an order number, the
 * saved order is fetched and its addresses, passenger and scheduling are restored before editing.
 */
package app.taxi.fixaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.address.presenter.SecurityCenterPresenter
import app.common.ui.LocationManager
import app.common.ui.PickerHelper
import app.common.ui.MapCameraListener
import app.init.AppContext
import app.link.Analytics
import app.link.DateUtils
import app.link.DialogUtils
import app.link.DisplayUtils
import app.link.JumpRouter
import app.map.view.MapView
import app.map.view.RedEnvelopeView
import app.map.view.RouteMapView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.mvp.base.WaitDialogView
import app.net.callback.ResponseCallback
import app.ui.dialog.CommonDialog
import app.ui.dialog.CostRulesDialog
import app.ui.dialog.SelectorDialog
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.TaxiGetDestinationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.common.ClickThroughMonitoringRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckOrGetDeductDataOfTaxiRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.GetTaxiCouponListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CheckOrGetDeductDataResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.GetTaxiCouponListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.ClickThroughMonitoringResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.CostRulesRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.QrcodeCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.SearchDevicesRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiCostListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiGetDestinationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.UserSchedulingSendingMachineModeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiCostListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiUserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.UserSchedulingModeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.RedActivityTrackingNewRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.RedActivityTrackingNewResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.common.ClickThroughMonitoringProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.CheckOrGetDeductDataOfTaxiProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.GetTaxiCouponListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.CostRulesProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.QrcodeCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.SearchDevicesProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiCostListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiGetDestinationListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiUserCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.UserSchedulingSendingMachineModeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.RedActivityTrackingNewProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.order.event.RefreshOrderEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.SendingMachineTaxiMainActivity
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.draritra.coach.client.lib3rd_map.IMap
import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType
import com.briroria.draritra.coach.client.lib3rd_map.bean.ReGeocodeAddressMsg
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IReGeocodeSearchedCallback
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Serves both as the content presenter over RouteMapView and as the RedEnvelopeView target, so
 * many overrides below are button handlers of that view; read each one by its body, not its name.
 */
class SendingMachineTaxiPresenter constructor(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<RouteMapView>(control, view), RedEnvelopeView {
    /**
     * Looked up once at construction from the hosting activity; the cast requires that activity to
     * hold a MapView presenter, and every location-marker toggle and the camera listener
     * registration go through it.
     */
    private val mainMapPresenter = activityHost.activity.getPresenter(MapView::class.java) as MapView
    private var aMap: AMap? = null
    /**
     * Pickup point: starts as the device location, then is replaced by a reverse-geocode result, a
     * TYPE_GET_ON event or a restored order. It is non-null together with endPosition when the
     * route is locked.
     */
    private var startPosition: PositionInfo? = null
    /**
     * Drop-off point: null until a destination event or a restored order sets it; resetOrderState
     * clears it, and so does any non-pickup ChooseAddressEvent that carries no position.
     */
    private var endPosition: PositionInfo? = null
    /**
     * Assigned in onViewCreated before the camera listener is added, so the only caller,
     * reverseGeocode, runs after assignment.
     */
    private lateinit var geocodeSearch: IGeocodeSearch
    /**
     * True while a whole route is shown or a saved order is being loaded; while set, finished
     * camera moves are not geocoded and refreshContent resets the form instead of finishing.
     */
    private var isLoadingOrder: Boolean = false

    /**
     * Order number from the launching intent; a non-empty value switches the screen to restore
     * that order.
     */
    private var orderNo: String? = null
    /**
     * Starts as the serialized intent extra and is replaced by the fetched order;
     * restoreOrderAddresses marks it with status -99, which showEmptyList checks.
     */
    private var orderInfo: TaxiOrderInfoResponse? = null
    /**
     * Scheduling whose run types drive the depart-now versus reserved-time choice; set by
     * selectDefaultScheduling or selectSchedulingFromOrder.
     */
    private var selectedScheduling: UserSchedulingModeResponse.OperatingScheduling? = null
    /**
     * True for runType 1 (depart now): fetchCostList then stamps useTime with the current time and
     * showRefreshDone sends runType 1.
     */
    private var isImmediate: Boolean = false
    /**
     * Destinations for the current pickup, rebuilt by fetchDestinationList after each successful
     * reverse geocode; showTipDialog refuses to open the picker while this is null or empty.
     */
    private var destinations: ArrayList<TaxiGetDestinationResponse>? = null
    private var destinationPicker: OptionsPickerView<String>? = null
    private var destinationNames: List<String>? = null
    /**
     * Works as a two-step exit: with an order number it always finishes; otherwise a locked route
     * is first cleared back to pickup selection, and only a second call with nothing locked
     * finishes the screen.
     */
    override fun refreshContent() {
        if (!orderNo.isNullOrEmpty()) finish2()
        else if (isLoadingOrder) {
            isLoadingOrder = false
            resetOrderState()
            view.setLocationEnabled(isLoadingOrder)
            view.setCallButtonVisible(false)
        } else finish2()
    }

    /**
     * Logs one of two analytics labels (type 1 versus any other value), reports a click-through
     * for the current order if one exists, then opens a fixed mini-program page.
     */
    override fun showCountdown(type: Int) {
        if (type == 1) {
            Analytics.getInstance().onEvent(3, "送机送站下单页悬浮")
        } else {
            Analytics.getInstance().onEvent(3, "送机送站下单页弹窗")
        }
        reportClickThrough()
        JumpRouter.launchMiniProgram("pages/integralDetail/index?id=7acd27187df747349bab42ca1b2f9c87", "YOUR_MINI_PROGRAM_ID", 0)
    }

    /**
     * Clears any earlier envelope and coupon codes before applying the new choice. With neither,
     * the order is created at once; with only an envelope, its settingCode is set and the order is
     * created; with a coupon, creation waits for checkCouponDeduct, so an envelope plus a coupon
     * sends both codes only after the deduction check passes.
     */
    override fun showSelectedCredit(envelope: RedEnvelopeInfo?, coupon: CouponInfo?, qrcode: String) {
        createRequest.settingCode = ""
        createRequest.couponCode = ""
        createRequest.couponName = ""
        createRequest.couponId = ""
        if (envelope == null && coupon == null) createOrder(qrcode)
        if (envelope != null) {
            createRequest.settingCode = envelope.settingCode
            if (coupon == null) createOrder(qrcode)
        }
        if (coupon != null) {
            checkCouponDeduct(coupon, qrcode)
        }
    }

    /**
     * With a locked route it redraws the driving route between the two stored points; otherwise it
     * snaps pickup back to the device location and recenters at zoom 16, which then triggers a
     * reverse geocode when the camera stops.
     */
    override fun showLoadingIndicator() {
        if (isLoadingOrder) view.drawDrivingRoute(startPosition, endPosition)
        else {
            startPosition = LocationManager.INSTANCE.locationInfo
            mainMapPresenter.setLocationVisible(false)
            view.moveCamera(startPosition, 16F)
        }
    }

    /**
     * Opens the security center screen.
     */
    override fun hideLoadingIndicator() = (activityContext.startActivity(SecurityCenterPresenter.createIntent(activityContext)))

    /**
     * Dials the fixed service number through DisplayUtils.
     */
    override fun showRefreshFailed() = (DisplayUtils.callPhone(activityContext, "96122"))

    /**
     * Hands the stored contact priority and passenger details to the view for display.
     */
    override fun showRedEnvelopeList() = (view.showOrderState(priorityContact, createRequest.passengers, createRequest.passengerPhone))

    /**
     * Offers the departure-time choice for the selected scheduling. It does nothing when there is
     * no scheduling or when its only run type is depart-now, because selectDefaultScheduling has
     * already fixed that case.
     */
    override fun hideRedEnvelopeList() {
        val scheduling = selectedScheduling
        if (scheduling == null ||
            scheduling.runTypeList.size == 1 && scheduling.runTypeList[0].runType == 1
        ) return
        // Re-read of selectedScheduling, already known to be non-null from the guard above.
        val data = selectedScheduling
        if (data != null) {
            val items = ArrayList<String>()
            for (type in data.runTypeList) {
                // runType 1 maps to the depart-now label, 0 and 2 to the reserved label; any other
                // value adds no entry.
                if (type.runType == 1) items.add("即刻出发")
                else if (type.runType == 0 || type.runType == 2)
                    items.add("预约出发")
            }
            // A single entry can only be a reserved type here, because the guard above returned
            // for a lone depart-now type, so the time picker opens directly.
            if (items.size == 1) {
                showTimePicker(data.runTypeList[0].startMinute, data.runTypeList[0].endTime)
            } else {
                val selectorDialog = SelectorDialog(activityContext, items)
                // The tapped index selects the runTypeList entry at the same position to get the
                // reserved time window.
                selectorDialog.setItemClickListener {
                    if (items[it] == "即刻出发") {
                        isImmediate = true
                        view.setTrafficEnabled(isImmediate)
                        view.showPlateNumber("即刻出发")
                        fetchCostList()
                    } else {
                        showTimePicker(data.runTypeList[it].startMinute, data.runTypeList[it].endTime)
                    }
                }
                selectorDialog.display()
            }
        }
    }

    /**
     * Limits the picker to the window from now plus startMinute up to endTime minus 10 minutes;
     * for example, startMinute 30 at 09:00 with an endTime of 18:00 gives a range of 09:30 to
     * 17:50.
     */
    private fun showTimePicker(startMinute: Int, endTime: String) {
        val start = DateUtils.addMinutes(DateUtils.newCalendar(), startMinute)
        val end = DateUtils.subtractMinutes(DateUtils.parseCalendar(endTime, "yyyy-MM-dd HH:mm"), 10)
        // The year column is shown only when the window crosses into another year.
        val type = if (DateUtils.sameYear(start, end)) TimePickerView.Type.MONTH_DAY_HOUR_MIN else TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        val pickerView =
            TimePickerView.Builder(activityContext) { date, _ ->
                val time = DateUtils.formatDateTime(date)
                val format = DateUtils.formatDate(date, "MM月dd日 HH:mm")
                isImmediate = false
                view.setTrafficEnabled(isImmediate)
                view.showPlateNumber(format)
                createRequest.useTime = time
                fetchCostList()
            }.setSubmitColor(ContextCompat.getColor(activityContext, R.color.ry_primary_color))
                .setCancelColor(ContextCompat.getColor(activityContext, R.color.ry_primary_color))
                .setTextColorOut(ContextCompat.getColor(activityContext, R.color.ry_color_666666_ff))
                .setTextColorCenter(ContextCompat.getColor(activityContext, R.color.ry_color_333333_ff))
                .setType(type).setRangDate(start, end).setTitleText(getString(R.string.ry_charter_tv_select_time_hint))
                .setCyclic(false).build()
        pickerView.show()
    }

    /**
     * Browsing mode (type 1): loads red-envelope activities and coupons for display only, without
     * creating an order afterwards.
     */
    override fun showCouponList() = (fetchRedActivity("", 1))

    /**
     * Rule model 1 only shows the cost-rules dialog or a toast; it does not continue into
     * ordering.
     */
    override fun showCouponExpired() = (fetchCostRules(1))

    /**
     * Opens the marketing activities screen.
     */
    override fun showNoNetwork() {
        activityContext.startActivity(MarketingActivitiesPresenter.createIntent(activityContext))
    }

    /**
     * Opens the pickup chooser (request code 100) unless an order is present and not yet restored.
     * With an order number whose info has not arrived yet, it returns; after restoreOrderAddresses
     * sets status -99, the pickup can be changed again.
     */
    override fun showEmptyList() {
        if ((!orderNo.isNullOrEmpty() || orderInfo != null) && orderInfo?.orderStatus != -99) return
        activityContext.startActivity(ChooseAddressPresenter.createIntent(activityContext, "TYPE_GET_ON", 100))
    }

    /**
     * Stores the chosen contact priority and passenger, then shows the passenger phone.
     */
    override fun showOrderNotice(x: Int, name: String, phone: String) {
        priorityContact = x
        createRequest.passengers = name
        createRequest.passengerPhone = phone
        view.showAddress(createRequest.passengerPhone)
    }

    /**
     * Checks the form in a fixed order and stops at the first missing item with a toast, so only
     * one message shows at a time. Passing every check starts the submit chain through
     * fetchCostRules(3).
     */
    override fun showRefreshDone() {
        // A depart-now order without a time gets the current time, so the useTime check below
        // cannot reject it.
        if (isImmediate && createRequest.useTime.isEmpty()) createRequest.useTime = DateUtils.now()
        if (createRequest.onAddress.isNullOrEmpty()) {
            ToastUtils.toast("请先选择出发地")
            return
        }
        if (createRequest.schedulingName.isEmpty()) {
            ToastUtils.toast("请先选择用车类型")
            return
        }
        // Depart-now orders may leave the destination empty; reserved ones may not.
        if (!isImmediate && createRequest.offAddressList.isEmpty()) {
            ToastUtils.toast("请先选择目的地")
            return
        }
        if (createRequest.useTime.isEmpty()) {
            ToastUtils.toast("请先选择出发时间")
            return
        }
        // leasesCompanyIds is filled only by a successful fetchCostList, so an empty list means no
        // priced route exists for the current addresses.
        if (createRequest.leasesCompanyIds.isEmpty()) {
            ToastUtils.toast("暂无开放该线路，请重新选择")
            return
        }
        // Without a chosen passenger, the order is booked for the signed-in user, using that
        // user's id as the phone.
        if (createRequest.passengerPhone.isEmpty()) {
            status.userResponse.name?.let { createRequest.passengers = it }
            createRequest.passengerPhone = status.userResponse.userId
        }
        if (isImmediate) {
            createRequest.runType = 1
        } else {
            // Takes the last non-depart-now runType in the list: types [1, 2] give 2, and [0, 2]
            // give 2 as well.
            selectedScheduling?.runTypeList?.forEach { type ->
                if (type.runType != 1) createRequest.runType = type.runType
            }
        }
        fetchCostRules(3)
    }

    /**
     * Reads the intent, registers the camera listener, then either unlocks the map for a new order
     * or starts loading the saved one. Scheduling modes are requested in both cases, and the
     * scheduling name and id are written into the form last.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, contentView: View?) {
        super.onViewCreated(savedInstanceState, contentView)
        val intent = (activityContext as Activity).intent
        orderNo = intent.getStringExtra("KEY_ORDER_NO")
        orderInfo = intent.getSerializableExtra(("KEY_ORDER_INFO")) as TaxiOrderInfoResponse?
        startPosition = LocationManager.INSTANCE.locationInfo
        geocodeSearch =
            (AppContext.getService("SERVICE_MAP") as IMap).geocodeSearch()
        mainMapPresenter.addCameraListener(cameraListener)
        // isLoadingOrder is still false here, so this passes false; fetchOrderInfo sets it to true
        // instead.
        if (orderNo.isNullOrEmpty()) view.setLocationEnabled(isLoadingOrder)
        else fetchOrderInfo()
        // Receives the order info from the intent extra; a non-null value makes the scheduling
        // callback restore the order's scheduling instead of choosing a default.
        fetchSchedulingModes(orderInfo)
        // Uses a strict null check on orderNo, so an empty order number still leaves the call
        // button state unchanged.
        if (orderInfo == null && orderNo == null) view.setCallButtonVisible(false)
        view.showTrafficTip()
        createRequest.schedulingName = "送机送站"
        createRequest.schedulingId = 100
    }

    /**
     * Each time the screen returns to the foreground, a RefreshOrderEvent is posted on the default
     * EventBus.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(RefreshOrderEvent())
    }

    /**
     * The response object is kept in the callback only to decide between restoring the order's
     * scheduling and picking a default one.
     */
    private fun fetchSchedulingModes(response: TaxiOrderInfoResponse?) {
        val request = UserSchedulingSendingMachineModeRequest()
        request.mobile = status.userResponse.userId
        request.id = 100
        UserSchedulingSendingMachineModeProtocol().request(request, SchedulingModesCallback(response))
    }

    /**
     * ruleModel is the caller's type: 1 only displays rules, 3 is the submit step. A QR-code flow
     * forces runType 1; type 3 without a QR code sends 1 or 0 from isImmediate; type 1 leaves
     * runType unset.
     */
    private fun fetchCostRules(type: Int, qrcode: String = "") {
        val request = CostRulesRequest()
        request.userMobile = status.userResponse.userId
        request.ruleModel = type
        if (qrcode.isNotEmpty()) request.runType = 1
        else if (type == 3) request.runType = if (isImmediate) 1 else 0

        request.schedulingId = 100
        CostRulesProtocol().request(request, CostRulesCallback(type, qrcode))
    }

    /**
     * Type 2 (submit) sends orderChannels 1 for a non-blank QR code and 0 otherwise; type 1
     * (browsing) sends -1. Success and failure both continue to fetchCoupons, so the chain never
     * stalls here.
     */
    private fun fetchRedActivity(qrcode: String, type: Int) {
        val request = RedActivityTrackingNewRequest()
        request.sessionKey  = status.userResponse.sessionKey
        request.excludeTop = 1
        request.orderChannels = if (type == 2) (if (qrcode.isNotBlank()) 1 else 0) else -1
        RedActivityTrackingNewProtocol().request(request, object : ResponseCallback<BaseJsonResponse<RedActivityTrackingNewResponse>>() {
            override fun shouldShowLoading() = false
            override fun onSuccess(response: BaseJsonResponse<RedActivityTrackingNewResponse>) {
                fetchCoupons(response.result, type, qrcode)
            }

            // A failed lookup passes null, which hasCouponsInResponse treats as having no
            // envelopes.
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                fetchCoupons(null, type, qrcode)
            }
        })
    }

    /**
     * Asks for up to 100 taxi coupons valid for this trip's origin, first destination and usage
     * time.
     */
    private fun fetchCoupons(
        response: RedActivityTrackingNewResponse?, type: Int,
        qrcode: String
    ) {
        val request = GetTaxiCouponListRequest()
        request.bussinessCode = "Taxi"
        request.phone = status.userResponse.userId
        request.pageSize = 100
        request.serviceType = 100
        val locationInfo = LocationManager.INSTANCE.locationInfo
        // A QR-code order is located at the device position; a form order uses the chosen pickup
        // coordinates.
        request.latitude = if (qrcode.isNotEmpty()) locationInfo.latitude else createRequest.onAddrLat
        request.longitude = if (qrcode.isNotEmpty()) locationInfo.longitude else createRequest.onAddrLng
        val list = createRequest.offAddressList
        // Only the first drop-off is sent; without one, the destination fields stay unset.
        if (list.size > 0) {
            request.destinationLatitude = list[0].addrLat
            request.destinationLongitude = list[0].addrLng
        }
        request.vehicleUsageTime = createRequest.useTime
        GetTaxiCouponListProtocol().request(request, CouponListCallback(type, response, qrcode))
    }

    /**
     * The picker exists only after fetchDestinationList has succeeded for the current pickup.
     */
    override fun showTipDialog() {
        if (destinations.isNullOrEmpty()) {
            ToastUtils.toast("暂无送站目的地")
            return
        }
        destinationPicker?.show()
    }

    /**
     * Rebuilds the list, the name array and the picker together on success; a null result or a
     * failure keeps the previous ones.
     */
    private fun fetchDestinationList(positionInfo: PositionInfo) {
        val request = TaxiGetDestinationRequest()
        request.lat = positionInfo.latitude
        request.lng = positionInfo.longitude
        TaxiGetDestinationListProtocol().request(
            request,
            object : ResponseCallback<BaseJsonResponse<ArrayList<TaxiGetDestinationResponse>>?>() {
                override fun onSuccess(response: BaseJsonResponse<ArrayList<TaxiGetDestinationResponse>>?) {
                    response?.result?.let { result ->
                        destinations = result
                        destinationNames = result.map { it.name }
                        destinationPicker = PickerHelper.createOptionsPicker(
                            activityContext,
                            "请选择下车点",
                            object : PickerHelper.OptionClickCallback {
                                // Converts the picked destination into a PositionInfo and posts it
                                // as TYPE_GET_OFF, the same event onMessage handles for a
                                // drop-off; the city code is not set here.
                                override fun onItemClick(options1: Int) {
                                    val info = PositionInfo()
                                    info.cityName = result[options1].city
                                    info.address = result[options1].address
                                    info.addressName = result[options1].name
                                    info.latitude = result[options1].lat
                                    info.longitude = result[options1].lng
                                    EventBus.getDefault().post(
                                        ChooseAddressEvent(
                                            "TYPE_GET_OFF",
                                            info
                                        )
                                    )
                                }
                            }
                        )
                        destinationPicker?.setPicker(destinationNames)
                    }
                }
            })
    }

    /**
     * Displays charging devices near the given point; only the success path updates the view.
     */
    private fun searchDevices(positionInfo: PositionInfo) {
        val request = SearchDevicesRequest()
        request.latitude = positionInfo.latitude
        request.longitude = positionInfo.longitude
        request.onCityName = positionInfo.cityName
        SearchDevicesProtocol().request(request, object :
            ResponseCallback<BaseJsonResponse<ArrayList<SearchDevicesResponse>>>() {
            override fun onSuccess(response: BaseJsonResponse<ArrayList<SearchDevicesResponse>>) {
                view.showNearbyDevices(response.result)
            }
        })
    }

    // The constructor parameter "view" is visible here, so the presenter's view is qualified.
    private val cameraListener: MapCameraListener =
        object : MapCameraListener() {
            // Clears the map and binds it to the view each time a map becomes ready. The location
            // marker is shown when the order already has a drop-off latitude, or otherwise
            // whenever an order number is present.
            override fun onMapReady(map: AMap) {
                aMap = map
                map.clear()
                this@SendingMachineTaxiPresenter.view.bindMap(map)
                startPosition?.let { this@SendingMachineTaxiPresenter.view.moveCamera(it, 16F) }
                if (orderInfo != null && orderInfo!!.offAddrLat > 0) {
                    mainMapPresenter.setLocationVisible(true)
                    return
                }
                mainMapPresenter.setLocationVisible(!orderNo.isNullOrEmpty())
            }

            override fun onCameraChange(position: CameraPosition?) {
                super.onCameraChange(position)
            }

            // Reverse-geocodes the new map center only when no route is locked and the flag allows
            // it; the flag is then set back to true, so a false value suppresses exactly one
            // finished move.
            override fun onCameraChangeFinish(position: CameraPosition?) {
                super.onCameraChangeFinish(position)
                if (isLoadingOrder) return
                if (shouldReverseGeocode) {
                    // The target is read with a non-null assertion, so this path requires the map
                    // to report a position.
                    val latLng = position!!.target
                    reverseGeocode(latLng.latitude, latLng.longitude)
                    mainMapPresenter.setLocationVisible(false)
                }
                shouldReverseGeocode = true
            }
        }
    /**
     * Set to false before camera moves caused by choosing or restoring an address, so that the
     * following camera stop does not overwrite that address with the map center.
     */
    private var shouldReverseGeocode = true
    /**
     * Turns a reverse-geocode result into the pickup: it copies the address into the form, shows
     * it, and refreshes nearby devices and destinations for that point.
     */
    private val geocodeCallback: IReGeocodeSearchedCallback =
        object : IReGeocodeSearchedCallback {
            override fun onSuccess(reGeocodeSearchedMsg: ReGeocodeAddressMsg) {
                val info = PositionInfo()
                info.latitude = reGeocodeSearchedMsg.getLatitude()
                info.longitude = reGeocodeSearchedMsg.getLongitude()
                info.addressName = reGeocodeSearchedMsg.getAddress()
                info.address = reGeocodeSearchedMsg.getAddress()
                info.cityCode = reGeocodeSearchedMsg.getCityCode()
                info.cityName = reGeocodeSearchedMsg.getCity()
                // Coordinates at or below zero are treated as an unusable result; the device
                // location is used and the camera is moved back to it.
                if (reGeocodeSearchedMsg.getLatitude() > 0 && reGeocodeSearchedMsg.getLongitude() > 0) {
                    startPosition = info
                } else {
                    startPosition = LocationManager.INSTANCE.locationInfo
                    startPosition?.let { this@SendingMachineTaxiPresenter.view.moveCamera(it, 16F) }
                }
                startPosition?.let { p ->
                    createRequest.onCity = p.cityName
                    createRequest.onAddress = p.addressName
                    createRequest.onAddrLat = p.latitude
                    createRequest.onAddrLng = p.longitude
                    this@SendingMachineTaxiPresenter.view.showEstimate(p.addressName)
                    searchDevices(p)
                    fetchDestinationList(p)
                }
                // In depart-now mode, moving the pickup refreshes the price right away.
                if (isImmediate) fetchCostList()
            }

            // A failed lookup leaves the previous pickup and form values unchanged.
            override fun onFail(i: Int, errMsg: String) {  }
        }

    /**
     * Searches within a 50-unit radius using AMap coordinates and reports back to geocodeCallback.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double) {
        geocodeSearch.reGeocodeQuery(
            latitude, longitude,
            50F, EnumCoordType.AMAP, geocodeCallback
        )
    }

    /**
     * Handles every ChooseAddressEvent. TYPE_GET_ON sets the pickup; any other type, or a null
     * event, replaces the drop-off. When both ends are known, it locks the map and builds a
     * single-stop route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        // The camera move that may follow must not re-geocode over the chosen address.
        shouldReverseGeocode = false
        if (event != null && event.type == "TYPE_GET_ON") {
            val positionInfo = event.positionInfo
            // Assigned even when the event position is null, which clears the pickup and prevents
            // locking below.
            startPosition = positionInfo
            if (positionInfo != null) {
                createRequest.onCity = positionInfo.cityName
                createRequest.onAddress = positionInfo.addressName
                createRequest.onAddrLat = positionInfo.latitude
                createRequest.onAddrLng = positionInfo.longitude
                // With a drop-off already chosen, the camera stays on the route instead of jumping
                // to the new pickup.
                if (endPosition == null) {
                    view.showEstimate(positionInfo.addressName)
                    view.moveCamera(positionInfo, 16F)
                    searchDevices(positionInfo)
                }
            }
        } else endPosition = event?.positionInfo
        // Locking sets isLoadingOrder, so later camera moves are ignored until refreshContent or
        // resetOrderState clears it.
        if (startPosition != null && endPosition != null) {
            mainMapPresenter.setLocationVisible(true)
            isLoadingOrder = true
            view.setLocationEnabled(isLoadingOrder)
            view.setCallButtonVisible(true)
            val list = ArrayList<OffAddressList>()
            val offAddressList = OffAddressList()
            offAddressList.cityId = endPosition?.cityCode
            offAddressList.cityName = endPosition?.cityName
            offAddressList.address = endPosition?.addressName
            offAddressList.addrLat = endPosition?.latitude
            offAddressList.addrLng = endPosition?.longitude
            list.add(offAddressList)
            createRequest.offAddressList = list
            fetchCostList()
        }
    }

    /**
     * Marks the screen as loading so that camera callbacks do not geocode while the saved order
     * arrives.
     */
    private fun fetchOrderInfo() {
        isLoadingOrder = true
        val request = TaxiOrderInfoRequest()
        request.orderNo = orderNo
        TaxiOrderInfoProtocol().request(request, OrderInfoCallback())
    }

    /**
     * Requires a pickup address and a non-negative latitude before it runs. On success, only the
     * first cost entry is used: it replaces the single company and vehicle model id in the form
     * and updates distance, duration and the drawn route.
     */
    private fun fetchCostList() {
        if (createRequest.onAddress.isNullOrEmpty() || createRequest.onAddrLat!! < 0) return
        if (isImmediate) createRequest.useTime = DateUtils.now()
        val request = TaxiCostListRequest()
        request.onCityName = createRequest.onCity
        request.onAddress = createRequest.onAddress
        request.onAddrLat = createRequest.onAddrLat
        request.onAddrLng = createRequest.onAddrLng
        request.offAddressList = createRequest.offAddressList
        request.useTime = createRequest.useTime
        TaxiCostListProtocol().request(
            request,  object :
                ResponseCallback<BaseJsonResponse<TaxiCostListResponse>>() {
                override fun onSuccess(response: BaseJsonResponse<TaxiCostListResponse>) {
                    response.result?.taxiCostDataList?.let {
                        it.firstOrNull()?.let { data ->
                            createRequest.leasesCompanyIds.clear()
                            createRequest.vehicleModelIds.clear()
                            createRequest.leasesCompanyIds.add(data.leasesCompanyId)
                            createRequest.vehicleModelIds.add(data.vehicleModelId)
                            // Distance is divided by 1000 before formatting, so 12500 shows as
                            // 12.5.
                            view.showTip(DisplayUtils.formatKilometers(data.distance.toDouble() / 1000))
                            // Integer division by 60, so 750 shows as 12 and 59 shows as 0.
                            view.showDriverPhone((data.duration / 60).toString())
                            val steps = data.steps
                            if (steps != null) {
                                view.showRouteSteps(steps, startPosition?.addressName, endPosition?.addressName)
                                view.drawDrivingRoute(startPosition, endPosition)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Returns the screen to pickup selection with a fresh form, so passenger, time, destination
     * and coupon fields are dropped. Only the scheduling name and id are written back, and the
     * default scheduling is chosen again.
     */
    private fun resetOrderState() {
        aMap?.clear()
        endPosition = null
        startPosition = LocationManager.INSTANCE.locationInfo
        mainMapPresenter.setLocationVisible(false)
        createRequest = TaxiUserCreateRequest()
        createRequest.schedulingName = "送机送站"
        createRequest.schedulingId = 100
        startPosition?.let {
            // Re-enabled so that the camera stop after this move geocodes the device location into
            // the new form.
            shouldReverseGeocode = true
            view.moveCamera(it, 16F)
        }
        view.showPlateNumber(getString(R.string.ry_taxi_select_time))
        view.showAddress(getString(R.string.ry_taxi_select_passenger))
        selectDefaultScheduling()
    }

    /**
     * Stores whatever result arrives; a non-null order is restored into the form and then priced.
     */
    private inner class OrderInfoCallback : RequestCallback<BaseJsonResponse<TaxiOrderInfoResponse>>() {
        override fun onSuccess(response: BaseJsonResponse<TaxiOrderInfoResponse>) {
            orderInfo = response.result
            if (response.result != null) {
                restoreOrderAddresses()
                fetchCostList()
            }
        }

        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
        }
    }

    /**
     * Copies the saved order into the positions and the form. Each end is restored only when its
     * latitude is above zero, and the route locks only when both ends exist.
     */
    private fun restoreOrderAddresses() {
        orderInfo?.let { response ->
            shouldReverseGeocode = false
            // Marks the order as restored so that showEmptyList lets the user pick a new pickup.
            response.orderStatus = -99
            if (response.onAddrLat > 0) {
                val start = PositionInfo()
                startPosition = start
                start.cityCode = response.onCity
                start.cityName = response.onCityName
                start.addressName = response.onAddress
                start.latitude = response.onAddrLat
                start.longitude = response.onAddrLng
                createRequest.onCity = response.onCityName
                createRequest.onAddress = response.onAddress
                createRequest.onAddrLat = response.onAddrLat
                createRequest.onAddrLng = response.onAddrLng
                response.onAddress?.let { view.showEstimate(it) }
            }
            if (response.offAddrLat > 0) {
                val end = PositionInfo()
                endPosition = end
                end.cityCode = response.offCity
                end.cityName = response.offCityName
                end.addressName = response.offAddress
                end.latitude = response.offAddrLat
                end.longitude = response.offAddrLng
                val list = ArrayList<OffAddressList>()
                val offAddressList = OffAddressList()
                offAddressList.cityId = response.offCity
                offAddressList.cityName = response.offCityName
                offAddressList.address = response.offAddress
                offAddressList.addrLat = response.offAddrLat
                offAddressList.addrLng = response.offAddrLng
                list.add(offAddressList)
                createRequest.offAddressList = list
            }
            // With one end missing, the map stays unlocked; startPosition may still be null here,
            // and it is passed to moveCamera as it is.
            if (startPosition == null || endPosition == null) {
                isLoadingOrder = false
                view.moveCamera(startPosition, 16F)
            } else {
                fetchCostList()
                isLoadingOrder = true
            }
            view.setLocationEnabled(isLoadingOrder)
            // The passenger is copied only when the order was booked for someone other than the
            // signed-in user; otherwise showRefreshDone fills in the user.
            if (response.passengerPhone != status.userResponse.userId) {
                createRequest.passengers = response.passengers
                createRequest.passengerPhone = response.passengerPhone
                view.showAddress(createRequest.passengerPhone)
            }
            view.setCallButtonVisible(true)
        }
    }

    /**
     * True when any of the unavailable, low-weight or available envelope lists holds an entry; a
     * null response counts as none.
     */
    private fun hasCouponsInResponse(response: RedActivityTrackingNewResponse?): Boolean {
        return response != null && (!response.listForUnavailable.isNullOrEmpty() ||
                !response.listForLowWeight.isNullOrEmpty() || !response.listForAvailable.isNullOrEmpty())
    }

    /**
     * Chooses a scheduling only when exactly one exists. A lone depart-now run type fixes
     * immediate mode and hides the route toggle; a lone reserved type just sets the name; several
     * types switch to depart-now if one of them is type 1.
     */
    @Suppress("NAME_SHADOWING")
    private fun selectDefaultScheduling() {
        selectedScheduling = null
        isImmediate = false
        // With zero or several schedulings, none is selected, and hideRedEnvelopeList then does
        // nothing.
        if (schedulings.size == 1) {
            val scheduling = schedulings[0]
            selectedScheduling = scheduling
            if (scheduling.runTypeList.size == 1) {
                if (scheduling.runTypeList[0].runType == 1) {
                    createRequest.schedulingName = scheduling.schedulingName
                    isImmediate = true
                    view.setTrafficEnabled(isImmediate)
                    view.showPlateNumber("即刻出发")
                    view.setRouteVisible(false)
                    fetchCostList()
                } else {
                    createRequest.schedulingName = scheduling.schedulingName
                }
            } else {
                for (type in scheduling.runTypeList) {
                    if (type.runType == 1) {
                        // 存在即刻出发
                        createRequest.schedulingName = scheduling.schedulingName
                        isImmediate = true
                        view.setTrafficEnabled(isImmediate)
                        view.showPlateNumber("即刻出发")
                        fetchCostList()
                        break
                    }
                }
            }
        }
    }

    /**
     * Finds the scheduling whose name matches the order and restores its run type. Depart-now is
     * priced at once; a reserved time is kept only if it is still far enough ahead. Without a
     * match, it just refreshes the price.
     */
    private fun selectSchedulingFromOrder() {
        selectedScheduling = null
        isImmediate = false
        val order = orderInfo
        if (order != null) {
            schedulings.forEach { scheduling ->
                if (scheduling.schedulingName == order.schedulingName) {
                    createRequest.schedulingName = order.schedulingName
                    selectedScheduling = scheduling
                    scheduling.runTypeList?.let { view.setRouteVisible(it.size > 1) }
                    selectedScheduling?.runTypeList?.let { runTypeList ->
                        runTypeList.forEach { type ->
                            if (type.runType == order.runType) {
                                if (order.runType == 1) {
                                    isImmediate = true
                                    view.setTrafficEnabled(isImmediate)
                                    view.showPlateNumber("即刻出发")
                                    fetchCostList()
                                } else {
                                    // Minutes from now until the order's useTime; with startMinute
                                    // 30, an order due in 20 minutes is rejected as expired, while
                                    // one due in 45 minutes is kept.
                                    val start = DateUtils.minutesBetween(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), order.useTime)
                                    if (start < type.startMinute) {
                                        ToastUtils.toast("出发时间已过期，请重新选择")
                                        fetchCostList()
                                        // Because forEach is inline, this return leaves
                                        // selectSchedulingFromOrder itself, so the form keeps no
                                        // useTime and nothing after the loop runs.
                                        return
                                    }
                                    val startTime = DateUtils.reformatDate(
                                        order.useTime, "yyyy-MM-dd HH:mm:ss",
                                        "MM月dd日 HH:mm"
                                    )
                                    isImmediate = false
                                    view.showPlateNumber(startTime)
                                    // Converts the saved time to the slash format used for the
                                    // form's useTime.
                                    createRequest.useTime = DateUtils.reformatDate(
                                        order.useTime, "yyyy-MM-dd HH:mm:ss",
                                        "yyyy/MM/dd HH:mm:ss"
                                    )
                                    fetchCostList()
                                }
                            }
                        }
                    }
                    // Stops after the first matching name, which also skips the fallback refresh
                    // below.
                    return
                }
            }
        }
        // Reached only when there is no order or no scheduling name matches.
        fetchCostList()
    }

    /**
     * Asks the server whether the chosen coupon can be deducted for this trip; the result decides
     * in CheckCouponDeductCallback whether the order is created.
     */
    private fun checkCouponDeduct(coupon: CouponInfo, qrcode: String) {
        val request = CheckOrGetDeductDataOfTaxiRequest()
        request.businessRangeCode = "Taxi"
        // The check is sent with a fixed amount of 12.00 and calculateType 1, not with a computed
        // fare.
        request.amount = 12.00
        request.calculateType = 1
        val coupons = ArrayList<String>()
        coupons.add(coupon.couponCode)
        request.couponCodes = coupons
        request.serviceType = 100
        val locationInfo = LocationManager.INSTANCE.locationInfo
        request.latitude = if (qrcode.isNotEmpty()) locationInfo.latitude else createRequest.onAddrLat
        request.longitude = if (qrcode.isNotEmpty()) locationInfo.longitude else createRequest.onAddrLng
        val offAddressList = createRequest.offAddressList
        if (offAddressList.size > 0) {
            request.destinationLatitude = offAddressList[0].addrLat
            request.destinationLongitude = offAddressList[0].addrLng
        }
        request.vehicleUsageTime = createRequest.useTime
        CheckOrGetDeductDataOfTaxiProtocol().request(
            request,
            CheckCouponDeductCallback(coupon, qrcode)
        )
    }

    /**
     * Reports only when an order number exists; the response is ignored.
     */
    private fun reportClickThrough() {
        val orderId = orderNo
        if (orderId != null) {
            ClickThroughMonitoringProtocol()
                .request(ClickThroughMonitoringRequest(orderId), ClickThroughCallback())
        }
    }

    /**
     * Operating schedulings from the last successful scheduling-mode response; empty until then.
     */
    private var schedulings: ArrayList<UserSchedulingModeResponse.OperatingScheduling> = ArrayList()
    /**
     * The single form that every step fills; resetOrderState replaces it, and createOrder sends it
     * as it is.
     */
    private var createRequest: TaxiUserCreateRequest = TaxiUserCreateRequest()
    /**
     * Contact priority sent with either kind of order; defaults to 1 until showOrderNotice changes
     * it.
     */
    private var priorityContact: Int = 1

    /**
     * A non-empty QR code sends only the code, the envelope and coupon codes, and the priority,
     * ignoring the rest of the form; otherwise the whole form is submitted.
     */
    private fun createOrder(qrcode: String) {
        if (qrcode.isNotEmpty()) {
            val request = QrcodeCreateRequest()
            request.qrcode = (qrcode)
            request.settingCode = createRequest.settingCode
            request.couponCode = createRequest.couponCode
            request.priorityContact = priorityContact
            QrcodeCreateProtocol().request(
                request,
                CreateOrderErrorCallback()
            )
        } else {
            createRequest.priorityContact = priorityContact
            TaxiUserCreateProtocol()
                .request(createRequest, CreateOrderCallback())
        }
    }

    /**
     * The constructor's order argument is shadowed inside onSuccess, hence the qualified reference
     * that chooses between restoring and defaulting.
     */
    private inner class SchedulingModesCallback(private val response: TaxiOrderInfoResponse?) : RequestCallback<BaseJsonResponse<UserSchedulingModeResponse>>() {
        override fun onSuccess(response: BaseJsonResponse<UserSchedulingModeResponse>) {
            response.result?.run {
                // An empty list toasts and finishes the screen, though the assignments below still
                // run.
                if (operatingScheduling.isEmpty()) {
                    ToastUtils.toast("当前服务暂未开通")
                    finish2()
                }
                schedulings = operatingScheduling
                if (this@SchedulingModesCallback.response != null) selectSchedulingFromOrder()
                else selectDefaultScheduling()
            }
        }
    }
    /**
     * Type 1 only displays rules. Type 3 is the submit step: it shows an agreement dialog when
     * rules exist and, in every other case, continues straight to the envelope lookup.
     */
    private inner class CostRulesCallback(
        private val type: Int, private val qrcode: String
    ) : RequestCallback<BaseJsonResponse<ArrayList<CostRulesResponse>>>() {
        /**
         * The blocking loading indicator is skipped during submit so that the agreement dialog
         * appears without one.
         */
        override fun shouldShowLoading() = type != 3
        override fun onSuccess(response: BaseJsonResponse<ArrayList<CostRulesResponse>>) {
            response.result?.run {
                when (type) {
                    1 -> if (size > 0) CostRulesDialog(activityContext).showRules(this)
                    else ToastUtils.toast("暂无计费规则")

                    // With rules, the chain continues only through the dialog's confirm button;
                    // with an empty list, it goes on at once.
                    3 -> if (size > 0) {
                        val dialog = CommonDialog(activityContext)
                        dialog.showContent(this[0].name, this[0].content, "返回",
                            "我同意", true,
                            CostRulesDialogListener(dialog), 6000L, false)
                    }
                    else fetchRedActivity(qrcode, 2)
                }
            }
            // A null result skips the run block above, so this is the only continuation for a
            // missing result.
            if (response.result == null && type == 3) fetchRedActivity(qrcode, 2)
        }

        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            if (type == 3) fetchRedActivity(qrcode, 2)
        }

        /**
         * Dismisses the dialog and continues the submit chain with the envelope lookup.
         */
        private inner class CostRulesDialogListener(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {
            override fun onConfirm() {
                dialog.dismiss()
                fetchRedActivity(qrcode, 2)
            }

            /**
             * Cancelling ends the chain; no order is created.
             */
            override fun onCancel() { }
        }
    }

    /**
     * Type 1 always shows what was found. Type 2 shows the selection only when there is an
     * envelope or a coupon to choose; otherwise it creates the order directly with no credit
     * applied.
     */
    private inner class CouponListCallback(private val type: Int,
        private val response: RedActivityTrackingNewResponse?,
        private val qrcode: String) : ResponseCallback<BaseJsonResponse<GetTaxiCouponListResponse>>() {
        override fun shouldShowLoading() = false
        override fun onSuccess(response: BaseJsonResponse<GetTaxiCouponListResponse>) {
            if (type == 1) {
                response.result?.run {
                    view.showActivityTracking(
                        this@CouponListCallback.response, data, usable, resultMsg, type, qrcode
                    )
                }
            } else {
                // For example, no envelopes but a non-empty coupon list still opens the selection;
                // both empty goes straight to createOrder.
                if (hasCouponsInResponse(this@CouponListCallback.response) || !response.result?.data.isNullOrEmpty()
                ) response.result?.run {
                    view.showActivityTracking(
                        this@CouponListCallback.response, data, usable, resultMsg, type, qrcode
                    )
                } else createOrder(qrcode)
            }
        }

        /**
         * On failure the coupon list is treated as empty, so type 2 creates the order unless
         * envelopes were found.
         */
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            if (type == 1) {
                view.showActivityTracking(response, null, true, null, type, qrcode)
            } else {
                if (hasCouponsInResponse(this@CouponListCallback.response)) view.showActivityTracking(
                    this@CouponListCallback.response, null, true, null, type, qrcode
                ) else createOrder(qrcode)
            }
        }
    }

    /**
     * A returned order number opens its detail screen and closes this one; an empty number shows
     * the server's title and tip instead.
     */
    private inner class CreateOrderCallback : RequestCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
        override fun onSuccess(response: BaseJsonResponse<TaxiUserCreateResponse>) {
            response.result?.run {
                if (orderNo.isNotEmpty()) {
                    activityContext.startActivity(TaxiOrderDetailPresenter.createIntent(activityContext, orderNo))
                    finish2()
                } else DialogUtils.showDialog(title, tip, activityContext, "返回", null)
            }
        }
    }

    /**
     * Used for QR-code orders; it opens the detail screen without finishing this one and shows the
     * server's error text on failure.
     */
    private inner class CreateOrderErrorCallback : RequestCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
        override fun onSuccess(response: BaseJsonResponse<TaxiUserCreateResponse>) {
            response.result?.run {
                if (orderNo.isNotEmpty()) activityContext.startActivity(TaxiOrderDetailPresenter.createIntent(activityContext, orderNo))
                else DialogUtils.showDialog(title, tip, activityContext, "返回", null)
            }
        }

        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            DialogUtils.showDialog(null, msg?.errMsg, activityContext, "返回", null)
        }
    }

    /**
     * Shows the blocking indicator while the deduction check runs.
     */
    private inner class CheckCouponDeductCallback(
        private val coupon: CouponInfo, private val qrcode: String
    ) : RequestCallback<BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>?>() {
        override fun shouldShowLoading() = true
        override fun onSuccess(response: BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>?) {
            // Only response code 1 applies the coupon to the form and creates the order; anything
            // else, including a null response, leaves the order uncreated.
            if (response != null && response.code == 1) {
                createRequest.couponCode = coupon.couponCode
                createRequest.couponName = coupon.typeName
                createRequest.couponId = coupon.typeCode
                createOrder(qrcode)
            } else ToastUtils.toastInCenter("选取优惠券不可用")
        }
    }

    /**
     * Ignores the click-through response.
     */
    private class ClickThroughCallback : ResponseCallback<ClickThroughMonitoringResponse?>() {
        override fun onSuccess(response: ClickThroughMonitoringResponse?) { }
    }

    /**
     * Builds intents for the activity hosting this presenter.
     */
    companion object IntentFactory {

        /**
         * Puts the order number under the key that onViewCreated reads; a null number opens the
         * new-order flow.
         */
        fun createIntentWithOrderNo(context: Context, orderNo: String?): Intent {
            val intent = Intent(context, SendingMachineTaxiMainActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }

        fun createIntent(context: Context) = createIntentWithOrderNo(context, null)
    }
}
