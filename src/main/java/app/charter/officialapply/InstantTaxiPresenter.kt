/*
 * Drives the screen for applying for an official-use taxi: it reads pickup, destination, group and
 * order number from the launching intent, follows the map camera to fill a missing pickup by
 * reverse geocoding, and finally submits a CreateInstantUseTaxiRequest. onViewCreated starts three
 * lookups (service points, route rules, emergency contacts), and their callbacks store flags and
 * lists that later gate navigation and submission. prepareInstantRequest switches into onTrip
 * mode, copies the addresses and departure time into instantRequest and asks for fare quotes.
 * RulesCostCallback turns those quotes into a selectable tree and draws the route. EventBus
 * handlers update addresses, city and selection state, and resetOverlay gathers the selected cost
 * nodes and submits the order; the shared flags onTrip and cameraMoveEnabled decide whether a
 * camera move may rewrite the pickup.
 */
package app.charter.officialapply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CreateInstantRulesCostRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CreateInstantUseTaxiRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.NearServicePointRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.RouteRuleRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.NearServicePointResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RouteRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RulesCostResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.CostRulesRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.CreateInstantUseTaxiProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.NearServicePointProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.RouteRuleProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.RulesCostProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.CostRulesProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.GetEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesApplyToCallTaxiActivity
import com.draritra.taxi.ry_trip_customer.show.impl.official.bean.PassengerInfo
import com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter.OfficialVehiclesOrderDetailPresenter
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.CostRulesEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectRulesCostDetailsEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectRulesCostEvent
import com.draritra.taxi.ry_trip_customer.show.impl.user.RecordingPromptActivity
import com.briroria.draritra.coach.client.lib3rd_map.IMap
import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType
import com.briroria.draritra.coach.client.lib3rd_map.bean.ReGeocodeAddressMsg
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IReGeocodeSearchedCallback
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.address.presenter.SecurityCenterPresenter
import app.city.select.presenter.CitySelectPresenter
import app.common.ui.LocationManager
import app.common.ui.MapCameraListener
import app.init.AppContext
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.online.rules.CostNode
import app.online.rules.RulesCostNode
import app.map.view.MapView
import app.trip.order.view.RouteDrawListView
import app.trip.order.view.StatusOverlayView
import app.ui.dialog.AddEmergencyContactDialog
import app.ui.dialog.CostRulesDialog
import app.ui.dialog.SelectorDialog
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import java.util.Calendar

class InstantTaxiPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : ContentPresenter<RouteDrawListView>(control, view), StatusOverlayView {
    // region Inner Classes
    inner class RouteRuleCallback : RequestCallback<BaseJsonResponse<ArrayList<RouteRuleResponse>>>() {
        /**
         * Keeps the previous list when the result is null, so refreshOverlay and clearOverlay work
         * from the last good route rules, or from the empty default.
         */
        override fun onResponse(response: BaseJsonResponse<ArrayList<RouteRuleResponse>>) {
            response.result?.let { routeRules = it }
        }
    }

    inner class NearServicePointCallback : RequestCallback<BaseJsonResponse<NearServicePointResponse>>() {
        override fun onResponse(response: BaseJsonResponse<NearServicePointResponse>) {
            // Stores the city search flag before re-geocoding, so a map center recorded before
            // this response arrived is judged again under the new flag by geocodeCallback.
            response.result?.apply {
                this@InstantTaxiPresenter.cityAllSearch = this.cityAllSearch
                lastCenter?.let { reGeocode(it.latitude, it.longitude) }
            }
        }
    }

    inner class EmergencyContactCallback : RequestCallback<BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>>() {
        override fun onResponse(response: BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>) {
            // Stored as 0 or 1 and read by resetOverlay, where 0 forces the add-contact dialog; a
            // null result is not size 0, so it is stored as 1.
            hasEmergencyContact = if (response.result?.size == 0) 0 else 1
        }
    }

    inner class CreateInstantCallback : RequestCallback<BaseJsonResponse<String>>() {
        override fun onResponse(response: BaseJsonResponse<String>) {
            // Only code 1 counts as created: the detail screen opens with the orderNo taken from
            // the launching intent and this screen closes; any other code shows the server
            // message.
            if (response.code == 1) {
                context.startActivity(OfficialVehiclesOrderDetailPresenter.createIntent(context, orderNo))
                finish2()
            } else
                ToastUtils.toast(response.getMessage())
        }

        override fun shouldShowErrorToast(): Boolean = true
    }

