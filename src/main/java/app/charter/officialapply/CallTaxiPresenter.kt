/*
 * Runs the instant-call screen for an official vehicle. It takes the pickup from the map centre
 * through reverse geocoding, or from an address event, and the drop-off from address events. Once
 * both are known, it fetches the cost rules for that route and lets the user toggle companies and
 * models. It then fills one create request and either opens the approval screen or submits the
 * order directly. The camera listener, network callbacks and EventBus handlers all share
 * pickUpInfo, dropOffInfo, isRouteMode, rulesCostNodes and mCreateRequest, so onViewCreated must
 * set up the request and geocoder before any camera callback fires.
 */
package app.charter.officialapply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.FinishActivityEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.CarGroupInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.UserLinkInfosRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.UserLinkInfosResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CreateInstantRulesCostRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.InstantRouteRuleRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.OfficialVehiclesApplyFrontToCallCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.CreateInstantUseTaxiPersonalResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.NearServicePointRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.RulesCostRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.NearServicePointResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RouteRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RulesCostResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.personal.request.OnLineCarRunTypeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.CostRulesRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.UserLinkInfosProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.CreateInstantUseTaxiPersonalProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.NearServicePointProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.RouteRuleProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.RulesCostProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.personal.OnLineCarRunTypeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.CostRulesProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.GetEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesApplyFrontToCallTaxiActivity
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
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

import app.address.presenter.SecurityCenterPresenter
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.city.select.presenter.CitySelectPresenter
import app.common.ui.LocationManager
import app.common.ui.MapCameraListener
import app.init.AppContext
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.online.rules.CostNode
import app.online.rules.RulesCostNode
import app.map.view.MapView
import app.trip.order.view.BaseStatusEventView
import app.trip.order.view.RouteDrawView
import app.ui.dialog.AddEmergencyContactDialog
import app.ui.dialog.CostRulesDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter behind OfficialVehiclesApplyFrontToCallTaxiActivity. The BaseStatusEventView overrides
 * work as its actions: refreshStatus picks the pickup, clearStatus picks the drop-off,
 * showStatusMessage sets the passenger and resetStatus submits.
 */
class CallTaxiPresenter(control: ActivityContext, wait: WaitDialogView<*>) : ContentPresenter<RouteDrawView>(control, wait), BaseStatusEventView {

    /**
     * Set in onMapReady and null before it; resetOrder clears its overlays through a safe call.
     */
    private var aMap: AMap? = null
    /**
     * Comes either from a reverse-geocoded map centre or from a ChooseAddressEvent; clearStatus
     * refuses to open the drop-off picker while this is null.
     */
    private var pickUpInfo: PositionInfo? = null
    /**
     * Set only by a drop-off ChooseAddressEvent, and cleared whenever a new pickup is chosen.
     */
    private var dropOffInfo: PositionInfo? = null
    /**
     * Assigned in onViewCreated; calling reGeocode before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mReGeocodeTask: IGeocodeSearch
    /**
     * Turns true only when both points are set. While true, camera moves no longer change the
     * pickup and refreshContent resets instead of finishing.
     */
    private var isRouteMode = false
    /**
     * Comes from the service point response and starts false, so until that response arrives every
     * geocode result clears the pickup instead of setting it.
     */
    private var cityAllSearch = false
    /**
     * Last settled camera centre, kept so it can be geocoded again once cityAllSearch is known.
     */
    private var cameraTarget: LatLng? = null
    /**
     * Built in onViewCreated and rebuilt by resetOrder. It gathers the route, passenger and
     * selected cost options until resetStatus sends it.
     */
    private lateinit var mCreateRequest: OfficialVehiclesApplyFrontToCallCreateRequest
    /**
     * Set by the add-contact dialog callback and consumed once in onResume.
     */
    private var needLoadContacts = false
    /**
     * 0 or 1; while 0, resetStatus shows the add-contact dialog instead of submitting. It stays 0
     * until EmergencyContactCallback answers.
     */
    private var hasEmergencyContacts = 0
    /**
     * Looked up when this presenter is constructed; a null or non-MapView result makes the cast
     * throw.
     */
    private val mainMapPresenter = activityHost.activity.getPresenter(MapView::class.java) as MapView
    /**
     * Read from the KEY_AUDIT_METHOD extra, defaulting to 1. Value 1 sends the request to the
     * approval screen; any other value creates the order directly.
     */
    private var auditMethod = 1
    /**
     * A chosen address sets this to false so the camera move to that address does not geocode over
     * it; onCameraChangeFinish sets it back to true after skipping that one move.
     */
    private var followLocation = true
    /**
     * Matched against each rule's onCity and offCity to choose between the address picker and the
     * city picker. It starts at the device's city and is replaced by SelectCityEvent.
     */
    private var cityInfo = CityInfo()
    /**
     * Empty until RouteRuleCallback fills it; while empty, both pickers fall through to city
     * selection.
     */
    private var routeRules = ArrayList<RouteRuleResponse>()
    /**
     * Top-level rows of the cost list. Their isSelected flags and those of their CostNode children
     * are changed by the selection events and read by resetStatus.
     */
    private val rulesCostNodes = ArrayList<RulesCostNode>()

