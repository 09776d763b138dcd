/*
 * Drives the screen for booking an online car: it picks a pickup point from the map centre or an
 * address chooser, picks a drop-off, then loads fare estimates per rule and submits an order.
 * Camera callbacks and address or city events feed onPosition, offPosition and cityInfo, and once
 * both positions exist bothAddressesSet flips to true and userCreateRequest is filled and priced
 * through loadRulesCost. Fare groups live in rulesCostNodes, whose selection flags the selection
 * events toggle and startNavigation reads to build the company and vehicle-model lists.
 * onViewCreated must run before any reverse geocoding, because it assigns reGeocodeSearch.
 */
package app.city.select.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.mvp.context.ActivityContext
import app.init.AppContext
import app.mvp.presenter.ContentPresenter
import app.mvp.base.WaitDialogView
import app.common.ui.LocationManager
import app.common.ui.MapCameraListener
import app.link.DateUtils
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.route.view.RouteMapView
import app.route.view.RouteNavigationView
import app.online.rules.CostNode
import app.online.rules.RulesCostNode
import app.map.view.MapView
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.NearServicePointRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.RouteRuleRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.RulesCostRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.UserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.NearServicePointResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RouteRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RulesCostResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.UserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.NearServicePointProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.RouteRuleProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.RulesCostProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.UserCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter.OfficialVehiclesOrderDetailPresenter
import com.draritra.taxi.ry_trip_customer.show.impl.online.OnlineCarActivity
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectRulesCostDetailsEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectRulesCostEvent
import com.briroria.draritra.coach.client.lib3rd_map.IMap
import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType
import com.briroria.draritra.coach.client.lib3rd_map.bean.ReGeocodeAddressMsg
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IReGeocodeSearchedCallback
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

/**
 * Presenter for the booking screen; the RouteNavigationView callbacks below are the screen's
 * button handlers, and each one's body, not its name, shows what it does.
 */