    inner class RulesCostCallback : RequestCallback<BaseJsonResponse<ArrayList<RulesCostResponse>>>() {
        override fun onResponse(response: BaseJsonResponse<ArrayList<RulesCostResponse>>) {
            // Rebuilds the tree from scratch on every quote response, and every parent and child
            // starts selected, so a fresh quote resets any earlier deselection.
            costRuleNodes.clear()
            var routeSteps: ArrayList<Steps>? = null
            var mileage = 0.0
            var exceptMin = 0
            // For each rule group, only its first cost supplies mileage and expected minutes, so a
            // later group overwrites the values from an earlier one; with groups A (first cost 12
            // km) and B (first cost 15 km), the route label shows 15 km. Route steps come only
            // from the group at index 0.
            response.result?.forEachIndexed { index, rules ->
                val costs = ArrayList<BaseNode>()
                rules.costList?.let {
                    for ((i, c) in it.withIndex()) {
                        if (i == 0) {
                            c.mileage?.let { value -> mileage = value.toDouble() }
                            c.exceptMin?.let { value -> exceptMin = value.toInt() }
                        }
                        val costNode = CostNode(c)
                        costNode.isSelected = true
                        costs.add(costNode)
                    }
                }

                val rulesCostNode = RulesCostNode(rules, costs)
                rulesCostNode.isSelected = true
                costRuleNodes.add(rulesCostNode)
                if (index == 0)
                    routeSteps = rules.steps
            }

            // Without steps from the first group, no route or segment is drawn, but the cost tree
            // below is still shown.
            routeSteps?.let { list ->
                view2.drawStepList(
                    list,
                    startPosition?.addressName,
                    endPosition?.addressName,
                    mileage,
                    exceptMin
                )
                // Either position may have been cleared since this request was sent, so the
                // segment is drawn only when both are still set.
                startPosition?.let { start -> endPosition?.let { end -> view2.drawRouteSegment(start, end) } }
            }

            // Copies into a BaseNode list for the view; the nodes themselves are shared, so
            // selection changes made through events also change costRuleNodes.
            val nodes = ArrayList<BaseNode>(costRuleNodes)
            view2.showTreeNodes(nodes)
        }

        /**
         * Quotes load quietly, without the loading indicator the other requests may show.
         */
        override fun shouldShowLoading(): Boolean = false
    }

    inner class CostRulesCallback : RequestCallback<BaseJsonResponse<ArrayList<CostRulesResponse>>>() {
        override fun onResponse(response: BaseJsonResponse<ArrayList<CostRulesResponse>>) {
            response.result?.apply {
                // An empty non-null list shows a "no fare rules" toast, while a null result does
                // nothing.
                if (this.size > 0)
                    CostRulesDialog(context).showRules(this)
                else
                    ToastUtils.toast("暂无计费规则")
            }
        }
    }
    // endregion

    // region Local Field
    companion object Launcher {
        private const val KEY_START_POSITION = "KEY_START_POSITION"
        private const val KEY_END_POSITION = "KEY_END_POSITION"
        private const val KEY_GROUP_ID = "KEY_GROUP_ID"
        private const val KEY_ORDER_NO = "KEY_ORDER_NO"
        private const val KEY_PASSENGER_INFO = "KEY_PASSENGER_INFO"

        /**
         * Builds the launch intent for this screen under the same keys that onViewCreated reads
         * back; passengerInfo may be left null, and onViewCreated then falls back to the logged-in
         * user.
         */
        fun createIntent(
            context: Context,
            startPosition: PositionInfo,
            endPosition: PositionInfo,
            groupId: String?,
            orderNo: String?,
            passengerInfo: PassengerInfo? = null
        ): Intent {
            return Intent(context, OfficialVehiclesApplyToCallTaxiActivity::class.java).apply {
                putExtra(KEY_START_POSITION, startPosition)
                putExtra(KEY_END_POSITION, endPosition)
                putExtra(KEY_GROUP_ID, groupId)
                putExtra(KEY_ORDER_NO, orderNo)
                putExtra(KEY_PASSENGER_INFO, passengerInfo)
            }
        }
    }

    /**
     * Set only in onMapReady, so any use before the map is ready is skipped through the safe call.
     */
    private var aMap: AMap? = null