    /**
     * Registered with the main map in onViewCreated.
     */
    private val cameraListener = object : MapCameraListener() {
        // Clears old overlays and centres at zoom 16 on the chosen pickup, or on the device
        // location when there is none. The location marker shows only in route mode.
        override fun onMapReady(map: AMap) {
            aMap = map
            map.clear()
            view.bindMapView(map)
            if (pickUpInfo != null) {
                view.moveCameraTo(pickUpInfo!!, 16F)
            } else {
                view.moveCameraTo(LocationManager.INSTANCE.locationInfo, 16F)
            }
            mainMapPresenter.setLocationVisible(isRouteMode)
        }

        override fun onCameraChange(position: CameraPosition?) {
            super.onCameraChange(position)
        }

        // Outside route mode, each settled camera position is geocoded as a candidate pickup,
        // unless the move came from a chosen address.
        override fun onCameraChangeFinish(position: CameraPosition?) {
            super.onCameraChangeFinish(position)
            if (isRouteMode) {
                return
            }
            if (followLocation) {
                // Throws if the map reports a null position.
                cameraTarget = position!!.target
                if (cameraTarget != null) {
                    reGeocode(cameraTarget!!.latitude, cameraTarget!!.longitude)
                }
                mainMapPresenter.setLocationVisible(false)
            }
            followLocation = true
        }
    }

    /**
     * Receives the results of reGeocode.
     */
    private val reGeocodeCallback = object : IReGeocodeSearchedCallback {
        override fun onSuccess(reGeocodeResult: ReGeocodeAddressMsg) {
            // While cityAllSearch is false, every result clears the pickup and its label.
            if (!cityAllSearch) {
                pickUpInfo = null
                view.showRouteLabel(null)
                return
            }
            // The pickup is replaced with the result.
            pickUpInfo = PositionInfo()
            pickUpInfo!!.latitude = reGeocodeResult.getLatitude()
            pickUpInfo!!.longitude = reGeocodeResult.getLongitude()
            pickUpInfo!!.addressName = reGeocodeResult.getAddress()
            pickUpInfo!!.address = reGeocodeResult.getAddress()
            pickUpInfo!!.cityCode = reGeocodeResult.getCityCode()
            pickUpInfo!!.cityName = reGeocodeResult.getCity()
            view.showRouteLabel(pickUpInfo!!.addressName)
        }

        // Failures are ignored, so the pickup keeps its previous value.
        override fun onFail(code: Int, errMsg: String) {}
    }

    /**
     * groupList is filled by UserLinkInfosCallback. Its first entry supplies the group id for the
     * run-type request and the isAudit flag.
     */
    private var carGroupInfo = CarGroupInfo()
    /**
     * Type stored by showStatusMessage.
     */
    private var passengerType = 1

    private inner class EmergencyContactCallback : RequestCallback<BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>>() {
        override fun onResponse(data: BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>) {
            // A null result gives null != 0, which is true, so the flag becomes 1. Only an empty
            // list gives 0.
            hasEmergencyContacts = if (data.result?.size != 0) 1 else 0
        }
    }

