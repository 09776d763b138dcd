package app.map.view

import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DeviceTrajectoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetGroupTopAdvertisingsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

/**
 * 订单行程追踪界面视图接口
 * 定义了地图相关的UI更新方法
 */
interface RouteTrackView : StatusView {

    /**
     * 绘制路径规划线路
     */
    fun drawPathPlan(drivePath: DrivePath, start: LatLonPoint, end: LatLonPoint, startPoi: String?, endPoi: String?)

    /**
     * 显示标题
     */
    fun showTitle(title: String)

    /**
     * 显示订单详情
     */
    fun showOrderDetail(data: TaxiOrderInfoResponse)

    /**
     * 显示订单状态信息
     */
    fun showOrderStatusInfo(data: TaxiOrderInfoResponse)

    /**
     * 显示广告列表
     */
    fun showTopAdvertisings(list: ArrayList<GetGroupTopAdvertisingsResponse>)

    /**
     * 显示设备轨迹
     */
    fun showDeviceTrack(response: DeviceTrajectoryResponse)

    /**
     * 显示订单位置
     */
    fun showOrderLocation(response: OrderLocationResponse)

    /**
     * 显示订单评价
     */
    fun showOrderEvaluate(evaluate: GetOrderEvaluateResponse, evaluateMsgLists: ArrayList<GetEvaluateMsgListResponse>)

    /**
     * 显示驾驶路线
     */
    fun drawDrivingRoute(start: PositionInfo?, end: PositionInfo?, routes: ArrayList<OrderDrivingRoute>? = null)

    /**
     * 显示评价列表
     */
    fun showEvaluateList(list: ArrayList<GetEvaluateMsgListResponse>, score: Float, showEvaluation: Boolean)

    /**
     * 设置动态按钮显示
     */
    fun setFabVisible(visible: Boolean)

    /**
     * 绑定地图
     */
    fun bindMap(map: AMap?)

    /**
     * 显示距离
     */
    fun showDistance(distance: Int)

    /**
     * 显示附近设备
     */
    fun showNearbyDevices(devices: ArrayList<SearchDevicesResponse>?)

    /**
     * 显示订单信息
     */
    fun showOrderInfo(data: TaxiOrderInfoResponse)

    /**
     * 移动地图摄像机到指定位置
     */
    fun moveCamera(center: PositionInfo?, mapZoomLevel: Float)

    /**
     * 移动摄像机以显示两点范围
     */
    fun moveCameraToSpan(start: PositionInfo?, end: PositionInfo?)

}