    /**
     * Fetched once from the host activity's presenter registry and cast to MapView; it supplies
     * camera listener registration and the visibility of the location layer.
     */
    private val mapPresenter =
        activityHost.activity.getPresenter(MapView::class.java) as MapView

    private var startPosition: PositionInfo? = null
    private var endPosition: PositionInfo? = null
    private var groupId: String? = null
    private var orderNo: String? = null
    private var passengerInfo: PassengerInfo? = null


    private lateinit var geocodeSearch: IGeocodeSearch
    //是否在行程中 打开详情后这个值设为true，关闭详情设为false
    private var onTrip = false
    /**
     * Comes from NearServicePointCallback and stays false until that response arrives; while
     * false, every successful reverse geocode clears the pickup.
     */
    private var cityAllSearch = false
    /**
     * The last settled camera center, kept so the service-point response can re-geocode it.
     */
    private var lastCenter: LatLng? = null
    /**
     * 0 means the account has no emergency contact and 1 means it has one or more; the value
     * starts at 0 until the contact lookup answers.
     */
    private var hasEmergencyContact = 0
    /**
     * Set from the emergency-contact dialog's callback flag; when true, the next onResume fetches
     * contacts again once and then clears it.
     */
    private var locationPermissionGranted = false
    /**
     * Turned false before a programmatic camera move to a chosen address, so the camera stop that
     * follows does not re-geocode; onCameraChangeFinish sets it back to true after each stop, so
     * one move is suppressed at most.
     */
    private var cameraMoveEnabled = true

    /**
     * The city used to match route rules in refreshOverlay and clearOverlay; it starts from the
     * current location and is replaced by SelectCityEvent.
     */
    private var cityInfo = CityInfo()
    private var routeRules = ArrayList<RouteRuleResponse>()
    /**
     * Parent nodes of the fare tree, shared by the quote callback, the two selection events and
     * resetOverlay, which reads which children are selected.
     */
    private val costRuleNodes = ArrayList<RulesCostNode>()
    /**
     * A single request object filled step by step: passengers in onViewCreated and
     * showOverlayMessage, addresses and time in prepareInstantRequest or the time picker, and
     * company, model and service lists in resetOverlay.
     */
    private var instantRequest = CreateInstantUseTaxiRequest()

    private val mapCallback = object : MapCameraListener() {
        override fun onMapReady(aMap: AMap) {
            this@InstantTaxiPresenter.aMap = aMap
            // Clears old overlays before attaching, then centers at zoom 16 on the pickup, or on
            // the current location when there is no pickup.
            aMap.clear()
            view2.attachMap(aMap)
            if(startPosition != null ){
                startPosition?.let {
                    view2.animateCameraTo(it, 16f)
                }
            }else {
                LocationManager.INSTANCE.locationInfo.apply {
                    view2.animateCameraTo(this, 16f)
                }
            }
            // The location layer shows only while onTrip is true.
            mapPresenter.setLocationVisible(onTrip)
        }

        override fun onCameraChange(position: CameraPosition?) {
            super.onCameraChange(position)
        }

        override fun onCameraChangeFinish(position: CameraPosition?) {
            super.onCameraChangeFinish(position)
            // While a trip preview is shown, camera moves never change the pickup.
            if (onTrip) return
            if (cameraMoveEnabled) {
                // The listener relies on a non-null position here, and each settled center is
                // re-geocoded before the location layer is hidden.
                lastCenter = position!!.target
                lastCenter?.let { reGeocode(it.latitude, it.longitude) }
                mapPresenter.setLocationVisible(false)
            }
            cameraMoveEnabled = true
        }
    }

    private val geocodeCallback = object : IReGeocodeSearchedCallback {
        // Failures are ignored, so the pickup and title keep their previous values.
        override fun onFail(rCode: Int, errMsg: String) {}
        override fun onSuccess(reGeocodeResult: ReGeocodeAddressMsg) {
            // If the city is not searchable, any pickup is dropped and the title is blanked, so
            // clearOverlay then refuses to choose a destination.
            if (!cityAllSearch) {
                startPosition = null
                view2.showListTitle("")
                return
            }
            // Fills the pickup only when none is set; once a pickup exists, panning the map leaves
            // it unchanged until something clears it.
            if (startPosition == null) {
                startPosition = PositionInfo().apply {
                    latitude = reGeocodeResult.latitude
                    longitude = reGeocodeResult.longitude
                    addressName = reGeocodeResult.address
                    address = reGeocodeResult.address
                    cityCode = reGeocodeResult.cityCode
                    cityName = reGeocodeResult.city
                }
                view2.showListTitle(reGeocodeResult.address)
            }
        }
    }