    private inner class UserLinkInfosCallback : RequestCallback<BaseJsonResponse<ArrayList<UserLinkInfosResponse>>>() {
        override fun onResponse(data: BaseJsonResponse<ArrayList<UserLinkInfosResponse>>) {
            if (data.result != null) {
                carGroupInfo.groupList = data.result!!
                // The run-type request reads index 0, so it is sent only when there is at least
                // one group.
                if (carGroupInfo.groupList.size > 0) requestOnLineCarRunType()
            }
        }
    }

    private inner class NearServicePointCallback : RequestCallback<BaseJsonResponse<NearServicePointResponse>>() {
        override fun onResponse(data: BaseJsonResponse<NearServicePointResponse>) {
            data.result?.let {
                // Once cityAllSearch is known, the last camera centre is geocoded again, because a
                // result that arrived earlier would have cleared the pickup.
                cityAllSearch = it.cityAllSearch
                if (cameraTarget != null) reGeocode(cameraTarget!!.latitude, cameraTarget!!.longitude)
            }
        }
    }

    private inner class RouteRuleCallback : RequestCallback<BaseJsonResponse<ArrayList<RouteRuleResponse>>>() {
        override fun onResponse(data: BaseJsonResponse<ArrayList<RouteRuleResponse>>) {
            // A null result keeps the previous list.
            data.result?.let { routeRules = it }
        }
    }

    private inner class CostRulesCallback : RequestCallback<BaseJsonResponse<ArrayList<CostRulesResponse>>>() {
        override fun onResponse(data: BaseJsonResponse<ArrayList<CostRulesResponse>>) {
            // A non-empty list opens the rules dialog, an empty list shows a toast and a null
            // result does nothing.
            data.result?.let { result ->
                if (result.size > 0) CostRulesDialog(context).showRules(result)
                else ToastUtils.toast("暂无计费规则")
            }
        }
    }

    private inner class RulesCostCallback : RequestCallback<BaseJsonResponse<ArrayList<RulesCostResponse>>>() {
        /**
         * Cost loading runs without the wait dialog.
         */
        override fun shouldShowLoading(): Boolean = false
        override fun onResponse(data: BaseJsonResponse<ArrayList<RulesCostResponse>>) {
            // Cleared first so that a second route replaces the rows instead of adding to them.
            rulesCostNodes.clear()
            var steps: ArrayList<Steps>? = null
            var distance = 0.0
            var duration = 0
            // Distance, duration and steps all come from rule 0, so the drawn path matches its
            // label.
            data.result?.forEachIndexed { index, item ->
                val subNodes = ArrayList<BaseNode>()
                item.costList?.forEachIndexed { childIndex, cost ->
                    // the first cost entry supplies the route's mileage and time
                    if (index == 0 && childIndex == 0) {
                        cost.mileage?.let { distance = it.toDouble() }
                        cost.exceptMin?.let { duration = it.toInt() }
                    }
                    // Every cost row and rule row starts selected, so by default every offered
                    // option goes into the submitted request.
                    subNodes.add(CostNode(cost).apply { isSelected = true })
                }
                rulesCostNodes.add(RulesCostNode(item, subNodes).apply { isSelected = true })
                // Only rule 0's steps are kept.
                if (index == 0) steps = item.steps
            }
            // With no rules, or no steps on rule 0, nothing is drawn but the list is still shown,
            // possibly empty.
            if (steps != null) {
                view.drawStepsRoute(steps!!, pickUpInfo?.addressName, dropOffInfo?.addressName, distance, duration)
                view.drawStraightLine(pickUpInfo!!, dropOffInfo!!)
            }
            // The view gets a copy, so its list is separate from rulesCostNodes, which the next
            // response clears.
            view.showNodeList(ArrayList(rulesCostNodes))
        }
    }

    /**
     * The run-type response is not used.
     */
    private inner class RunTypeCallback : RequestCallback<BaseJsonResponse<ArrayList<*>>>() {
        override fun onResponse(data: BaseJsonResponse<ArrayList<*>>) {}
    }

    private inner class CreateInstantCallback : RequestCallback<BaseJsonResponse<CreateInstantUseTaxiPersonalResponse>>() {
        /**
         * Server errors are shown as a toast.
         */
        override fun shouldShowErrorToast(): Boolean = true
        override fun onResponse(data: BaseJsonResponse<CreateInstantUseTaxiPersonalResponse>) {
            // Code 1 means the order was created. The detail screen opens and this one closes. A
            // null result does nothing.
            if (data.code == 1) {
                data.result?.let {
                    context.startActivity(OfficialVehiclesOrderDetailPresenter.createIntent(context, it.orderNo))
                    finish2()
                }
            } else {
                ToastUtils.toast(data.getMessage())
            }
        }
    }

