/*
 * Drives the map screen for one order. It reads the order number from the launching activity's
 * intent and fetches the order info. Each successful response rebuilds the stop lists, asks
 * RouteHelper for a driving route through those stops, moves the camera and shows markers. The
 * route result stores the start and end positions and draws the path, and showCountdown later
 * reads those stored positions. The DriverWaitingView overrides turn UI actions into a
 * driver-start request that refetches the order, a passenger list, AMap navigation from the
 * current location, or the return-car screen. mRouteTask is lateinit and is only assigned in
 * onViewCreated, so onResume, onPause and the order callback all rely on onViewCreated having
 * assigned it first.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.call.DriverStartCall
import app.api.call.GetAppOrderInfoCall
import app.common.ui.LocationManager
import app.common.ui.MapCameraListener
import app.location.RouteHelper
import app.map.view.MapView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.trip.view.DriverWaitingView
import app.trip.view.RouteMapView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.DriverStartRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetAppOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalTaskInfoActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.RefreshOrderInfoEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单地图界面
 *
 */
class OrderMapPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<RouteMapView>(control, view),
    DriverWaitingView {

    companion object {

        /**
         * Puts the order number under "KEY_ORDER_NO", the same key onViewCreated reads back, and
         * targets InternalTaskInfoActivity. A null orderNo is stored as it is.
         */
        fun createIntent(context: Context?, orderNo: String?): Intent {
            return Intent(context, InternalTaskInfoActivity::class.java).apply {
                putExtra("KEY_ORDER_NO", orderNo)
            }
        }
    }

    /**
     * Resolved from the host activity when the presenter is constructed. It is only used here to
     * register mapEventListener.
     */
    private val mainMapPresenter = activityHost.activity.getPresenter(MapView::class.java) as MapView

    /**
     * Marker data for the order's intermediate stops, with addresses. It is rebuilt from
     * orderDesList on every order-info response.
     */
    private val positionList = ArrayList<PositionInfo>()
    /**
     * The same stops as bare coordinates. They are the waypoints for the route search, for
     * drawDrivePath and for the navigation page.
     */
    private var routePoints = ArrayList<LatLonPoint>()
    /**
     * Set only by onRouteResult, so it stays null until the first route search returns.
     */
    private var startPosition: PositionInfo? = null
    private var endPosition: PositionInfo? = null
    /**
     * Starts as an empty response, so showWaiting, showCancelHint and hideCountdown read default
     * fields if they run before the first fetch.
     */
    private var orderInfo = GetAppOrderInfoResponse()
    private var orderNo: String? = null
    /**
     * Makes showOrderDetail fire at most once: the first response with dispatchStatus 2 shows it
     * and clears this flag, and later responses skip it.
     */
    private var dispatchPending = true

    private var aMap: AMap?=null

    private val mapEventListener = object : MapCameraListener() {

        override fun onMapReady(aMap: AMap) {
            this@OrderMapPresenter.aMap = aMap
            // Removes existing overlays before the view binds to the map.
            aMap.clear()
            this@OrderMapPresenter.view.bindMap(aMap)
        }

        override fun onCameraChange(position: CameraPosition) {
            super.onCameraChange(position)
        }

        override fun onCameraChangeFinish(position: CameraPosition) {
            super.onCameraChangeFinish(position)
        }
    }


    /**
     * 路线规划任务
     */
    private lateinit var mRouteTask: RouteHelper

    /**
     * 设置路线路径
     */
    private fun onRouteResult(path: DrivePath, start: LatLonPoint, end: LatLonPoint,
                              taxiCost: Float, routeSearchType: Int) {
        // Keeps only the coordinates of the route's endpoints, without address names. taxiCost and
        // routeSearchType are not read here.
        startPosition = PositionInfo().apply {
            latitude = start.latitude
            longitude = start.longitude
        }
        endPosition = PositionInfo().apply {
            latitude = end.latitude
            longitude = end.longitude
        }

        view.drawDrivePath(path, start, end,routePoints)
    }

    inner class OrderInfoCallback : RequestCallback<BaseJsonResponseCmd<GetAppOrderInfoResponse>>() {

        override fun onSuccess(data: BaseJsonResponseCmd<GetAppOrderInfoResponse>) {
            // A response whose data is null leaves all state and the view unchanged.
            data.data?.let { it ->
                orderInfo = it
                view.showOrderInfo(it)
                if(dispatchPending&&orderInfo.dispatchStatus==2){
                    view.showOrderDetail(orderInfo)
                    dispatchPending = false
                }
                // Clearing both lists first replaces the stops instead of appending them. For
                // example, two stops refreshed twice stay two, not four.
                routePoints.clear()
                positionList.clear()
                it.orderDesList.forEach { p ->
                    routePoints.add(LatLonPoint(p.edLat, p.edLon))
                    positionList.add(PositionInfo().apply {
                        latitude = p.edLat
                        longitude = p.edLon
                        addressName = p.end
                    })
                }

                // The result comes back through the callback installed in onViewCreated or
                // onResume, which ends in onRouteResult.
                mRouteTask.searchDriveWithWaypoints(
                    it.beginingLat,
                    it.beginingLon,
                    it.endLat,
                    it.endLon, routePoints)

                // These locals shadow the fields and carry address names. They only position the
                // camera, and the fields keep their values until the next route result.
                val startPosition = PositionInfo().apply {
                    latitude = it.beginingLat
                    longitude = it.beginingLon
                    addressName = orderInfo.begining
                }
                val endPosition = PositionInfo().apply {
                    latitude = it.endLat
                    longitude = it.endLon
                    addressName = it.end
                }
                view.moveCamera(startPosition,endPosition)
                view.showMarkers(positionList)
            }
        }
    }

    inner class DriverStartCallback : RequestCallback<BaseJsonResponseCmd<*>>() {

        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            // Any successful reply triggers a refetch, so the view reflects the order's new state.
            requestOrderInfo()
        }
    }

    private fun requestOrderInfo() {
        val request = GetAppOrderInfoRequest()
        // With a null orderNo the request keeps its default order number.
        orderNo?.let { request.orderNo = it }
        GetAppOrderInfoCall().request(request, OrderInfoCallback())
    }

    override fun showWaiting() {
        // Plate and phone come from the last fetched orderInfo, or from the empty default before
        // any response.
        val request = DriverStartRequest()
        request.orderNo = orderNo
        request.plateNo = orderInfo.plateNo
        request.phone = orderInfo.driverPhone
        DriverStartCall().request(request, DriverStartCallback())
    }

    override fun showCancelHint() {
        // Names and phones are split on commas and paired by index. The loop runs over names, so
        // there must be at least as many phone entries: "A,B" with "1,2" gives (A,1),(B,2).
        val passengerPhones = orderInfo.passengerPhones.split(",")
        val passengerNames = orderInfo.passengers.split(",")
        val passengerInfos = ArrayList<PassengerInfo>()
        for (i in 0..passengerNames.size - 1) {
            passengerInfos.add(PassengerInfo().apply {
                name = passengerNames[i]
                phone = passengerPhones[i]
            })
        }
        //添加派单用户
        passengerInfos.add(0, PassengerInfo().apply {
            name = orderInfo.dispatchName
            phone = orderInfo.dispatchUserPhone
        })
        view.showRoutePassengers(passengerInfos)
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)

        // Requires the context to be an Activity, or the cast throws.
        val intent = (context as Activity).intent
        orderNo = intent.getStringExtra("KEY_ORDER_NO")

        // The order is fetched only when the intent carries an order number.
        orderNo?.let { requestOrderInfo() }

        // Forwards all five route-result values to onRouteResult.
        mRouteTask = RouteHelper(context2).apply {
            setCallback({ path, start, end, taxiCost, routeSearchType ->
                onRouteResult(path, start, end, taxiCost, routeSearchType)
            })
        }

        mainMapPresenter.addCameraListener(mapEventListener)

    }

    override fun onPause() {
        super.onPause()
        // The callback is dropped only when finishing. An ordinary pause keeps it, so results that
        // arrive while paused still reach onRouteResult.
        if (isFinishing) {
            mRouteTask.clearCallback()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reinstalled on every resume, which restores the callback after a finishing onPause has
        // cleared it.
        mRouteTask.setCallback({ path, start, end, taxiCost, routeSearchType ->
            onRouteResult(path, start, end, taxiCost, routeSearchType)
        })
    }

    override fun showCountdown() {
        // Draws only once a route result has set both endpoints, and does nothing before that.
        startPosition?.let {
            endPosition?.let {
                view.drawRoute(startPosition!!,endPosition!!)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshOrderInfoEvent) {
        // Runs on the main thread and refetches the order for every RefreshOrderInfoEvent.
        requestOrderInfo()
    }

    override fun hideCountdown() {
        // 起点为当前定位，终点为订单终点
        val begin = LocationManager.INSTANCE.locationInfo
        val start = Poi(begin.addressName, LatLng(begin.latitude,begin.longitude),"")
        val end = Poi(orderInfo.end, LatLng(orderInfo.endLat, orderInfo.endLon),"")
        // 途经点
        val traweWays = ArrayList<Poi>()
        // Each stored stop becomes an unnamed POI, so the navigation uses the stops from the last
        // order-info response.
        routePoints.forEach {
            val p1 = Poi("", LatLng(it.latitude, it.longitude), "")
            traweWays.add(p1)
        }
        //导航类型: 只支持司机 AMapNaviType.DRIVER
        val naviType: AmapNaviType = AmapNaviType.DRIVER
        // 导航基础参数
        var params = AmapNaviParams(start, traweWays,end, naviType, AmapPageType.NAVI)
        params.multipleRouteNaviMode = true//是否多路径导航
        params.setDayAndNightMode(context, 1)
        params.routeStrategy = 10
        //跳转调用
        AmapNaviPage.getInstance().showRouteActivity(context, params, null)
    }

    override fun showArrived() {
        // Opens the return-car screen for the same order number.
        context.startActivity(ReturnCarPresenter.createIntent(context, orderNo))
    }

}
