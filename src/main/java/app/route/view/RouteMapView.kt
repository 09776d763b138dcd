/*
 * Output contract for a route map screen built on an AMap instance. The map is bound through
 * bindMap. The screen draws a route between two positions, moves the camera, toggles traffic, and
 * fills in step lists, tree nodes, titles and per-step information.
 */
package app.route.view

import com.amap.api.maps.AMap
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import app.mvp.contract.StatusView

interface RouteMapView : StatusView {
    fun drawRoute(start: PositionInfo, end: PositionInfo)
    fun refreshRulesCost()
    /**
     * score and tag are optional, while steps, distance and duration are always given.
     */
    fun showSteps(steps: ArrayList<Steps>, score: String?, tag: String?, distance: Double, duration: Int)
    /**
     * The out variance accepts a list of any BaseNode subtype, so a list typed to a subclass can
     * be passed as it is.
     */
    fun showNodes(nodes: MutableList<out BaseNode>)
    fun bindMap(aMap: AMap)
    fun showToast(tip: String?)
    fun moveCamera(latLng: PositionInfo, zoom: Float)
    fun setTrafficEnabled(enabled: Boolean)
    fun showTitle(title: String)
    fun showSubtitle(msg: String)
    fun showStepInfo(step: Int, title: String?, msg: String)
}
