package app.trip.order.view

import app.mvp.contract.StatusView
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo

/**
 * 行程地图视图。
 */
interface RouteMapView : StatusView {

    /**
     * 绑定地图。
     */
    fun bindMap(aMap: AMap?)

    /**
     * 显示订单详情。
     */
    fun showOrderDetail(detail: GetInstantOrderDetailResponse)

    /**
     * 显示订单摘要。
     */
    fun showOrderSummary(summary: GetInstantOrderDetailResponse)

    /**
     * 显示途径点。
     */
    fun showWaypoints(waypoints: ArrayList<String>)

    /**
     * 将地图视野缩放至起终点范围。
     */
    fun zoomToSpan(from: PositionInfo?, to: PositionInfo?, routeList: ArrayList<OrderDrivingRoute>? = null)

    /**
     * 绘制驾车路线。
     */
    fun drawDrivePath(drivePath: DrivePath, startPoint: LatLonPoint, endPoint: LatLonPoint, navigationJson: String?, logoText: String?)

    /**
     * 清空路线。
     */
    fun clearRoute()
}