class OnlineCarPresenter(activityContext: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<RouteMapView>(activityContext, view),
    RouteNavigationView {
    companion object Navigator {
        /**
         * Builds the launch intent for the booking activity; it carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OnlineCarActivity::class.java)
        }
    }

    /**
     * Set in onMapReady and cleared on reset; it stays null until the map is ready.
     */
    private var aMap: AMap? = null

    /**
     * Last camera target seen while picking a pickup point; after loadNearServicePoints returns,
     * it is geocoded again.
     */
    private var center: LatLng? = null

    /**
     * Shared map presenter taken from the host activity in init; it owns the location marker and
     * the camera listener list.
     */
    private val mainMapPresenter: MapView

    /**
     * 是否显示中心点
     */
    private var showCenterPoint: Boolean = true

    /**
     * 上车点
     */
    private var onPosition: PositionInfo? = null

    /**
     * 下车点
     */
    private var offPosition: PositionInfo? = null

    /**
     * City used to decide whether the address chooser or the city selector opens; it starts from
     * the device location and SelectCityEvent replaces it.
     */
    private var cityInfo = CityInfo()

    /**
     * Stays empty until loadRouteRules succeeds, so until then any check against it fails and the
     * city selector opens.
     */
    private var routeRules = ArrayList<RouteRuleResponse>()

    /**
     * 预估费用
     */
    private val rulesCostNodes = ArrayList<RulesCostNode>()

    /**
     * 乘车人类型
     */
    private var passengerType = 0

    /**
     * Order being built; resetOrder replaces it with a fresh instance rather than clearing fields.
     */
    private var userCreateRequest = UserCreateRequest()

    /**
     * 是否完成方案
     */
    private var bothAddressesSet = false

    /**
     * 是否全地区搜索
     */
    private var cityAllSearch: Boolean = false

    /**
     * Assigned in onViewCreated; reGeocode called before that would throw, since lateinit is still
     * unset.
     */
    private lateinit var reGeocodeSearch: IGeocodeSearch

    init {
        // The cast assumes the host activity has registered a MapView presenter.
        mainMapPresenter = activityHost.activity.getPresenter(MapView::class.java) as MapView
    }

    private val cameraListener = object : MapCameraListener() {
        override fun onMapReady(aMap: AMap) {
            // Kept so resetOrder can clear markers and the route from the map later.
            this@OnlineCarPresenter.aMap = aMap

            aMap.clear()
            this@OnlineCarPresenter.view.bindMap(aMap)

            // 中心点移动到当前定位地址
            val location = LocationManager.INSTANCE.locationInfo
            // Zoom 16 is the same level used by every other recentring call in this class.
            this@OnlineCarPresenter.view.moveCamera(location, 16f)

            //完成方案后才显示定位，否则隐藏
            mainMapPresenter.setLocationVisible(bothAddressesSet)
        }

        override fun onCameraChange(position: CameraPosition?) {
            super.onCameraChange(position)
        }

        override fun onCameraChangeFinish(position: CameraPosition?) {
            super.onCameraChangeFinish(position)
            // Once both addresses are chosen, panning the map no longer changes the pickup point.
            if (bothAddressesSet) {
                return
            }
            if (showCenterPoint) {
                center = position!!.target
                // 重新地理编码
                center?.let { reGeocode(it.latitude, it.longitude) }
                mainMapPresenter.setLocationVisible(false)
            }
            showCenterPoint = true
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, container: View?) {
        super.onViewCreated(savedInstanceState, container)
        val location = LocationManager.INSTANCE.locationInfo
        // Seeds the city from the device location before any SelectCityEvent arrives.
        cityInfo.cityCode = location.cityCode
        cityInfo.city = location.cityName

        val mapService = AppContext.getService("SERVICE_MAP") as IMap
        // Must happen before the camera listener is added, because the first camera-finish
        // callback calls reGeocode.
        reGeocodeSearch = mapService.geocodeSearch()

        // 地图初始化
        mainMapPresenter.addCameraListener(cameraListener)

        //是否显示路况
        view.setTrafficEnabled(bothAddressesSet)

        // 查询是否开通接口
        loadNearServicePoints()

        // 获取城市规则接口
        loadRouteRules()
    }

    override fun showLoading() {
        // Redraws the route when both ends exist; otherwise recentres on the device location and
        // hides the marker, just as onMapReady does.
        if (bothAddressesSet) {
            val onPos = onPosition
            val offPos = offPosition
            if (onPos != null && offPos != null) {
                view.drawRoute(onPos, offPos)
            }
        } else {
            // 中心点移动到当前定位地址
            val location = LocationManager.INSTANCE.locationInfo
            view.moveCamera(location, 16f)
            mainMapPresenter.setLocationVisible(false)
        }
    }

    override fun dismissLoading() {}

    override fun showRouteError() {
        // 时间选择
        val calendar = DateUtils.addMinutes(DateUtils.newCalendar(), 40)
        val min = calendar
        val max = DateUtils.addMonths(min, 6)
        val pickerType = if (DateUtils.sameYear(min, max)) {
            TimePickerView.Type.MONTH_DAY_HOUR_MIN
        } else {
            TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        }
        TimePickerView.Builder(context) { date, view -> onDateSelected(date, view)}
            .setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
            .setCancelColor(context.resources.getColor(R.color.ry_primary_color))
            .setTextColorOut(context.resources.getColor(R.color.ry_color_666666_ff))
            .setTextColorCenter(context.resources.getColor(R.color.ry_color_333333_ff))
            .setType(pickerType)
            .setRangDate(min, max)
            .setTitleText(getString(R.string.ry_charter_tv_select_time_hint))
            .isDialog(false)
            .build()
            .show()
    }

    private fun onDateSelected(date: Date?, view: View?) {
        // The full timestamp goes into the request, while the subtitle shows only month, day and
        // time; the estimate is then refetched for the new time.
        val useTime = DateUtils.formatDateTime(date)
        val title = DateUtils.formatDate(date, "MM月dd日 HH:mm")
        this@OnlineCarPresenter.view.showSubtitle(title)
        userCreateRequest.useTime = useTime
        loadRulesCost()
    }

    override fun showRouteList() {
        // Opens the pickup chooser when some rule's onCity equals the current city name. Otherwise
        // it opens the city selector with mode 0, passing the rules and the current pickup so it
        // can continue from there.
        val supportService = routeRules.any { it.onCity == cityInfo.city }
        if (supportService) {
            val buildIntent = ChooseAddressPresenterImpl.buildIntent(context,
                "TYPE_GET_ON",
                cityInfo,
                routeRules,
                onPosition)
            context.startActivity(buildIntent)
        } else {
            context.startActivity(CitySelectPresenter.createIntent(context, 0, true, routeRules, onPosition))
        }
    }

    override fun refreshMap() {
        // A drop-off needs a pickup first; without one a toast is shown and nothing opens.
        if (onPosition == null) {
            ToastUtils.toast("请先选择上车地址")
            return
        }
        // Same decision as for pickup, but it matches offCity and passes mode 1 to the city
        // selector.
        val supportService = routeRules.any { it.offCity == cityInfo.city }
        if (supportService) {
            val buildIntent = ChooseAddressPresenterImpl.buildIntent(
                context,
                "TYPE_GET_OFF",
                cityInfo,
                routeRules,
                onPosition)
            context.startActivity(buildIntent)
        } else {
            context.startActivity(CitySelectPresenter.createIntent(context,
                1,
                true,
                routeRules,
                onPosition))
        }
    }

    override fun refreshContent() {
        // With a finished plan this action clears it and stays on the screen; without one it
        // closes the screen.
        if (bothAddressesSet) {
            // 重置方案
            resetOrder()
        } else {
            finish2()
        }
    }

    override fun clearRoute() {
        // Shows the stored passenger type, name and phone; updateStep and showTripInfo are what
        // change these values.
        view.showStepInfo(passengerType, userCreateRequest.passengers, userCreateRequest.passengerPhone)
    }

    override fun updateStep(step: Int) {
        // Any change of account status makes the fare estimate stale, so it is fetched again.
        userCreateRequest.accountStatus = step
        loadRulesCost()
    }

    override fun showTripInfo(passengerType: Int, name: String, phone: String) {
        this.passengerType = passengerType
        userCreateRequest.passengers = name
        userCreateRequest.passengerPhone = phone
        // The title shows the passenger's phone, not the name.
        view.showTitle("代叫${userCreateRequest.passengerPhone}")
    }

    override fun startNavigation() {
        // userPhone is filled from userId, the same value the other requests here send as
        // userPhone.
        userCreateRequest.userPhone = status.userResponse.userId
        // Both lists are rebuilt from scratch, so earlier selections do not linger between
        // attempts.
        userCreateRequest.leasesCompanyIds.clear()
        userCreateRequest.vehicleModelIds.clear()
        for (baseNode in rulesCostNodes) {
            baseNode.childNode?.let {
                for (node in it) {
                    val isSelected = (node as CostNode).isSelected
                    if (isSelected) {
                        // Adds each id once: two selected cost rows with the same company give one
                        // entry. Vehicle model ids are compared and stored as strings.
                        val leasesCompanyIds = userCreateRequest.leasesCompanyIds.filter {
                            it == node.cost.leasesCompanyId
                        }
                        if (leasesCompanyIds.isEmpty()) {
                            userCreateRequest.leasesCompanyIds.add(node.cost.leasesCompanyId!!)
                        }
                        val vehicleModelIds = userCreateRequest.vehicleModelIds.filter {
                            it == node.cost.vehicleModelId.toString()
                        }
                        if (vehicleModelIds.isEmpty()) {
                            userCreateRequest.vehicleModelIds.add(node.cost.vehicleModelId.toString())
                        }
                    }
                }
            }
        }
        // The order is sent only when at least one selected cost row exists, since each selected
        // row adds a company id.
        if (userCreateRequest.leasesCompanyIds.isNullOrEmpty()) {
            ToastUtils.toast("请选择服务车企")
            return
        }
        UserCreateProtocol().request(userCreateRequest, object :
            RequestCallback<BaseJsonResponse<UserCreateResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<UserCreateResponse>) {
                // On success the order detail opens with the returned order number and this screen
                // closes; a null result leaves the screen as it is.
                data.result?.let {
                    context.startActivity(OfficialVehiclesOrderDetailPresenter.createIntent(context, it.orderNo))
                    this@OnlineCarPresenter.finish2()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        // Suppresses the reverse geocode that the camera move below would otherwise trigger.
        showCenterPoint = false
        // Any event whose type is not the pickup type, including a null event, is treated as a
        // drop-off; a null event therefore clears offPosition.
        if (event?.type == "TYPE_GET_ON") {
            onPosition = event.positionInfo
            onPosition?.let {
                view.showToast(it.addressName)
                view.moveCamera(it, 16f)
            }
        } else {
            offPosition = event?.positionInfo
        }
        // The first time both ends are known, the plan is marked complete, traffic and the
        // location marker are shown, and the request is filled.
        if (onPosition != null && offPosition != null) {
            bothAddressesSet = true
            view.setTrafficEnabled(bothAddressesSet)
            mainMapPresenter.setLocationVisible(true)

            userCreateRequest.onCity = onPosition?.cityName
            userCreateRequest.onAddress = onPosition?.addressName
            userCreateRequest.onAddrLat = onPosition?.latitude
            userCreateRequest.onAddrLng = onPosition?.longitude
            val offAddress = OffAddressList()
            offAddress.cityId = offPosition?.cityCode
            offAddress.cityName = offPosition?.cityName
            offAddress.address = offPosition?.addressName
            offAddress.addrLat = offPosition?.latitude
            offAddress.addrLng = offPosition?.longitude
            // The request holds one drop-off in a one-element list.
            userCreateRequest.offAddressList = ArrayList<OffAddressList>().apply {
                add(offAddress)
            }
            val calendar = DateUtils.newCalendar()
            // Defaults the use time to between 41 and 50 minutes ahead, rounded down to a
            // ten-minute mark. At 14:37 the minute becomes 87 and then 80, which a lenient
            // Calendar, the default, carries into 15:20. Seconds are left unchanged.
            var minute = calendar.get(Calendar.MINUTE)
            minute += 50
            minute = minute / 10 * 10
            calendar[Calendar.MINUTE] = minute

            userCreateRequest.useTime = DateUtils.formatCalendarDefault(calendar)
            val useTime = DateUtils.formatMonthDayTime(userCreateRequest.useTime, "yyyy/MM/dd HH:mm:ss")
            view.showSubtitle(useTime)

            loadRulesCost()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCityEvent) {
        // Copies the fields into the existing cityInfo instead of replacing it.
        cityInfo.cityCode = event.cityInfo.cityCode
        cityInfo.city = event.cityInfo.city
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectRulesCostEvent) {
        val costBaseNode = event.rulesCostBaseNode
        // Tapping a fare group flips its flag and forces every child cost row to match, so a whole
        // group is chosen or cleared at once.
        costBaseNode?.run {
            this.isSelected = !isSelected
            this.childNode?.let { childNodes ->
                for (node in childNodes) {
                    (node as CostNode).isSelected = this.isSelected
                }
            }
        }
        view.refreshRulesCost()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectRulesCostDetailsEvent) {
        val costNode = event.rulesCostSecondNode
        costNode?.run {
            // Flips one cost row, then recomputes every group as the AND of its children. A group
            // whose children are all selected, or that has no children, is marked selected; one
            // cleared child unselects its group.
            isSelected = !isSelected
        }
        for (baseNode: RulesCostNode in rulesCostNodes) {
            var isSelect: Boolean = true

            baseNode.childNode?.let { childNodes ->
                for (node in childNodes) {
                    isSelect = isSelect and (node as CostNode).isSelected
                }
            }
            baseNode.isSelected = isSelect
        }
        view.refreshRulesCost()
    }

    private fun resetOrder() {
        // Puts every piece of plan state back to its start value, clears the map and the fare
        // list, and restores the default title and subtitle texts.
        showCenterPoint = true
        bothAddressesSet = false
        aMap?.clear()
        offPosition = null
        onPosition = null
        userCreateRequest = UserCreateRequest()
        // The list is emptied before it is passed to the view, so the fare panel shows nothing.
        rulesCostNodes.clear()
        view.showNodes(rulesCostNodes)

        // 中心点移动到当前定位地址
        val location = LocationManager.INSTANCE.locationInfo
        view.moveCamera(location, 16f)

        //是否显示路况
        view.setTrafficEnabled(bothAddressesSet)

        view.showSubtitle(getString(R.string.ry_taxi_select_time))
        view.showTitle(getString(R.string.ry_taxi_select_passenger))

        mainMapPresenter.setLocationVisible(bothAddressesSet)
    }

    /**
     * 查询是否开通接口
     */
    fun loadNearServicePoints() {
        val location = LocationManager.INSTANCE.locationInfo
        val requestData = NearServicePointRequest().also {
            // Queries by the device location's city and coordinates; the platform id is added only
            // for a logged-in user who has platform info.
            it.onCity = location.cityName
            it.lat = location.latitude
            it.lng = location.longitude
        }
        if (status.isLoggedIn()) {
            status.userResponse.platformInfo?.let {
                requestData.platformId = it.platformID
            }
        }

        NearServicePointProtocol().request(requestData, object :
            RequestCallback<BaseJsonResponse<NearServicePointResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<NearServicePointResponse>) {
                data.result?.let {
                    // Until this reply arrives cityAllSearch is false, so any earlier geocode
                    // result was dropped. The current centre is therefore geocoded again now that
                    // the flag is known.
                    cityAllSearch = it.cityAllSearch
                    center?.run {
                        reGeocode(latitude, longitude)
                    }
                }
            }
        })
    }

    /**
     * 获取城市规则接口
     */
    fun loadRouteRules() {
        val requestData: RouteRuleRequest = RouteRuleRequest()
        if (status.isLoggedIn()) {
            status.userResponse.platformInfo?.let {
                requestData.platformId = it.platformID
            }
            requestData.userPhone = status.userResponse.userId
        }

        RouteRuleProtocol().request(requestData, object :
            RequestCallback<BaseJsonResponse<ArrayList<RouteRuleResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<RouteRuleResponse>>) {
                data.result?.let {
                    // A null result keeps the previous rules; otherwise the whole list is
                    // replaced.
                    routeRules = it
                }
            }
        })
    }

    /**
     * 规则预估费用
     */
    fun loadRulesCost() {
        // The estimate request copies the trip fields from userCreateRequest, so it must run after
        // those are filled.
        val requestData: RulesCostRequest = RulesCostRequest().also {
            it.accountStatus = userCreateRequest.accountStatus
            it.onCityName = userCreateRequest.onCity
            it.onAddress = userCreateRequest.onAddress
            it.onAddrLat = userCreateRequest.onAddrLat
            it.onAddrLng = userCreateRequest.onAddrLng
            it.offAddressList = userCreateRequest.offAddressList
            it.useTime = userCreateRequest.useTime
        }
        if (status.isLoggedIn()) {
            status.userResponse.platformInfo?.let {
                requestData.platformId = it.platformID
            }
            requestData.userPhone = status.userResponse.userId
        }
        RulesCostProtocol().request(requestData, object :
            RequestCallback<BaseJsonResponse<ArrayList<RulesCostResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<RulesCostResponse>>) {

                // The list is rebuilt on every reply; a null result leaves it empty, and an empty
                // fare list is then shown.
                rulesCostNodes.clear()
                var steps: ArrayList<Steps>? = null
                var mileage = 0.0
                var exceptMin = 0
                data.result?.run {
                    // Each reply entry becomes a group node holding one selected child per cost.
                    // Mileage and minutes come from the first cost of each group, so a later group
                    // with non-null values overwrites an earlier one. The route steps come only
                    // from the first group.
                    forEachIndexed { index, it ->
                        val childNode = ArrayList<BaseNode>()
                        it.costList?.forEachIndexed { j, cost ->
                            if (j == 0) {
                                cost.mileage?.let { mileage = it.toDouble() }
                                cost.exceptMin?.let { exceptMin = it.toInt() }
                            }
                            cost.let { costItem ->
                                CostNode(costItem).apply {
                                    isSelected = true
                                }.also {
                                    childNode.add(it)
                                }
                            }
                        }
                        val pp = RulesCostNode(it, childNode)
                        pp.isSelected = true
                        rulesCostNodes.add(pp)
                        if (index == 0) {
                            steps = it.steps
                        }
                    }
                }

                // Step info and the route are drawn only when the first group returned steps.
                steps?.let {
                    view.showSteps(it,
                        onPosition?.addressName,
                        offPosition?.addressName,
                        mileage,
                        exceptMin)

                    onPosition?.let { on -> offPosition?.let { off -> view.drawRoute(on, off) } }
                }

                // The view receives a copy, so the next clear of rulesCostNodes does not empty
                // what the view already holds.
                val nodes = ArrayList<RulesCostNode>(rulesCostNodes)
                view.showNodes(nodes)
            }

            override fun shouldShowLoading(): Boolean {
                // This request runs without the loading dialog.
                return false
            }
        })
    }

    private fun reGeocode(latitude: Double, longitude: Double) {
        // Searches within a radius of 50 around the point, with coordinates in the AMap system.
        reGeocodeSearch.reGeocodeQuery(latitude,
            longitude,
            50f,
            EnumCoordType.AMAP,
            reGeocodeCallback)
    }

    private val reGeocodeCallback = object : IReGeocodeSearchedCallback {
        override fun onSuccess(reGeocode: ReGeocodeAddressMsg) {
            // When whole-area search is off, the geocoded point is not used as the pickup:
            // onPosition is cleared and the view is shown a null address.
            if (!cityAllSearch) {
                onPosition = null
                this@OnlineCarPresenter.view.showToast(null)
                return
            }
            // The same reverse-geocoded address fills both addressName and address.
            onPosition = PositionInfo().also {
                it.latitude = reGeocode.latitude
                it.longitude = reGeocode.longitude
                it.addressName = reGeocode.address
                it.address = reGeocode.address
                it.cityCode = reGeocode.cityCode
                it.cityName = reGeocode.city
            }
            this@OnlineCarPresenter.view.showToast(onPosition?.addressName)
        }

        override fun onFail(rCode: Int, errMsg: String) {
        }
    }
}
