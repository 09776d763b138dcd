/*
 * Shows origin, destination, distance and ETA as preformatted strings, a list of positions, and a
 * refreshing flag.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

interface TripPositionView : StatusView {
    fun showOriginText(text: String)
    fun showDistance(distance: String)
    fun showEta(eta: String)
    fun showDestText(text: String)
    fun setRefreshing2(refreshing: Boolean)
    fun showPositions(positions: ArrayList<PositionInfo>)
}
