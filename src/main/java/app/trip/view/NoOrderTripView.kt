/*
 * Calls for a trip detail screen. Its fields arrive as preformatted strings, alongside a list of
 * position records and a whole GetListOfNoOrderTripForUserResponse.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfNoOrderTripForUserResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

interface NoOrderTripView : StatusView {
    fun showOrderNo(text: String)
    fun showOrderStatus(orderStatus: ArrayList<PositionInfo>)
    fun showAddress(text: String)
    fun showPrice(text: String)
    fun showTime(text: String)
    fun showNoOrderTrips(tripInfo: GetListOfNoOrderTripForUserResponse)
}