    /**
     * Starts at 1 and is replaced by the value passed to showOverlayMessage; showAlert passes it
     * on to the passenger view.
     */
    private var passengerType = 1
    /**
     * True means leave now; prepareInstantRequest then sets useTime to the current time plus ten
     * minutes, while false keeps the time chosen in the picker.
     */
    private var isNowDeparture = true

    override fun showAlert() {
        view2.showListMessage(passengerType, instantRequest.passengers, instantRequest.passengerPhone)
    }

    override fun refreshContent() {
        // When a trip preview is open, this leaves it: the map is cleared, the camera returns to
        // the pickup and the layer is hidden; otherwise the screen closes.
        if (onTrip) {
            onTrip = false
            aMap?.clear()
            startPosition?.let {
                // Re-enabled so the camera stop after this animation is geocoded as usual.
                cameraMoveEnabled = true
                view2.animateCameraTo(it, 16f)
            }
            view2.setLayerVisible(onTrip)
        } else {
            finish2()
        }
    }

    // endregion

    // region View Method
    override fun showKeepAlive() {
        val items = arrayListOf<String>().apply {
            add("即刻出发")
            add("预约出发")
        }
        val dialog = SelectorDialog(context, items)
        // Index 0 is leave now and rebuilds the preview at once; any other index opens the time
        // picker, which rebuilds it after a time is picked.
        dialog.setItemClickListener {
            if (it == 0) {
                isNowDeparture = true
                view2.showSwitchItem("即刻出发", isNowDeparture)
                prepareInstantRequest()
            } else {
                showTimePicker()
            }
        }
        dialog.display()
    }
    // endregion

    // region Request
    fun requestCostRules(orderService: String?) {
        val request = CostRulesRequest()
        // A null service becomes an empty string, and the user id is sent as the mobile, with
        // fixed vehicle type ONLINE and model 2.
        request.orderService = orderService ?: ""
        request.userMobile = status.userResponse.userId ?: ""
        request.vehicleType = "ONLINE"
        request.vehicleModelId = 2
        CostRulesProtocol().request(request, CostRulesCallback())
    }

    fun requestEmergencyContacts() {
        val request = GetEmergencyContactRequest()
        request.userAccount = status.userResponse.userId
        GetEmergencyContactProtocol().request(request, EmergencyContactCallback())
    }

    fun requestNearServicePoints() {
        val request = NearServicePointRequest()
        // Uses the device's current location, not the map center, to ask which service points are
        // near.
        with(LocationManager.INSTANCE.locationInfo) {
            request.onCity = cityName
            request.lat = latitude
            request.lng = longitude
        }
        if (status.isLoggedIn())
            status.userResponse.platformInfo?.let { request.platformId = it.platformID }
        NearServicePointProtocol().request(request, NearServicePointCallback())
    }

    fun requestRouteRules() {
        val request = RouteRuleRequest()
        // The platform and phone are attached only for a logged-in user; otherwise the request
        // goes out without them.
        if (status.isLoggedIn()) {
            status.userResponse.platformInfo?.let { request.platformId = it.platformID }
            request.userPhone = status.userResponse.userId
        }
        RouteRuleProtocol().request(request, RouteRuleCallback())
    }
    // endregion

