/*
 * Passenger list calls. The list can be given as flat PassengerInfo entries or as BaseNode items
 * for a node-based adapter, and it can be cleared.
 */
package app.trip.view

import com.chad.library.adapter.base.entity.node.BaseNode
import app.mvp.contract.StatusView
import java.util.ArrayList
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo

interface PassengerListView : StatusView {
    fun showPassengerList(passengerList: ArrayList<PassengerInfo>)
    fun showPassengerNodes(nodes: List<BaseNode>)
    fun clearPassengerList()
}
