/*
 * Calls for a trip list screen with a loading state, a title and a list of
 * GetListOfNoOrderTripForUserResponse entries.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfNoOrderTripForUserResponse
import app.mvp.contract.StatusView
import java.util.ArrayList

interface TripListView : StatusView {
    fun showTripLoading()
    fun showTripTitle(title: String)
    fun showTripList(tripList: ArrayList<GetListOfNoOrderTripForUserResponse>)
}
