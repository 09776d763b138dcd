/*
 * Calls for picking passengers: a selectable list or BaseNode items, an empty state, a select-all
 * flag and clearing the selection.
 */
package app.trip.view

import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

interface PassengerSelectView : StatusView {
    fun showSelectablePassengers(passengers: ArrayList<PassengerInfo>)
    fun showSelectEmpty()
    fun showSelectNodes(nodes: List<BaseNode>)
    fun setSelectAll(selected: Boolean)
    fun clearSelection()
}
