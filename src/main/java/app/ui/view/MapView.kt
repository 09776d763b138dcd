/*
 * PageView contract that receives a possibly null AMap, a list of positions to show, and a
 * nullable target with a zoom level.
 */
package app.ui.view

import app.mvp.contract.PageView
import com.amap.api.maps.AMap
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo

interface MapView : PageView {

    fun showMapPositions(positions: ArrayList<PositionInfo>)
    fun setAMap(aMap: AMap?)
    fun moveMapToPosition(tripStart: PositionInfo?, zoomLevel: Float)
}