    /**
     * In route mode this goes back to choosing a pickup; otherwise it closes the screen.
     */
    override fun refreshContent() {
        if (isRouteMode) resetOrder() else finish2()
    }

    /**
     * Returns to the starting state. The new request keeps only accountStatus 1, so the passenger,
     * route and options chosen before are dropped.
     */
    fun resetOrder() {
        followLocation = true
        isRouteMode = false
        aMap?.clear()
        pickUpInfo = null
        dropOffInfo = null
        mCreateRequest = OfficialVehiclesApplyFrontToCallCreateRequest()
        mCreateRequest.accountStatus = 1
        rulesCostNodes.clear()
        // The live, now empty list is passed here, unlike the copy in RulesCostCallback.
        view.showNodeList(rulesCostNodes)
        view.moveCameraTo(LocationManager.INSTANCE.locationInfo, 16F)
        view.setTrafficVisible(isRouteMode)
        view.showRouteTip(getString(R.string.ry_taxi_select_passenger))
        mainMapPresenter.setLocationVisible(false)
    }

    /**
     * The request and geocoder are created before the camera listener is registered, because its
     * callbacks use both. The three data requests then start without waiting on one another.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, contentView: View?) {
        super.onViewCreated(savedInstanceState, contentView)
        auditMethod = (context as Activity).intent.getIntExtra("KEY_AUDIT_METHOD", 1)
        val locationInfo = LocationManager.INSTANCE.locationInfo
        cityInfo.cityCode = locationInfo.cityCode
        cityInfo.city = locationInfo.cityName
        mCreateRequest = OfficialVehiclesApplyFrontToCallCreateRequest()
        // Looks up the map service by name and casts it to IMap; the geocoder it returns is used
        // for all reverse lookups.
        mReGeocodeTask = (AppContext.getService("SERVICE_MAP") as IMap).geocodeSearch()
        mainMapPresenter.addCameraListener(cameraListener)
        mCreateRequest.accountStatus = 1
        view.setTrafficVisible(isRouteMode)
        requestUserLinkInfos()
        requestNearServicePoints()
        requestRouteRules(locationInfo)
    }

    private fun reGeocode(lat: Double, lng: Double) {
        // Uses a 50-metre radius and AMap coordinates, and sends the result to reGeocodeCallback.
        mReGeocodeTask.reGeocodeQuery(lat, lng, 50F, EnumCoordType.AMAP, reGeocodeCallback)
    }

    /**
     * In route mode this redraws the straight line when both points exist; otherwise it centres on
     * the device location.
     */
    override fun showWaitingPanel() {
        if (isRouteMode) {
            if (pickUpInfo != null && dropOffInfo != null) {
                view.drawStraightLine(pickUpInfo!!, dropOffInfo!!)
            }
        } else {
            view.moveCameraTo(LocationManager.INSTANCE.locationInfo, 16F)
            mainMapPresenter.setLocationVisible(false)
        }
    }

    /**
     * Opens the security centre screen.
     */
    override fun hideWaitingPanel() {
        context.startActivity(SecurityCenterPresenter.launcher.createIntent(context))
    }

    override fun onResume() {
        super.onResume()
        // After the add-contact dialog reported a contact as added, the contacts are fetched again
        // once on return, which updates hasEmergencyContacts.
        if (needLoadContacts) {
            needLoadContacts = false
            requestEmergencyContacts()
        }
    }

    /**
     * Called from CostRulesEvent. A null order service is sent as an empty string, and the vehicle
     * type and model id are fixed.
     */
    fun requestCostRules(orderService: String?) {
        val request = CostRulesRequest()
        request.orderService = orderService ?: ""
        request.userMobile = status.userResponse.userId ?: ""
        request.vehicleType = "ONLINE"
        request.vehicleModelId = 2
        CostRulesProtocol().request(request, CostRulesCallback())
    }

