/*
 * Renders service providers with the same item layout and tab backgrounds as the filter options.
 * It shows serviceName, and isSelect picks the selected or unselected background.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationServiceResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class SelectServiceProvidersAdapter(data :ArrayList<QueryStationServiceResponse>) : RyBaseAdapter<QueryStationServiceResponse,BaseViewHolder>(R.layout.ry_charge_item_filter_options,data){
    override fun convert(holder: BaseViewHolder, item: QueryStationServiceResponse) {
        holder.getView<TextView>(R.id.ry_tv_option).apply {
            text = item.serviceName
            // Both branches set a background, so a recycled tab never keeps the previous
            // provider's selection look.
            setBackgroundResource(if (item.isSelect)R.drawable.ry_charge_station_filter_tab_selected_bg else R.drawable.ry_charge_station_filter_tab_unselect_bg)
        }
    }
}
