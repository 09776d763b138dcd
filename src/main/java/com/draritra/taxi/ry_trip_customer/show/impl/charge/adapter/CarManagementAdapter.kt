/*
 * Binds each plate-number record to a car-management row, showing the plate and model name and
 * highlighting selected records with a green background. The modify and delete views are
 * registered as child-click targets, so their taps go to the adapter's child-click listener rather
 * than the row click.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetBillPlateNoListResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import java.util.ArrayList

class CarManagementAdapter(data: ArrayList<GetBillPlateNoListResponse>) :
    RyBaseAdapter<GetBillPlateNoListResponse, BaseViewHolder>(
        R.layout.ry_charge_item_car_management, data
    ) {

    init {
        // Without this registration, taps on the modify and delete views would not reach the
        // adapter's child-click listener.
        addChildClickViewIds(R.id.ry_tv_modify, R.id.ry_tv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: GetBillPlateNoListResponse) {
        holder.setText(R.id.ry_tv_plate_no, item.plateNo)
        holder.setText(R.id.ry_tv_car_model, item.vehModelIdName)

         // Selection is read from the item's isSelected flag, so changing the selection only shows
         // once the row is bound again.
         holder.setBackgroundResource(
             R.id.ry_ll_base,
             if (item.isSelected) R.drawable.ry_charge_green_bg_5 else R.drawable.ry_charge_white_bg_5
         )
    }
}
