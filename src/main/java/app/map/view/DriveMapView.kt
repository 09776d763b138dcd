package app.map.view

import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DeviceTrajectoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.PassengerCardListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import app.mvp.contract.StatusView
import java.util.ArrayList

/**
 * 驾驶地图页面视图接口
 * 定义了地图相关的UI更新方法
 */
interface DriveMapView : StatusView {

    /**
     * 绑定地图
     */
    fun bindMap(map: AMap?)

    /**
     * 显示订单地址
     */
    fun showAddress(address: String)

    /**
     * 显示司机电话
     */
    fun showDriverPhone(phone: String)

    /**
     * 显示预计费用
     */
    fun showEstimate(estimate: String)

    /**
     * 显示车牌号
     */
    fun showPlateNumber(plate: String)

    /**
     * 显示距离
     */
    fun showDistance(distance: Int)

    /**
     * 显示提示
     */
    fun showTip(tip: String)

    /**
     * 显示标题
     */
    fun showTitle(title: String)

    /**
     * 显示订单状态信息
     */
    fun showOrderState(code: Int, title: String, content: String)

    /**
     * 显示乘客卡列表
     */
    fun showPassengerCards(order: TaxiOrderInfoResponse?, cards: PassengerCardListResponse?)

    /**
     * 显示驾驶路线
     */
    fun drawDrivingRoute(startPoint: PositionInfo?, endPoint: PositionInfo?, orderDrivingRoutes: ArrayList<OrderDrivingRoute>? = null)

    /**
     * 移动摄像机以显示两点范围
     */
    fun moveCameraToSpan(start: PositionInfo?, end: PositionInfo?)

    /**
     * 显示设备轨迹
     */
    fun showDeviceTrack(track: DeviceTrajectoryResponse)

    /**
     * 显示附近设备
     */
    fun showNearbyDevices(devices: ArrayList<SearchDevicesResponse>?)

    /**
     * 绘制路径规划线路
     */
    fun drawPathPlan(drivePath: DrivePath, start: LatLonPoint, end: LatLonPoint, startPoi: String?, endPoi: String?)

    /**
     * 设置交通信息开关
     */
    fun setTrafficEnabled(enabled: Boolean)

    /**
     * 移动摄像机
     */
    fun moveCamera(center: PositionInfo?, mapZoomLevel: Float)

    /**
     * 设置定位图层开关
     */
    fun setLocationEnabled(isLocationLayer: Boolean)

    /**
     * 设置指南针开关
     */
    fun setCompassEnabled(enabled: Boolean)

    /**
     * 显示订单评价
     */
    fun showOrderEvaluate(evaluate: GetOrderEvaluateResponse, evaluateMsgLists: ArrayList<GetEvaluateMsgListResponse>)

    /**
     * 显示评价列表
     */
    fun showEvaluateList(evaluateMsgList: ArrayList<GetEvaluateMsgListResponse>, score: Float, avgScoreText: Boolean)

    /**
     * 显示路径规划
     */
    fun showRouteSteps(steps: ArrayList<Steps>, startName: String?, endName: String?)

    /**
     * 显示订单信息
     */
    fun showOrderInfo(data: TaxiOrderInfoResponse)

    /**
     * 显示订单状态信息
     */
    fun showOrderStatusInfo(info: TaxiOrderInfoResponse)

    /**
     * 显示订单位置信息
     */
    fun showOrderLocation(response: OrderLocationResponse)
}