    /**
     * Chooses the pickup. If any rule's onCity equals the current city, the pickup address picker
     * opens; otherwise the city picker opens in mode 0. For example, with the city Xi'an and rules
     * whose onCity values are only Beijing, the city picker opens.
     */
    override fun refreshStatus() {
        for (rule in routeRules) {
            if (rule.onCity == cityInfo.city) {
                context.startActivity(
                    ChooseAddressPresenterImpl.buildIntent(context, "TYPE_GET_ON", cityInfo, routeRules, pickUpInfo, true)
                )
                return
            }
        }
        context.startActivity(
            CitySelectPresenter.createIntent(context, 0, true, routeRules, pickUpInfo)
        )
    }

    /**
     * Chooses the drop-off. It mirrors refreshStatus but checks offCity and uses mode 1, and it
     * requires a pickup first.
     */
    override fun clearStatus() {
        if (pickUpInfo == null) {
            ToastUtils.toast("请先选择上车地址")
            return
        }
        for (rule in routeRules) {
            if (rule.offCity == cityInfo.city) {
                context.startActivity(
                    ChooseAddressPresenterImpl.buildIntent(context, "TYPE_GET_OFF", cityInfo, routeRules, pickUpInfo, true)
                )
                return
            }
        }
        context.startActivity(
            CitySelectPresenter.createIntent(context, 1, true, routeRules, pickUpInfo)
        )
    }

    /**
     * A phone equal to the user's own id shows the bare phone; any other phone gets a prefix. A
     * null phone is stored and shown as an empty string.
     */
    override fun showStatusMessage(type: Int, name: String, phone: String?) {
        passengerType = type
        mCreateRequest.passengers = name
        mCreateRequest.passengerPhone = phone ?: ""
        if (phone == status.userResponse.userId) {
            view.showRouteTip(mCreateRequest.passengerPhone)
        } else {
            view.showRouteTip("代叫" + mCreateRequest.passengerPhone)
        }
    }

