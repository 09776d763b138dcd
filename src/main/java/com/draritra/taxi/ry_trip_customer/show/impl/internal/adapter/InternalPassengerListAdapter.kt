/*
 * Shows passengers as a tree of group nodes and passenger nodes, each drawn by its own provider
 * that receives viewMode at construction.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import app.passenger.select.PassengerGroupNode
import app.passenger.select.PassengerGroupProvider
import app.passenger.select.PassengerInfoNode
import app.passenger.select.PassengerInfoProvider

class InternalPassengerListAdapter(var viewMode:Int) :
    BaseNodeAdapter() {

    companion object {}

    init{
        addFullSpanNodeProvider(PassengerGroupProvider(viewMode))
        addNodeProvider(PassengerInfoProvider(viewMode))
    }

    /**
     * Group nodes map to type 0, passenger nodes to 1, and any other node to -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when(data[position]){
            is PassengerGroupNode -> 0
            is PassengerInfoNode -> 1
            else -> -1
        }
    }
}
