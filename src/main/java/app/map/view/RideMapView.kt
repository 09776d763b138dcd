package app.map.view

import com.amap.api.maps.AMap
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.AdGroupResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetDetailOfActivityResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.RedActivityTrackingNewResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import app.mvp.contract.StatusView
import java.util.ArrayList

/**
 * 用车地图页面视图接口
 * 定义了地图相关的UI更新方法
 */
interface RideMapView : StatusView {

    /**
     * 绑定地图
     */
    fun bindMap(map: AMap?)

    /**
     * 显示地址
     */
    fun showAddress(address: String)

    /**
     * 显示预计费用
     */
    fun showEstimate(estimate: String)

    /**
     * 显示车牌号
     */
    fun showPlateNumber(plate: String)

    /**
     * 显示提示
     */
    fun showTip(tip: String)

    /**
     * 显示警告
     */
    fun showWarning(warning: String)

    /**
     * 显示订单状态信息
     */
    fun showOrderState(code: Int, title: String, content: String)

    /**
     * 显示横幅
     */
    fun showBanner(banner: String)

    /**
     * 显示活动详情信息
     */
    fun showActivityDetail(response: GetDetailOfActivityResponse)

    /**
     * 显示活动列表
     */
    fun showAdGroups(list: ArrayList<AdGroupResponse>)

    /**
     * 显示驾驶路线
     */
    fun drawDrivingRoute(start: PositionInfo?, end: PositionInfo?, routes: ArrayList<OrderDrivingRoute>? = null)

    /**
     * 显示路径规划
     */
    fun showRouteSteps(steps: ArrayList<Steps>, startName: String?, endName: String?)

    /**
     * 展示关键词列表
     */
    fun showKeywords(list: ArrayList<String>)

    /**
     * 显示菜单界面
     */
    fun showMenuItems(menuItems: ArrayList<MenuItemInfo>)

    /**
     * 显示快捷菜单
     */
    fun showQuickMenu(multiOrderItems: ArrayList<MenuItemInfo>)

    /**
     * 显示底部的菜单项
     */
    fun showBottomMenu(bottomMenuItems: ArrayList<MenuItemInfo>)

    /**
     * 显示司机电话
     */
    fun showDriverPhone(phone: String)

    /**
     * 显示红包和优惠券
     */
    fun showRedEnvelopesAndCoupons(redEnvelopes: ArrayList<RedEnvelopeInfo>?, coupons: ArrayList<CouponInfo>?)

    /**
     * 显示营销活动数据
     */
    fun showActivityTracking(redActivityTracking: RedActivityTrackingNewResponse?, promotionsList: ArrayList<CouponInfo>?, isJoinShow: Boolean, actStrJoined: String?, num: Int, joinedContent: String)

    /**
     * 显示附近设备
     */
    fun showNearbyDevices(devices: ArrayList<SearchDevicesResponse>?)

    /**
     * 设置交通信息开关
     */
    fun setTrafficEnabled(isTrafficEnabled: Boolean)

    /**
     * 设置提示显示
     */
    fun setTipVisible(isLayoutLocationTipVisible: Boolean)

    /**
     * 设置定位图层开关
     */
    fun setLocationEnabled(isLocationLayerEnabled: Boolean)

    /**
     * 移动地图摄像机到指定位置
     */
    fun moveCamera(center: PositionInfo?, mapZoomLevel: Float)

    /**
     * 设置动态按钮显示
     */
    fun setFabVisible(isFabVisible: Boolean)

    /**
     * 设置路线规划显示
     */
    fun setRouteVisible(isRouteVisible: Boolean)
}