    /**
     * Submits the order. The checks run in a fixed order: emergency contact, recording
     * authorization, then at least one selected company. Only after all of them pass is the
     * request completed and sent.
     */
    override fun resetStatus() {
        if (hasEmergencyContacts == 0) {
            // The dialog only records whether a contact was added; the actual refetch waits for
            // onResume.
            AddEmergencyContactDialog(context).showWithCallback(object : AddEmergencyContactDialog.ConfirmCallback {
                override fun onConfirm(added: Boolean) {
                    needLoadContacts = added
                }
            })
            return
        }
        // A recording authorization type of 0 opens the recording prompt instead of submitting.
        if (status.userResponse.recordingAuthorizationType == 0) {
            context.startActivity(RecordingPromptActivity.createIntent(context))
            return
        }
        // The passenger fields default to the current user when showStatusMessage stored none.
        if (mCreateRequest.passengers.isNullOrEmpty()) {
            mCreateRequest.passengers = status.userResponse.name
            mCreateRequest.passengerPhone = status.userResponse.userId
        }
        // The id lists are rebuilt on every submit, so rows deselected since the last try are
        // dropped.
        mCreateRequest.leasesCompanyIds.clear()
        mCreateRequest.vehicleModelIds.clear()
        mCreateRequest.orderServiceList.clear()
        for (node in rulesCostNodes) {
            node.childNode?.forEach { child ->
                val costNode = child as CostNode
                if (costNode.isSelected) {
                    val cost = costNode.cost
                    // Each id is added once. For example, two selected costs from one company with
                    // different models give one company id and two model ids. A null id on a
                    // selected cost throws at the !! that follows.
                    if (mCreateRequest.leasesCompanyIds.none { it == cost.leasesCompanyId }) {
                        mCreateRequest.leasesCompanyIds.add(cost.leasesCompanyId!!)
                    }
                    if (mCreateRequest.vehicleModelIds.none { it == cost.vehicleModelId }) {
                        mCreateRequest.vehicleModelIds.add(cost.vehicleModelId!!)
                    }
                    if (mCreateRequest.orderServiceList.none { it == cost.orderService }) {
                        mCreateRequest.orderServiceList.add(cost.orderService!!)
                    }
                }
            }
        }
        // With every cost row deselected, or no cost rows at all, the company list is empty and
        // submission stops here.
        if (mCreateRequest.leasesCompanyIds.isNullOrEmpty()) {
            ToastUtils.toast("请选择服务车企")
            return
        }
        val locationInfo = LocationManager.INSTANCE.locationInfo
        // The under* fields come from the device location, not from the chosen pickup.
        mCreateRequest.underAddress = locationInfo.addressName
        mCreateRequest.underCity = locationInfo.cityName
        mCreateRequest.underLat = locationInfo.latitude
        mCreateRequest.underLng = locationInfo.longitude
        mCreateRequest.useTime = DateUtils.formatNow("yyyy/MM/dd HH:mm:ss")
        mCreateRequest.userPhone = status.userResponse.userId
        mCreateRequest.showUseTime = "即刻出发"
        mCreateRequest.auditMethod = auditMethod
        // Read from the first group loaded by UserLinkInfosCallback; with none (yet), no audit.
        mCreateRequest.isAudit = carGroupInfo.groupList.firstOrNull()?.iOrderIsJoinAudit == 1
        if (auditMethod == 1) {
            // Method 1 passes the filled request to the approval screen; the order is created
            // there, not here.
            context.startActivity(OfficialApplyPresenter.createIntent(context, mCreateRequest))
        } else {
            RyLog.e("参数" + Gson().toJson(mCreateRequest))
            // Any other method creates the order at once; CreateInstantCallback then opens its
            // detail screen.
            CreateInstantUseTaxiPersonalProtocol().request(mCreateRequest, CreateInstantCallback())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: FinishActivityEvent) {
        // Only an event that names this screen's activity closes it.
        if (event.isFinish && event.activities == "OfficialVehiclesApplyFrontToCallTaxiActivity") {
            finish2()
        }
    }

    /**
     * Handles both pickup and drop-off choices. followLocation is cleared first so that the camera
     * move below does not geocode over the chosen pickup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        followLocation = false
        if (event?.type == "TYPE_GET_ON") {
            pickUpInfo = event!!.positionInfo
            // A new pickup invalidates the drop-off, so the route must be chosen again.
            dropOffInfo = null
            if (pickUpInfo != null) {
                view.showRouteLabel(pickUpInfo!!.addressName)
                view.moveCameraTo(pickUpInfo!!, 16F)
            }
        } else {
            // Any type other than TYPE_GET_ON, including a null event, is treated as a drop-off.
            dropOffInfo = event?.positionInfo
            if (dropOffInfo != null) {
                view.showRouteTitle(dropOffInfo!!.addressName)
            }
            // The old cost rows are cleared from the view at once, before new rules arrive.
            view.showNodeList(ArrayList())
            // Route mode starts only when both points are set. The pickup goes into the on*
            // fields, and the drop-off becomes the single entry of offAddressList before costs are
            // requested.
            if (pickUpInfo != null && dropOffInfo != null) {
                isRouteMode = true
                view.setTrafficVisible(isRouteMode)
                mainMapPresenter.setLocationVisible(true)
                mCreateRequest.onCity = pickUpInfo!!.cityName
                mCreateRequest.onAddress = pickUpInfo!!.addressName
                mCreateRequest.onAddrLat = pickUpInfo!!.latitude
                mCreateRequest.onAddrLng = pickUpInfo!!.longitude
                val list = ArrayList<OffAddressList>()
                val vo = OffAddressList()
                vo.cityId = dropOffInfo!!.cityCode
                vo.cityName = dropOffInfo!!.cityName
                vo.address = dropOffInfo!!.addressName
                vo.addrLat = dropOffInfo!!.latitude
                vo.addrLng = dropOffInfo!!.longitude
                list.add(vo)
                mCreateRequest.offAddressList = list
                requestRulesCost()
            }
            // Contacts are fetched again on every drop-off event, whether or not route mode
            // started.
            requestEmergencyContacts()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCityEvent) {
        // Only the code and name are copied into the presenter's own cityInfo.
        cityInfo.cityCode = event.cityInfo.cityCode
        cityInfo.city = event.cityInfo.city
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectRulesCostEvent) {
        // Flips a rule row and gives every child the same new state, so a rule acts as select-all
        // for its costs.
        val node = event.rulesCostBaseNode
        if (node != null) {
            node.isSelected = !node.isSelected
            node.childNode?.forEach { (it as CostNode).isSelected = node.isSelected }
        }
        view.resetRoute()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectRulesCostDetailsEvent) {
        // Flips one cost row, then recomputes each rule as selected only when all its children
        // are. For example, a rule with three costs where one is off becomes unselected. A rule
        // with no children stays selected.
        val node = event.rulesCostSecondNode
        if (node != null) {
            node.isSelected = !node.isSelected
        }
        rulesCostNodes.forEach { rule ->
            var selected = true
            rule.childNode?.forEach { selected = selected and (it as CostNode).isSelected }
            rule.isSelected = selected
        }
        view.resetRoute()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: CostRulesEvent) {
        // Opens the rules dialog for the service named in the event, through CostRulesCallback.
        requestCostRules(event.orderService)
    }

    fun requestEmergencyContacts() {
        val request = GetEmergencyContactRequest()
        // The user id is sent as the account.
        request.userAccount = status.userResponse.userId
        GetEmergencyContactProtocol().request(request, EmergencyContactCallback())
    }

    fun requestUserLinkInfos() {
        val request = UserLinkInfosRequest()
        // Group type 2 is fixed; the response fills carGroupInfo and may trigger the run-type
        // request.
        request.groupType = 2
        request.userId = status.userResponse.userId
        UserLinkInfosProtocol().request(request, UserLinkInfosCallback())
    }

    private fun requestNearServicePoints() {
        val locationInfo = LocationManager.INSTANCE.locationInfo
        val request = NearServicePointRequest()
        request.onCity = locationInfo.cityName
        request.lat = locationInfo.latitude
        request.lng = locationInfo.longitude
        if (status.isLoggedIn()) {
            // The platform id is sent only for a logged-in user who has platform info.
            status.userResponse.platformInfo?.let { request.platformId = it.platformID }
        }
        NearServicePointProtocol().request(request, NearServicePointCallback())
    }

    /**
     * Fills routeRules, which decide between the address and city pickers.
     */
    private fun requestRouteRules(locationInfo: PositionInfo) {
        val request = InstantRouteRuleRequest()
        if (status.isLoggedIn()) {
            status.userResponse.platformInfo?.let { request.platformId = it.platformID }
            request.userPhone = status.userResponse.userId
        }
        request.lat = locationInfo.latitude
        request.lng = locationInfo.longitude
        RouteRuleProtocol().request(request, RouteRuleCallback())
    }

    private fun requestRulesCost() {
        // Copies the route from mCreateRequest, so it must run after onMessage has filled the on*
        // fields and offAddressList.
        val request: RulesCostRequest = CreateInstantRulesCostRequest()
        request.accountStatus = mCreateRequest.accountStatus
        request.onCityName = mCreateRequest.onCity
        request.onAddress = mCreateRequest.onAddress
        request.onAddrLat = mCreateRequest.onAddrLat
        request.onAddrLng = mCreateRequest.onAddrLng
        request.offAddressList = mCreateRequest.offAddressList
        // The use time is sent as now plus 10 seconds, formatted to the second.
        request.useTime = DateUtils.formatCalendarLocale(
            DateUtils.addSeconds(DateUtils.newCalendar(), 10), "yyyy/MM/dd HH:mm:ss"
        )
        if (status.isLoggedIn()) {
            status.userResponse.platformInfo?.let { request.platformId = it.platformID }
            request.userPhone = status.userResponse.userId
        }
        RulesCostProtocol().request(request, RulesCostCallback())
    }

    fun requestOnLineCarRunType() {
        val request = OnLineCarRunTypeRequest()
        // Reads group 0 without a size check. The only caller here, UserLinkInfosCallback, runs it
        // only after confirming the list is non-empty.
        request.groupId = carGroupInfo.groupList[0]!!.groupId
        OnLineCarRunTypeProtocol().request(request, RunTypeCallback())
    }

    companion object {
        /**
         * Puts the audit method under the same key that onViewCreated reads, with 1 as the default
         * there.
         */
        fun createIntent(context: Context, auditMethod: Int): Intent {
            val intent = Intent(context, OfficialVehiclesApplyFrontToCallTaxiActivity::class.java)
            intent.putExtra("KEY_AUDIT_METHOD", auditMethod)
            return intent
        }
    }
}
