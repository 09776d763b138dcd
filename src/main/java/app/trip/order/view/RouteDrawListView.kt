package app.trip.order.view

import app.mvp.contract.StatusView
import com.amap.api.maps.AMap
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps

/**
 * 路线绘制列表视图。
 */
interface RouteDrawListView : StatusView {

    /**
     * 绑定地图。
     */
    fun attachMap(aMap: AMap?)

    /**
     * 绘制路段。
     */
    fun drawRouteSegment(from: PositionInfo, to: PositionInfo)

    /**
     * 显示节点列表。
     */
    fun showTreeNodes(nodes: List<BaseNode>)

    /**
     * 绘制步骤列表。
     */
    fun drawStepList(routeList: ArrayList<Steps>, from: String?, to: String?, totalDistance: Double, totalTime: Int)

    /**
     * 重置列表。
     */
    fun resetList()

    /**
     * 显示列表标题。
     */
    fun showListTitle(title: String?)

    /**
     * 显示列表朝向。
     */
    fun showListHeading(tilt: String?)

    /**
     * 显示列表提示。
     */
    fun showListTip(tip: String?)

    /**
     * 显示列表开关。
     */
    fun showSwitchItem(title: String?, checked: Boolean)

    /**
     * 设置图层显示。
     */
    fun setLayerVisible(visible: Boolean)

    /**
     * 移动列表视角。
     */
    fun animateCameraTo(position: PositionInfo, zoom: Float)

    /**
     * 展示列表消息。
     */
    fun showListMessage(type: Int, title: String?, message: String)
}
