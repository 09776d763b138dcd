/*
 * Drives a ride-booking screen. It follows the map camera to fill the pickup by reverse geocoding,
 * and it takes pickup and dropoff chosen on other pages as EventBus events. It fetches fare rules,
 * draws the route, keeps a two-level tree of selectable fares, and submits the order.
 * onViewCreated registers the camera listener and fires startup requests, whose replies arrive in
 * any order and fill shared fields such as routeRules, cityAllSearch and emergencyState. Once both
 * addresses are set, the address event fills createRequest and asks for fares, and onTimeClick
 * later reads the selected fare nodes to build the order.
 */
package app.taxi.online.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.address.presenter.SecurityCenterPresenter
import app.callcar.contract.CallCarPresenter
import app.callcar.contract.CallCarView
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.city.select.presenter.CitySelectPresenter
import app.common.ui.LocationManager
import app.common.ui.MapCameraListener
import app.init.AppContext
import app.link.DateUtils.addMinutes
import app.link.DateUtils.formatCalendarDefault
import app.link.DateUtils.formatDate
import app.link.DateUtils.formatDateTime
import app.link.DateUtils.newCalendar
import app.link.DateUtils.sameYear
import app.link.DateUtils.secondsUntil
import app.map.view.MapView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.online.rules.CostNode
import app.online.rules.RulesCostNode
import app.ui.dialog.AddEmergencyContactDialog
import app.ui.dialog.CostRulesDialog
import app.ui.dialog.SelectorDialog
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.UserLinkInfosRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.UserLinkInfosResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CreateInstantRulesCostRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.InstantRouteRuleRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.NearServicePointRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.RulesCostRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.NearServicePointResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RouteRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RulesCostResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.UserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.personal.request.OnLineCarRunTypeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.personal.request.PersonalUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.CostRulesRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.UserLinkInfosProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.NearServicePointProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.RouteRuleProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.RulesCostProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.UserCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.personal.OnLineCarRunTypeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.CostRulesProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.GetEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter.OfficialVehiclesOrderDetailPresenter
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.CostRulesEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectRulesCostDetailsEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectRulesCostEvent
import com.draritra.taxi.ry_trip_customer.show.impl.presonal.PersonalCallCarActivity
import com.draritra.taxi.ry_trip_customer.show.impl.user.RecordingPromptActivity
import com.briroria.draritra.coach.client.lib3rd_map.IMap
import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType
import com.briroria.draritra.coach.client.lib3rd_map.bean.ReGeocodeAddressMsg
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IReGeocodeSearchedCallback
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class TaxiOrderPresenter constructor(context: ActivityContext, view: WaitDialogView<*>) :
        ContentPresenter<CallCarView>(context, view),
        CallCarPresenter {
    /**
     * Set only when the map reports ready; every use is null-safe, so a clear before then does
     * nothing.
     */
    private var aMap: AMap? = null

    private var pickupInfo: PositionInfo? = null
    private var dropoffInfo: PositionInfo? = null

    private lateinit var geocodeSearch: IGeocodeSearch

    /**
     * True once both pickup and dropoff are set by an address event. While true, camera stops no
     * longer touch the pickup, and refreshContent resets instead of closing. Only resetOrder sets
     * it back to false.
     */
    private var routeSelected = false
    /**
     * Starts false and is set from the nearby-service-point reply. While false, every reverse
     * geocode result blanks the pickup instead of filling it.
     */
    private var cityAllSearch = false
    /**
     * Last camera target used for reverse geocoding, kept so the nearby-service-point reply can
     * repeat the lookup once cityAllSearch is known.
     */
    private var centerLatLng: LatLng? = null
    /**
     * 0 for the first time option (leave now), 1 for the scheduled one. It is set in
     * onOrderTypeChosen and read when the order is submitted.
     */
    private var orderType = 0
    private var linkInfo: UserLinkInfosResponse? = null
    /**
     * 0 means the contact lookup returned an empty list. It also stays 0 until that reply arrives,
     * so submitting before then shows the add-contact dialog.
     */
    private var emergencyState = 0
    /**
     * Passenger count handed to the view by onPassengerClick and replaced by the type argument of
     * callDriver.
     */
    private var passengerCount = 1
    /**
     * Set when the user picks going to add an emergency contact in the dialog; onResume consumes
     * it once to re-query contacts after returning.
     */
    private var pendingContactRefresh = false

    /**
     * Map view presenter of the host activity, fetched once at construction; it takes the camera
     * listener and shows or hides the device-location marker.
     */
    private val mainMapPresenter =
            activityHost.activity.getPresenter(MapView::class.java) as MapView

    //地图停止移动后是否按中心点重新取上车地址
    private var followCenter = true
    /**
     * Registered in onViewCreated, this listener turns map panning into a pickup address while no
     * route is selected.
     */
    private val mapCallback = object : MapCameraListener() {
        // Clears overlays already on the map, hands the map to the view, and centres on the device
        // location at zoom 16. The location marker is shown only if a route is already selected.
        override fun onMapReady(map: AMap) {
            aMap = map
            aMap?.clear()
            this@TaxiOrderPresenter.view.setMap(map)
            val locationInfo = LocationManager.INSTANCE.locationInfo
            this@TaxiOrderPresenter.view.moveCamera(locationInfo, 16f)
            mainMapPresenter.setLocationVisible(routeSelected)
        }

        override fun onCameraChange(cameraPosition: CameraPosition?) {
            super.onCameraChange(cameraPosition)
        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
            super.onCameraChangeFinish(cameraPosition)
            // With a route drawn, panning is only viewing, so the chosen pickup stays.
            if (routeSelected) return

            // followCenter is false only for the camera stop caused by moveCamera in the address
            // event, so that move does not replace the chosen pickup with a geocoded one. The
            // reset after this block makes the skip last for a single stop.
            if (followCenter) {
                // Assumes the finished camera position is never null here.
                centerLatLng = cameraPosition!!.target
                centerLatLng?.let {
                    reverseGeocode(it.latitude, it.longitude)
                }
                mainMapPresenter.setLocationVisible(false)
            }
            followCenter = true
        }
    }

    /**
     * Results go to geocodeCallback, which writes pickupInfo; onFail does nothing, so a failed
     * lookup leaves the previous pickup in place.
     */
    private fun reverseGeocode(lat: Double, lon: Double) {
        geocodeSearch.reGeocodeQuery(lat, lon, 50f, EnumCoordType.AMAP, geocodeCallback)
    }

    private val geocodeCallback = object : IReGeocodeSearchedCallback {
        override fun onFail(i: Int, s: String) {
            //暂时用不到
        }

        override fun onSuccess(result: ReGeocodeAddressMsg) {
            // Until the nearby-service-point reply sets cityAllSearch, the pickup is cleared and
            // the departure text set to null even when the lookup found an address.
            if (!cityAllSearch) {
                //边界搜不到结果处理
                pickupInfo = null
                this@TaxiOrderPresenter.view.setDepartureText(null)
                return
            }
            // addressName and address both take the same geocoded text. cityCode and cityName come
            // from the result and later feed the order and the fare request.
            pickupInfo = PositionInfo().apply {
                latitude = result.latitude
                longitude = result.longitude
                addressName = result.address
                address = result.address
                cityCode = result.cityCode
                cityName = result.city
            }
            this@TaxiOrderPresenter.view.setDepartureText(pickupInfo?.addressName)
        }

    }
    /**
     * Index 0 is the leave-now option and index 1 the scheduled one. onOrderTypeChosen matches by
     * text, so the string compared there must stay equal to the first entry.
     */
    val timeOptions = arrayListOf("即刻出发", "预约出发")
    /**
     * City the user is booking in, seeded from the device location and updated by SelectCityEvent.
     * Its city name is compared against the onCity and offCity of route rules.
     */
    private var cityInfo = CityInfo()
    /**
     * Routes the user may book, empty until the route rule reply arrives. While empty, both
     * address buttons fall through to the city select page.
     */
    private var routeRules = ArrayList<RouteRuleResponse>()
    /**
     * Top-level fare nodes, each holding CostNode children. The list is rebuilt by every fare
     * reply, toggled by the selection events, and read at submission to collect ids.
     */
    private val rulesCostNodes = ArrayList<RulesCostNode>()
    /**
     * Order being built across the screen: passenger, addresses, time and selected ids all collect
     * here. resetOrder swaps in a fresh instance.
     */
    private var createRequest = PersonalUserCreateRequest()

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        val locationInfo = LocationManager.INSTANCE.locationInfo
        cityInfo.cityCode = locationInfo.cityCode
        cityInfo.city = locationInfo.cityName
        // Must be assigned before the camera listener is added next, because a camera stop calls
        // reverseGeocode on this lateinit field.
        geocodeSearch =
                (AppContext.getService("SERVICE_MAP") as IMap).geocodeSearch()
        mainMapPresenter.addCameraListener(mapCallback)
        this.view.setCallingState(routeSelected)
        // The passenger defaults to the signed-in user; resetOrder seeds the same two fields
        // again.
        createRequest.passengerPhone = status.userResponse.userId
        createRequest.passengers = status.userResponse.name
        //请求联系人信息
        requestLinkInfos()
        //请求接送点
        requestNearServicePoints()
        //请求可发布路线
        requestRouteRules(locationInfo)
        //请求是否有紧急联系人
        requestEmergencyContacts()
    }

    /**
     * 请求紧急联系人信息
     * 没添加，弹窗提示，可点击跳转页面
     */
    private fun requestEmergencyContacts() {
        val request = GetEmergencyContactRequest().apply {
            userAccount = status.userResponse.userId
        }
        GetEmergencyContactProtocol().request(
                request,
                EmergencyContactCallback()
        )
    }

    /**
     * 请求附近服务点
     */
    private fun requestNearServicePoints() {
        val locationInfo = LocationManager.INSTANCE.locationInfo
        // Position and city come from the current device location. A platform id is added only for
        // a signed-in user who has platform info.
        val request = NearServicePointRequest().apply {
            onCity = locationInfo.cityName
            lat = locationInfo.latitude
            lng = locationInfo.longitude
            if (status.isLoggedIn()) {
                status.userResponse.platformInfo?.let { platformId = it.platformID }
            }
        }
        NearServicePointProtocol().request(
                request,
                NearServicePointCallback()
        )
    }

    private fun requestRouteRules(
            locationInfo: PositionInfo
    ) {
        // The reply replaces routeRules. The location is the one read at view creation, so panning
        // the map does not fetch new rules.
        val request = InstantRouteRuleRequest()
        if (status.isLoggedIn()) {
            status.userResponse.platformInfo?.let { request.platformId = it.platformID }
            request.userPhone = status.userResponse.userId
        }
        request.lat = locationInfo.latitude
        request.lng = locationInfo.longitude
        RouteRuleProtocol().request(
                request,
                RouteRuleCallback()
        )
    }

    private fun requestRulesCost() {
        // Reads pickup and dropoff from createRequest rather than from pickupInfo and dropoffInfo.
        // It therefore relies on the address event having copied them in first; the only other
        // callers are time choices made with type 1.
        val request: RulesCostRequest = CreateInstantRulesCostRequest()
        request.accountStatus = createRequest.accountStatus
        request.onCityName = createRequest.onCity
        request.onAddress = createRequest.onAddress
        request.onAddrLat = createRequest.onAddrLat
        request.onAddrLng = createRequest.onAddrLng
        request.offAddressList = createRequest.offAddressList

        if (status.isLoggedIn()) {
            status.userResponse.platformInfo?.let { request.platformId = it.platformID }
            request.userPhone = status.userResponse.userId
        }

        RulesCostProtocol().request(
                request,
                RulesCostCallback()
        )
    }

    /**
     * Sends the current passenger count, name and phone so the view can show them; the choice
     * comes back through callDriver.
     */
    override fun onPassengerClick() {
        view.requestDriver(
                passengerCount,
                createRequest.passengers,
                createRequest.passengerPhone
        )
    }

    override fun refreshContent() {
        // With a route selected, this clears the order and keeps the screen; otherwise it calls
        // finish2.
        if (routeSelected) resetOrder() else finish2()
    }

    override fun onCloseClick() {
        // With a route, frames both addresses. Without one, re-centres on the device location at
        // zoom 16 and hides the location marker.
        if (routeSelected) {
            //选择路线后，显示路线全览
            if (pickupInfo == null || dropoffInfo == null) return
            pickupInfo?.let { pickup ->
                dropoffInfo?.let { dropoff ->
                    view.zoomToRoute(pickup, dropoff)
                }
            }
        } else {
            view.moveCamera(LocationManager.INSTANCE.locationInfo, 16f)
            mainMapPresenter.setLocationVisible(false)
        }
    }

    override fun onConfirmClick() {
        context.startActivity(SecurityCenterPresenter.createIntent(context))
    }

    override fun onResume() {
        super.onResume()
        // Cleared before requesting, so later resumes do not repeat the query.
        if (pendingContactRefresh) {
            pendingContactRefresh = false
            requestEmergencyContacts()
        }
    }

    /**
     * The reply's first entry supplies the group id for requestRunType.
     */
    private fun requestLinkInfos() {
        val request = UserLinkInfosRequest()
        request.groupType = 2
        request.userId = status.userResponse.userId
        UserLinkInfosProtocol().request(
                request,
                UserLinkInfosCallback()
        )
    }

    private fun requestRunType(groupId: Int) {
        val request = OnLineCarRunTypeRequest()
        request.groupId = groupId
        OnLineCarRunTypeProtocol().request(
                request,
                RunTypeCallback()
        )
    }

    /**
     * Returns the screen to the pick-a-pickup state. Map overlays and both addresses are dropped,
     * and a fresh createRequest is seeded with the signed-in user as passenger. The shown fare
     * list is emptied by passing the just-cleared rulesCostNodes.
     */
    private fun resetOrder() {
        followCenter = true
        routeSelected = false
        aMap?.clear()
        dropoffInfo = null
        pickupInfo = null
        createRequest = PersonalUserCreateRequest()
        createRequest.passengerPhone = status.userResponse.userId
        createRequest.passengers = status.userResponse.name
        rulesCostNodes.clear()
        view.setRulesCosts(rulesCostNodes)
        val locationInfo = LocationManager.INSTANCE.locationInfo
        // This camera move ends with followCenter true, so its stop geocodes the device location
        // into a new pickup.
        view.moveCamera(locationInfo, 16f)
        view.setCallingState(routeSelected)
        view.setPassengerText(getString(R.string.ry_taxi_select_passenger))
        mainMapPresenter.setLocationVisible(false)
    }

    private fun showTimePicker(position: Int) {
        // The bookable window runs from 10 to 4330 minutes after now, which is 72 hours past the
        // earliest slot. Submission checks the 10-minute lower bound again.
        val minTime = addMinutes(newCalendar(), 10)
        val maxTime = addMinutes(newCalendar(), 4330)
        // The year column appears only when the window crosses into a new year, for example a
        // picker opened in the last days of December whose end falls in January.
        val pickerType =
                if (sameYear(minTime, maxTime)) TimePickerView.Type.MONTH_DAY_HOUR_MIN else TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        TimePickerView.Builder(
                context
        ) { date, pickerView ->
            onTimeChosen(position, date, pickerView)
        }
                .setSubmitColor(
                        ContextCompat
                                .getColor(
                                        context,
                                        R.color.ry_primary_color
                                )
                )
                .setTitleColor(
                        ContextCompat
                                .getColor(
                                        context,
                                        R.color.ry_primary_color
                                )
                )
                .setCancelColor(
                        ContextCompat
                                .getColor(
                                        context,
                                        R.color.ry_color_666666_ff
                                )
                )
                .setTextColorCenter(
                        ContextCompat
                                .getColor(
                                        context,
                                        R.color.ry_color_333333_ff
                                )
                )
                .setType(pickerType)
                .setRangDate(minTime, maxTime)
                .setTitleText(getString(R.string.ry_charter_tv_select_time_hint))
                .setCyclic(false)
                .build()
                .show()
    }

    /**
     * Stores the chosen time in createRequest.useTime through formatDateTime and shows it as
     * month, day, hour and minute. The View parameter shadows the presenter's view, hence
     * this.view.
     */
    private fun onTimeChosen(
            position: Int,
            date: Date?,
            view: View?) {
        val useTime = formatDateTime(date)
        this.view.setTimeText(formatDate(date, "MM月dd日 HH:mm"))
        createRequest.useTime = useTime
        //更新计费规则
        if (position == 1) {
            requestRulesCost()
        }
    }

    /**
     * 选择接送点
     */
    override fun onRouteClick() {
        // Opens the pickup address page when any route rule starts in the current city, passing
        // the rules and the current pickup. Otherwise it opens city select with 0. While
        // routeRules is still empty, this always goes to city select.
        for (routeRule in routeRules) {
            if (routeRule.onCity == cityInfo.city) {
                context.startActivity(
                        ChooseAddressPresenterImpl.buildIntent(
                                context,
                                "TYPE_GET_ON",
                                cityInfo,
                                routeRules,
                                pickupInfo
                        )
                )
                return
            }
        }
        context.startActivity(
                CitySelectPresenter.createIntent(
                        context,
                        0,
                        true,
                        routeRules,
                        pickupInfo
                )
        )
    }

    /**
     * Needs a pickup first. The dropoff page opens when any rule's offCity equals the current city
     * name; otherwise city select opens with 1.
     */
    override fun onSettingClick() {
        //未选择上车地址
        if (pickupInfo == null) {
            ToastUtils.toast("请先选择上车地址")
            return
        }
        //判断是否可以跳转选择地址页
        for (routeRule in routeRules) {
            if (routeRule.offCity == cityInfo.city) {
                context.startActivity(
                        ChooseAddressPresenterImpl.buildIntent(
                                context,
                                "TYPE_GET_OFF",
                                cityInfo,
                                routeRules,
                                pickupInfo
                        )
                )
                return
            }
        }
        context.startActivity(
                CitySelectPresenter.createIntent(
                        context,
                        1,
                        true,
                        routeRules,
                        pickupInfo
                )
        )
    }

    /**
     * Result of the address pages. Nothing is built until both pickup and dropoff are set; the
     * first one chosen only updates its own field, and a pickup also moves the camera.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        //选择地址后不需要移动地图中心点，否则会触发地址填充
        followCenter = false
        // Any type other than the pickup type is taken as a dropoff.
        if (event?.type == "TYPE_GET_ON") {
            pickupInfo = event?.positionInfo
            //刷新上车地址
            pickupInfo?.let {
                view.setDepartureText(it.addressName)
                view.moveCamera(it, 16f)
            }
        } else {
            dropoffInfo = event?.positionInfo
        }
        //上车地址和下车地址都不为空  画路线
        if (pickupInfo != null && dropoffInfo != null) {
            // From here, camera stops are ignored and refreshContent resets rather than closes.
            // Pickup fields and a single-entry dropoff list go into createRequest, which
            // requestRulesCost reads next.
            routeSelected = true
            view.setCallingState(routeSelected)
            mainMapPresenter.setLocationVisible(true)
            createRequest.onCity = pickupInfo?.cityName
            createRequest.onAddress = pickupInfo?.addressName
            createRequest.onAddrLat = pickupInfo?.latitude
            createRequest.onAddrLng = pickupInfo?.longitude
            val offAddressLists = ArrayList<OffAddressList>()
            val offAddressList = OffAddressList()
            offAddressList.cityId = dropoffInfo?.cityCode
            offAddressList.cityName = dropoffInfo?.cityName
            offAddressList.address = dropoffInfo?.addressName
            offAddressList.addrLat = dropoffInfo?.latitude
            offAddressList.addrLng = dropoffInfo?.longitude
            offAddressLists.add(offAddressList)
            createRequest.offAddressList = offAddressLists
            val calendar = newCalendar()
            // useTime defaults to now with the seconds field set to 10, for example 14:05:37
            // becomes 14:05:10. A later time pick overwrites it.
            calendar.set(Calendar.SECOND, 10)
            createRequest.useTime = formatCalendarDefault(calendar)
            requestRulesCost()
        }
    }

    /**
     * Called back with the passenger chosen through requestDriver. The label shows the prefix plus
     * the phone, not the name.
     */
    override fun callDriver(type: Int,
                            name: String,
                            phone: String) {
        passengerCount = type
        createRequest.passengers = name
        createRequest.passengerPhone = phone
        view.setPassengerText("代叫${createRequest.passengerPhone}")
    }


    /**
     * Fetched when a CostRulesEvent names an order service. Vehicle type and model id are fixed
     * here, and the reply opens a rules dialog.
     */
    private fun requestCostRules(orderService: String) {
        val request = CostRulesRequest()
        request.orderService = orderService
        request.userMobile = status.userResponse.userId
        request.vehicleType = "ONLINE"
        request.vehicleModelId = 2
        CostRulesProtocol().request(
                request,
                CostRulesCallback()
        )
    }

    /**
     * Submits the order after three gates. An emergency contact must exist, or the add dialog is
     * shown. The recording authorization type must not be 0, or the prompt page opens. For
     * scheduled orders, useTime must still be at least 600 seconds ahead.
     */
    override fun onTimeClick() {
        if (emergencyState == 0) {
            context.let {
                AddEmergencyContactDialog(it)
                        .showWithCallback(object : AddEmergencyContactDialog.ConfirmCallback {
                            override fun onConfirm(gotoAdd: Boolean) {
                                // gotoAdd true makes the next onResume re-query contacts.
                                pendingContactRefresh = gotoAdd
                            }

                        })
            }
            return
        }
        if (status.userResponse.recordingAuthorizationType == 0) {
            context.startActivity(RecordingPromptActivity.createIntent(context))
            return
        }
        // The user's phone and payModel 5 are set on every submission.
        createRequest.userPhone = status.userResponse.userId
        createRequest.payModel = 5
        // Leave-now orders get a fresh useTime at submission, so any earlier time value is
        // replaced.
        if (orderType == 0) {
            //即刻出发
            createRequest.isAudit = false
            val calendar = newCalendar()
            calendar.set(Calendar.SECOND, 10)
            createRequest.useTime = formatCalendarDefault(calendar)
        } else {
            //预约出发
            RyLog.e("预约时间${createRequest.useTime}")
            // Slashes in useTime become dashes before secondsUntil. Under 600 seconds, that is 10
            // minutes, the user must pick again. For example, a slot picked at the 10-minute
            // minimum and submitted a minute later has about 540 seconds left and is rejected.
            if (secondsUntil(
                            createRequest.useTime?.replace(
                                    "/",
                                    "-"
                            )
                    ) < 600
            ) {
                ToastUtils.toast("请重新选择用车时间")
                return
            }
            // A scheduled order is booked for the signed-in user, replacing any passenger set by
            // callDriver.
            createRequest.passengerPhone = status.userResponse.userId
            createRequest.passengers = status.userResponse.name
        }

        // The id lists are cleared first, so a repeated submission rebuilds them from the current
        // selections.
        createRequest.leasesCompanyIds.clear()
        createRequest.vehicleModelIds.clear()
        createRequest.orderServiceList.clear()
        // Walks every selected CostNode and adds its company id, model id and order service to
        // createRequest, each only once. For example, two selected costs from one company with
        // different models give one company id and two model ids. Company id and order service
        // must be non-null on any selected cost.
        for (costRulesTopNode in rulesCostNodes) {
            val childNodes = costRulesTopNode.childNode
            if (childNodes != null) {
                for (node in childNodes) {
                    val costNode = node as CostNode
                    if (costNode.isSelected) {
                        val cost = costNode.cost
                        //服务车企
                        if (createRequest.leasesCompanyIds
                                        .none { it == cost.leasesCompanyId }
                        ) {
                            createRequest.leasesCompanyIds.add(cost.leasesCompanyId!!)
                        }
                        //车型
                        if (createRequest.vehicleModelIds
                                        .none { it == cost.vehicleModelId.toString() }
                        ) {
                            createRequest.vehicleModelIds.add(cost.vehicleModelId.toString())
                        }
                        //订单类型
                        if (createRequest.orderServiceList
                                        .none { it == cost.orderService }
                        ) {
                            createRequest.orderServiceList.add(cost.orderService!!)
                        }
                    }
                }
            }
        }
        // With no selected cost there is no company id, so nothing is sent.
        if (createRequest.leasesCompanyIds.isEmpty()) {
            ToastUtils.toast("请选择服务车企")
            return
        }
        // The under fields take the device location at submission, which can differ from the
        // pickup address.
        val locationInfo = LocationManager.INSTANCE.locationInfo
        createRequest.underAddress = locationInfo.addressName
        createRequest.underLat = locationInfo.latitude
        createRequest.underLng = locationInfo.longitude
        createRequest.underCity = locationInfo.cityName
        UserCreateProtocol().request(
                createRequest,
                UserCreateCallback()
        )
    }

    /**
     * Shows the two time options. type is passed through to the choice handler and decides whether
     * fares are refreshed.
     */
    override fun onTypeSelected(type: Int) {
        SelectorDialog(context, timeOptions).also {
            it.setItemClickListener { position ->
                onOrderTypeChosen(type, position)
            }
        }.display()
    }

    private fun onOrderTypeChosen(
            type: Int,
            position: Int) {
        // Leave-now updates the time text at once. The scheduled option sets orderType 1, and its
        // text is written only once a time is picked.
        if (timeOptions[position] == "即刻出发") {
            orderType = 0
            view.setTimeText(timeOptions[position])
            //更新计费规则
            if (type == 1) {
                requestRulesCost()
            }
        } else {
            orderType = 1
            showTimePicker(type)
        }
    }

    /**
     * Copies only code and name into the existing cityInfo, the same object passed to the address
     * pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCityEvent) {
        cityInfo.cityCode = event.cityInfo.cityCode
        cityInfo.city = event.cityInfo.city
    }

    /**
     * Toggling a top node forces every child to its new state, so all fares under one rule are
     * picked or dropped together. The view redraws from the same node objects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectRulesCostEvent) {
        val costRulesTopNode = event.rulesCostBaseNode
        if (costRulesTopNode != null) {
            costRulesTopNode.isSelected = !costRulesTopNode.isSelected
            val childNodes = costRulesTopNode.childNode
            if (childNodes != null) {
                for (node in childNodes) {
                    (node as CostNode).isSelected = costRulesTopNode.isSelected
                }
            }
        }
        view.refreshRulesCost()
    }

    /**
     * After one child is toggled, every top node is recomputed as selected only when all its
     * children are. For example, with three children all on, turning one off clears the parent,
     * and turning it back on sets it again. A top node without children ends up selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectRulesCostDetailsEvent) {
        val costNode = event.rulesCostSecondNode
        if (costNode != null) {
            costNode.isSelected = !costNode.isSelected
        }
        for (costRulesTopNode in rulesCostNodes) {
            var allSelected = true
            val childNodes = costRulesTopNode.childNode
            if (childNodes != null) {
                for (node in childNodes) {
                    val secondNode = node as CostNode
                    if (!secondNode.isSelected) {
                        allSelected = false
                        break
                    }
                }
            }
            costRulesTopNode.isSelected = allSelected
        }
        view.refreshRulesCost()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: CostRulesEvent) {
        requestCostRules(event.orderService)
    }

    /**
     * 紧急联系人请求回调
     */
    private inner class EmergencyContactCallback :
            RequestCallback<BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>>() {
        /**
         * Only an empty list gives 0; a reply carrying no list gives 1.
         */
        override fun onSuccess(response: BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>) {
            //未添加紧急联系人时为0
            emergencyState = if (response.result?.size == 0) 0 else 1
        }
    }

    /**
     * 附近服务点请求回调
     */
    private inner class NearServicePointCallback :
            RequestCallback<BaseJsonResponse<NearServicePointResponse>>() {
        /**
         * Sets cityAllSearch and repeats the reverse geocode for the last camera centre, because a
         * lookup made before this reply would have cleared the pickup.
         */
        override fun onSuccess(response: BaseJsonResponse<NearServicePointResponse>) {
            response.result?.let {
                cityAllSearch = it.cityAllSearch
                centerLatLng?.let { latLng ->
                    reverseGeocode(latLng.latitude, latLng.longitude)
                }
            }
        }
    }

    private inner class UserLinkInfosCallback :
            RequestCallback<BaseJsonResponse<ArrayList<UserLinkInfosResponse>>>() {
        /**
         * Only the first entry is kept. An empty or missing list leaves linkInfo null and skips
         * the run type request.
         */
        override fun onSuccess(response: BaseJsonResponse<ArrayList<UserLinkInfosResponse>>) {
            response.result?.let {
                if (it.isNotEmpty()) {
                    linkInfo = it[0]
                    linkInfo?.let { info -> requestRunType(info.groupId) }
                }
            }
        }
    }

    private inner class RouteRuleCallback :
            RequestCallback<BaseJsonResponse<ArrayList<RouteRuleResponse>>>() {
        /**
         * A reply without a result keeps the previous rules.
         */
        override fun onSuccess(response: BaseJsonResponse<ArrayList<RouteRuleResponse>>) {
            response.result?.let {
                routeRules = it
            }
        }
    }

    private inner class CostRulesCallback :
            RequestCallback<BaseJsonResponse<ArrayList<CostRulesResponse>>>() {
        /**
         * An empty list shows a toast; a missing list shows nothing.
         */
        override fun onSuccess(response: BaseJsonResponse<ArrayList<CostRulesResponse>>) {
            response.result?.let {
                if (it.isNotEmpty()) {
                    CostRulesDialog(context).showRules(it)
                } else {
                    ToastUtils.toast("暂无计费规则")
                }
            }

        }

    }

    private inner class RunTypeCallback :
            RequestCallback<BaseJsonResponse<ArrayList<*>>>() {
        override fun onSuccess(response: BaseJsonResponse<ArrayList<*>>) {

        }
    }

    /**
     * 创建用车请求
     */
    private inner class UserCreateCallback :
            RequestCallback<BaseJsonResponse<UserCreateResponse>>() {
        /**
         * On code 1, the order detail page opens with the returned order number and this screen
         * closes through finish2. Any other code shows the server message.
         */
        override fun onSuccess(response: BaseJsonResponse<UserCreateResponse>) {
            if (response.code == 1) {
                response.result?.let {
                    context.startActivity(
                            OfficialVehiclesOrderDetailPresenter.newIntent(
                                    context,
                                    it.orderNo
                            )
                    )
                    //销毁页面
                    finish2()
                }
            } else {
                ToastUtils.toast(response.getMessage())
            }
        }

        /**
         * Asks the base callback to show error toasts for order creation.
         */
        override fun shouldShowErrorToast(): Boolean {
            return true
        }
    }

    /**
     * 计费规则回调，绘制路线
     */
    private inner class RulesCostCallback :
            RequestCallback<BaseJsonResponse<ArrayList<RulesCostResponse>>>() {
        /**
         * Each reply replaces the whole fare tree, so earlier selections are lost and every node
         * starts selected again.
         */
        override fun onSuccess(response: BaseJsonResponse<ArrayList<RulesCostResponse>>) {
            rulesCostNodes.clear()
            var steps: ArrayList<Steps>? = null
            var mile = 0.0
            var time = 0
            // Every rule and every cost starts out selected. mile and time are taken from the
            // first cost of the first rule, the same rule that supplies the route steps.
            // The route steps come only from the first rule; if that rule has none, no route is
            // drawn.
            response.result?.forEachIndexed { costRuleIndex, costRule ->
                val costList = costRule.costList
                val costNodes: ArrayList<BaseNode> = ArrayList()

                costList?.forEachIndexed { costIndex, cost ->
                    //取第一条计费数据的里程和预计时长
                    if (costRuleIndex == 0 && costIndex == 0) {
                        cost.mileage?.let { mile = it.toDouble() }
                        cost.exceptMin?.let { time = it.toInt() }
                    }
                    val costNode = CostNode(cost)
                    costNode.isSelected = true
                    costNodes.add(costNode)
                }
                val costRulesTopNode =
                        RulesCostNode(
                                costRule,
                                costNodes
                        )
                costRulesTopNode.isSelected = true
                rulesCostNodes.add(costRulesTopNode)
                if (costRuleIndex == 0) {
                    steps = costRule.steps
                }
            }
            // The route is drawn only if both addresses are still set when the reply arrives;
            // after a reset in between, the map stays clear.
            steps?.takeIf { pickupInfo != null && dropoffInfo != null }?.let {
                view.drawRoute(
                        it,
                        pickupInfo?.addressName,
                        dropoffInfo?.addressName,
                        mile,
                        time
                )
                // Reached only when steps is non-null and both pickup and dropoff are still set.
                view.zoomToRoute(pickupInfo!!, dropoffInfo!!)
            }
            // The view gets a new list holding the same node objects, so selection changes made
            // through rulesCostNodes show once refreshRulesCost runs.
            view.setRulesCosts(ArrayList(rulesCostNodes))
        }

        /**
         * Fare requests run without a loading indicator.
         */
        override fun shouldShowLoading(): Boolean {
            return false
        }
    }

    companion object IntentFactory {
        /**
         * Builds an explicit intent for PersonalCallCarActivity; the context may be null.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, PersonalCallCarActivity::class.java)
        }
    }
}
