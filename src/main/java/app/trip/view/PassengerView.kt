/*
 * Shows passengers as a flat PassengerInfo list or as BaseNode items, and clears them.
 */
package app.trip.view

import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

interface PassengerView : StatusView {
    fun showPassengers(passengersList: ArrayList<PassengerInfo>)
    fun clearPassengers()
    fun showPassengerNodes(nodes: List<BaseNode>)
}
