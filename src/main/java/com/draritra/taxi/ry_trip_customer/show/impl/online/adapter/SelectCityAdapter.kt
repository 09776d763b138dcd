/*
 * Shows each CityInfo as one ry_online_item_select_city row whose ry_tv_city_name text is the
 * item's city; no other field is bound.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class SelectCityAdapter(data: ArrayList<CityInfo>) : RyBaseAdapter<CityInfo, BaseViewHolder>(
    R.layout.ry_online_item_select_city, data
){
    override fun convert(holder: BaseViewHolder, item: CityInfo) {
        holder.setText(R.id.ry_tv_city_name, item.city)
    }
}