    // region Method Request
    fun prepareInstantRequest() {
        // A missing pickup or destination stops here with a toast, before any state changes.
        if (startPosition == null) {
            ToastUtils.toast("请选择出发地址")
            return
        }

        if (endPosition == null) {
            ToastUtils.toast("请选择目的地")
            return
        }

        val nodes = ArrayList<BaseNode>()
        // Empties the fare tree so old quotes are not shown while the new ones load.
        view2.showTreeNodes(nodes)

        if (startPosition == null || endPosition == null) return

        // Entering onTrip freezes the pickup against camera moves and shows the trip layer and
        // location.
        onTrip = true
        view2.setLayerVisible(onTrip)
        mapPresenter.setLocationVisible(true)
        instantRequest.onCity = startPosition!!.cityName
        instantRequest.onAddress = startPosition!!.addressName
        instantRequest.onAddrLat = startPosition!!.latitude
        instantRequest.onAddrLng = startPosition!!.longitude

        // Only one drop-off is sent, built from the current destination.
        val lists = ArrayList<OffAddressList>()
        lists.add(
            OffAddressList().apply {
                cityId = endPosition?.cityCode
                cityName = endPosition?.cityName
                address = endPosition?.addressName
                addrLat = endPosition?.latitude
                addrLng = endPosition?.longitude
            }
        )
        instantRequest.offAddressList = lists

        // Leave now means the current time plus ten minutes; at 14:05 useTime becomes 14:15 in
        // DateUtils' default format.
        val calendar = DateUtils.newCalendar()
        calendar.add(Calendar.MINUTE, 10)
        if (isNowDeparture) instantRequest.useTime = DateUtils.formatCalendarDefault(calendar)
        // The quote reads the address fields filled just above, so it must run after them.
        requestRulesCost()

        if (isNowDeparture) {
            val nowCalendar = DateUtils.newCalendar()
            nowCalendar.add(Calendar.MINUTE, 10)
            instantRequest.useTime = DateUtils.formatCalendarDefault(nowCalendar)
        }
    }

    fun requestRulesCost() {
        val request = CreateInstantRulesCostRequest()
        request.accountStatus = 1
        request.passengerCount = 1
        // Relies on the group id from the launching intent; the quote's own use time is now plus
        // ten seconds, formatted yyyy/MM/dd HH:mm:ss, whatever instantRequest.useTime holds.
        request.groupId = groupId!!
        request.onCityName = instantRequest.onCity
        request.onAddress = instantRequest.onAddress
        request.onAddrLat = instantRequest.onAddrLat
        request.onAddrLng = instantRequest.onAddrLng
        request.offAddressList = instantRequest.offAddressList
        request.useTime =
            DateUtils.formatCalendarLocale(DateUtils.addSeconds(DateUtils.newCalendar(), 10), "yyyy/MM/dd HH:mm:ss")
        if (status.isLoggedIn()) {
            status.userResponse.platformInfo?.let { request.platformId = it.platformID }
            request.userPhone = status.userResponse.userId
        }

        RulesCostProtocol().request(request, RulesCostCallback())
    }
    // endregion

    // region Override
    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        // Intent extras are read here, so every field that depends on them is set before the map
        // and network callbacks can fire.
        val activity = context as Activity
        activity.intent.apply {
            startPosition = getSerializableExtra(KEY_START_POSITION) as PositionInfo//出发地址
            endPosition = getSerializableExtra(KEY_END_POSITION) as PositionInfo//到达地址
            groupId = getStringExtra(KEY_GROUP_ID)
            orderNo = getStringExtra(KEY_ORDER_NO)
            instantRequest.orderNo = orderNo
            // With no passenger extra, the logged-in user becomes the passenger, using name, user
            // id as phone, and type 1.
            passengerInfo = getSerializableExtra(KEY_PASSENGER_INFO) as PassengerInfo?
                ?: PassengerInfo(status.userResponse.name, status.userResponse.userId, 1)
        }

        passengerInfo?.apply {
            view2.showListTip(passengerInfo!!.phone)
            instantRequest.passengers = this.name
            instantRequest.passengerPhone = this.phone
        }

        with(LocationManager.INSTANCE.locationInfo) {
            cityInfo.cityCode = cityCode
            cityInfo.city = cityName
        }

        // The map service is looked up by name from the app context and supplies the
        // reverse-geocode engine that reGeocode uses.
        val map = AppContext.getService("SERVICE_MAP") as IMap
        geocodeSearch = map.geocodeSearch()

        // Registered after the positions are read, so onMapReady can center on a pickup passed in
        // the intent.
        mapPresenter.addCameraListener(mapCallback)
        if (startPosition != null)
            view2.showListTitle(startPosition?.addressName!!)
        if (endPosition != null)
            view2.showListHeading(endPosition?.addressName!!)

