package app.charter.info.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo

/**
 * The address chooser: found positions and the address history as PositionInfo lists, the city as
 * text, and whether any address may be chosen.
 */
interface CharterMapView : StatusView {

    fun setMapVisible(isVisible: Boolean)
    fun setMapLoading(isSearching: Boolean)
    fun showMapPositions(positions: ArrayList<PositionInfo>?)
    fun showMapText(hintText: String?)
    fun showMapRoute(positions: ArrayList<PositionInfo>)
    fun clearInputAddress()

}
