/*
 * Status view contract for the route page's map. The implementer receives the map through bindMap,
 * possibly as null, and then takes camera moves, driving-route drawing, nearby-device markers,
 * traffic and location layer toggles, and order texts such as address, plate, estimate, state and
 * tip. Optional inputs are nullable: the route list defaults to null, and the start, end, device
 * list and activity data may be missing. The call button and the route panel each have their own
 * boolean visibility setter.
 */
package app.map.view

import com.amap.api.maps.AMap
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.RedActivityTrackingNewResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import app.mvp.contract.StatusView
import java.util.ArrayList

/**
 * 路线规划页面视图接口
 * 定义了地图相关的UI更新方法
 */
interface RouteMapView : StatusView {

    /**
     * 绑定地图
     */
    fun bindMap(map: AMap?)

    /**
     * 移动地图摄像机到指定位置
     */
    fun moveCamera(center: PositionInfo?, mapZoomLevel: Float)

    /**
     * 显示司机电话
     */
    fun showDriverPhone(phone: String)

    /**
     * 显示附近设备
     */
    fun showNearbyDevices(devices: ArrayList<SearchDevicesResponse>?)

    /**
     * 绘制驾驶路线
     */
    fun drawDrivingRoute(startPoint: PositionInfo?, endPoint: PositionInfo?, orderDrivingRoutes: ArrayList<OrderDrivingRoute>? = null)

    /**
     * 设置交通信息开关
     */
    fun setTrafficEnabled(isTrafficEnabled: Boolean)

    /**
     * Shows the traffic tip; it carries no arguments and stays apart from setTrafficEnabled, which
     * passes only the on/off flag.
     */
    fun showTrafficTip()

    /**
     * 设置定位图层开关
     */
    fun setLocationEnabled(isLocationLayer: Boolean)

    /**
     * 显示地址
     */
    fun showAddress(address: String)

    /**
     * 显示车牌号
     */
    fun showPlateNumber(plate: String)

    /**
     * 显示预计费用
     */
    fun showEstimate(estimate: String)

    /**
     * 显示订单状态信息
     */
    fun showOrderState(code: Int, title: String, content: String)

    /**
     * 显示提示
     */
    fun showTip(tip: String)

    /**
     * 显示路径规划
     */
    fun showRouteSteps(steps: ArrayList<Steps>, startName: String?, endName: String?)

    /**
     * 设置拨打电话按钮显示
     */
    fun setCallButtonVisible(isDialVisible: Boolean)

    /**
     * 设置路线规划显示
     */
    fun setRouteVisible(isRouteVisible: Boolean)

    /**
     * 显示营销活动数据
     */
    fun showActivityTracking(redActivityTracking: RedActivityTrackingNewResponse?, promotionsList: ArrayList<CouponInfo>?, isJoinShow: Boolean, actStrJoined: String?, num: Int, joinedContent: String)

}