        view2.setLayerVisible(onTrip)
        // All three lookups start together; their answers arrive in any order and only set fields
        // or flags.
        requestNearServicePoints()
        requestRouteRules()
        requestEmergencyContacts()
    }

    fun showTimePicker() {
        // Allowed times run from ten minutes to 4320 minutes (three days) ahead; if that window
        // crosses a new year, for example Dec 30 to Jan 2, the picker also shows the year.
        val startDate = DateUtils.addMinutes(DateUtils.newCalendar(), 10)
        val endDate = DateUtils.addMinutes(DateUtils.newCalendar(), 4320)

        val pickerType = if (DateUtils.sameYear(startDate, endDate)) {
            TimePickerView.Type.MONTH_DAY_HOUR_MIN
        } else {
            TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        }

        val timePickerDialog = TimePickerView.Builder(context) { date, _ ->
            val time = DateUtils.formatDateTime(date)
            val showTime = DateUtils.formatDate(date, "MM月dd日 HH:mm")
            // A picked time switches to booked departure, stores the formatted time as useTime and
            // rebuilds the preview with it.
            isNowDeparture = false
            view2.showSwitchItem(time, isNowDeparture)
            instantRequest.useTime = time
            prepareInstantRequest()
        }.setSubmitColor(ContextCompat.getColor(context, R.color.ry_primary_color))
            .setCancelColor(ContextCompat.getColor(context, R.color.ry_primary_color))
            .setTextColorOut(ContextCompat.getColor(context, R.color.ry_color_666666_ff))
            .setTitleColor(ContextCompat.getColor(context, R.color.ry_color_333333_ff))
            .setType(pickerType)
            .setRangDate(startDate, endDate)
            .setTitleText(getString(R.string.ry_charter_tv_select_time_hint))
            .setCyclic(false)
            .build()

        timePickerDialog.show()
    }

    //逆地址
    fun reGeocode(latitude: Double, longitude: Double) {
        // Searches within a 50 m radius in AMap coordinates; the result goes to geocodeCallback.
        geocodeSearch.reGeocodeQuery(latitude, longitude, 50F, EnumCoordType.AMAP, geocodeCallback)
    }
    // endregion

    // region Overlay
    override fun showOverlay() {
        // While onTrip, only redraws the pickup-to-destination segment, and does nothing if either
        // end is missing; otherwise it recenters on the current location at zoom 16.
        if (onTrip) {
            val start = startPosition ?: return
            val end = endPosition ?: return
            view2.drawRouteSegment(start, end)
            return
        }
        LocationManager.INSTANCE.locationInfo.apply {
            view2.animateCameraTo(this, 16f)
            mapPresenter.setLocationVisible(false)
        }
    }

    override fun hideOverlay() {
        context.startActivity(SecurityCenterPresenter.createIntent(context))
    }

    override fun onResume() {
        super.onResume()
        // Runs once per dialog confirmation, because the flag is cleared before the request.
        if (locationPermissionGranted) {
            locationPermissionGranted = false
            requestEmergencyContacts()
        }
    }

    override fun refreshOverlay() {
        // If any route's pickup city equals the selected city, the address chooser opens for
        // pickup within that city; only when none matches does the city selector open, with 0 for
        // pickup.
        for (route in routeRules) {
            if (route.onCity == cityInfo.city) {
                context.startActivity(
                    ChooseAddressPresenterImpl.buildIntent(
                        context,
                        "TYPE_GET_ON",
                        cityInfo,
                        routeRules,
                        startPosition,
                        true
                    )
                )
                return
            }
        }
        context.startActivity(CitySelectPresenter.createIntent(context, 0, true, routeRules, startPosition))
    }

    override fun clearOverlay() {
        // A destination needs a pickup first; the match uses each route's drop-off city, and the
        // city selector falls back with 1 for drop-off.
        if (startPosition == null) {
            ToastUtils.toast("请先选择上车地址")
            return
        }
        for (route in routeRules) {
            if (route.offCity == cityInfo.city) {
                context.startActivity(
                    ChooseAddressPresenterImpl.buildIntent(
                        context,
                        "TYPE_GET_OFF",
                        cityInfo,
                        routeRules,
                        startPosition,
                        true
                    )
                )
                return
            }
        }
        context.startActivity(CitySelectPresenter.createIntent(context, 1, true, routeRules, startPosition))
    }

    override fun showPendingState() {
        prepareInstantRequest()
    }

    override fun showOverlayMessage(value: Int, name: String, phone: String?) {
        passengerType = value
        instantRequest.passengers = name
        instantRequest.passengerPhone = phone ?: ""
        // A passenger whose phone equals the user id is shown by phone alone; anyone else gets the
        // "代叫" prefix, and a null phone is stored as an empty string.
        if (phone == status.userResponse.userId) {
            view2.showListTip(instantRequest.passengerPhone)
        } else {
            view2.showListTip("代叫" + instantRequest.passengerPhone)
        }
    }

    override fun resetOverlay() {
        // Checks run in a fixed order, each stopping on failure: emergency contact, recording
        // authorization, passenger phone, then at least one selected company.
        if (hasEmergencyContact == 0) {
            AddEmergencyContactDialog(context).showWithCallback(object : AddEmergencyContactDialog.ConfirmCallback {
                override fun onConfirm(isDenied: Boolean) {
                    locationPermissionGranted = isDenied
                }
            })
            return
        }

        if (status.userResponse.recordingAuthorizationType == 0) {
            context.startActivity(RecordingPromptActivity.createIntent(context))
            return
        }

        if (instantRequest.passengerPhone.isEmpty()) {
            ToastUtils.toast("请添加乘车人")
            return
        }

        // The three lists are rebuilt from the current selection on each submit, so a repeated tap
        // does not pile up old entries.
        instantRequest.leasesCompanyIds.clear()
        instantRequest.vehicleModelIds.clear()
        instantRequest.orderServiceList.clear()
        costRuleNodes.forEach { parentNode ->
            parentNode.childNode?.forEach { node ->
                val costNode = node as CostNode
                if (costNode.isSelected) {
                    // filter then ifEmpty adds a value only when it is not in the list yet; two
                    // selected costs from company A add A once.
                    instantRequest.leasesCompanyIds.filter { it == costNode.cost.leasesCompanyId }.ifEmpty {
                        instantRequest.leasesCompanyIds.add(costNode.cost.leasesCompanyId!!)
                    }
                    instantRequest.vehicleModelIds.filter { it == costNode.cost.vehicleModelId }.ifEmpty {
                        instantRequest.vehicleModelIds.add(costNode.cost.vehicleModelId!!)
                    }
                    instantRequest.orderServiceList.filter { it == costNode.cost.orderService }.ifEmpty {
                        instantRequest.orderServiceList.add(costNode.cost.orderService!!)
                    }
                }
            }
        }

        // No selected child means no company id, so nothing is submitted.
        if (instantRequest.leasesCompanyIds.isNullOrEmpty()) {
            ToastUtils.toast("请选择服务车企")
            return
        }
        CreateInstantUseTaxiProtocol().request(instantRequest, CreateInstantCallback())
    }
    // endregion

    // region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        // The camera animation below must not re-geocode and overwrite the chosen address.
        cameraMoveEnabled = false
        // A non-pickup type, and a null event, are treated as a destination choice.
        if (event?.type == "TYPE_GET_ON") {
            startPosition = event?.positionInfo
            startPosition?.let {
                val title = it.addressName
                view2.showListTitle(title)
            }
            startPosition?.let {
                view2.animateCameraTo(it, 16f)
                // A new pickup drops the destination, since routes depend on the pickup city.
                endPosition = null
                view2.showListHeading("")
            }
            return
        }
        endPosition = event?.positionInfo
        endPosition?.let {
            view2.showListHeading(it.addressName)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCityEvent) {
        // Only the selected city changes; pickup and destination stay as they are.
        cityInfo.cityCode = event.cityInfo.cityCode
        cityInfo.city = event.cityInfo.city
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectRulesCostEvent) {
        if (event.rulesCostBaseNode != null) {
            val parent = event.rulesCostBaseNode
            // Toggles the whole group and copies the new state to every child.
            parent!!.isSelected = !parent.isSelected
            parent.childNode?.forEach { node ->
                val child = node as CostNode
                child.isSelected = parent.isSelected
            }
        }
        view2.resetList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectRulesCostDetailsEvent) {
        if (event.rulesCostSecondNode != null) {
            val child = event.rulesCostSecondNode
            // After one child is toggled, every parent is recomputed as the AND of its children; a
            // parent with no children stays selected.
            child!!.isSelected = !child.isSelected
        }
        costRuleNodes.forEach { parentNode ->
            var isSelected = true
            parentNode.childNode?.forEach { node ->
                val costNode = node as CostNode
                isSelected = isSelected and costNode.isSelected
            }
            parentNode.isSelected = isSelected
        }
        view2.resetList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: CostRulesEvent) {
        requestCostRules(event.orderService)
    }
    // endregion
}
