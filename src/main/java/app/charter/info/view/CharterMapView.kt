package app.charter.info.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo

/**
 * Markers and route both take PositionInfo lists, and the address arrives as plain text.
 */
interface CharterMapView : StatusView {

    fun setMapVisible(isOpen: Boolean)
    fun setMapLoading(loading: Boolean)
    fun showMapPositions(locations: ArrayList<PositionInfo>)
    fun showMapText(address: String)
    fun showMapRoute(cirPos: ArrayList<PositionInfo>)
    fun clearMap()

}
