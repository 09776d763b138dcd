/*
 * Renders filter option tabs, showing each item's name with the selected or unselected background
 * chosen by isSelect. Because convert only reads isSelect, a change in selection appears only
 * after the caller updates the item and notifies the adapter.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.info.FilterOptionsInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class FilterOptionsAdapter(data :ArrayList<FilterOptionsInfo>) : RyBaseAdapter<FilterOptionsInfo,BaseViewHolder>(R.layout.ry_charge_item_filter_options,data){
    override fun convert(holder: BaseViewHolder, item: FilterOptionsInfo) {
        holder.getView<TextView>(R.id.ry_tv_option).apply {
            text = item.name
            setBackgroundResource(if (item.isSelect)R.drawable.ry_charge_station_filter_tab_selected_bg else R.drawable.ry_charge_station_filter_tab_unselect_bg)
        }
    }
}
