/*
 * Lists plate numbers, writing each entry's plateNo into the one text view of the plate item
 * layout; the layout has no other binding.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PlateNoList
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class CommonPlateNoAdapter(data: ArrayList<PlateNoList>) : RyBaseAdapter<PlateNoList,BaseViewHolder>(R.layout.ry_charge_item_plate_no,data){
    override fun convert(holder: BaseViewHolder, item: PlateNoList) {
        holder.setText(R.id.ry_tv_plate_no,item.plateNo)
    }
}
