package app.trip.order.view

import app.mvp.contract.StatusView
import com.amap.api.maps.AMap
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps

/**
 * 路线绘制视图。
 */
interface RouteDrawView : StatusView {

    /**
     * 绑定地图。
     */
    fun bindMapView(aMap: AMap?)

    /**
     * 绘制直线路线。
     */
    fun drawStraightLine(from: PositionInfo, to: PositionInfo)

    /**
     * 显示路线节点。
     */
    fun showNodeList(nodes: List<BaseNode>)

    /**
     * 绘制步骤路线。
     */
    fun drawStepsRoute(routeList: ArrayList<Steps>, from: String?, to: String?, totalDistance: Double, totalTime: Int)

    /**
     * 重置路线。
     */
    fun resetRoute()

    /**
     * 显示路线标题。
     */
    fun showRouteTitle(title: String?)

    /**
     * 显示路线标签。
     */
    fun showRouteLabel(label: String?)

    /**
     * 显示路线提示。
     */
    fun showRouteTip(tip: String?)

    /**
     * 显示实时交通。
     */
    fun setTrafficVisible(visible: Boolean)

    /**
     * 移动地图视角。
     */
    fun moveCameraTo(position: PositionInfo, zoom: Float)
}
