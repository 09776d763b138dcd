/*
 * Binds GetEmergencyContactResponse items to ry_user_item_emergency_contact rows, writing only
 * contactPhone into ry_tv_phone. Only the ry_iv_edit icon is registered in init as a child-click
 * view, so taps on it reach the adapter's child-click listener.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class EmergencyContactAdapter(data: ArrayList<GetEmergencyContactResponse>) :
        RyBaseAdapter<GetEmergencyContactResponse, BaseViewHolder>(
                R.layout.ry_user_item_emergency_contact,
                data
        ) {

    init {
        addChildClickViewIds(R.id.ry_iv_edit)
    }

    /**
     * No visibility is toggled here, so the edit icon keeps whatever state the row layout gives
     * it.
     */
    override fun convert(holder: BaseViewHolder, item: GetEmergencyContactResponse) {
        holder.setText(R.id.ry_tv_phone, item.contactPhone)
    }
}
