/*
 * Binds each ground lock to a named chip whose background shows whether the lock is free.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GroundLock
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import java.util.ArrayList

class ChargeLandingLockAdapter(data: ArrayList<GroundLock>) :
    RyBaseAdapter<GroundLock, BaseViewHolder>(
        R.layout.ry_charge_item_landing_lock, data
    ) {

    override fun convert(holder: BaseViewHolder, item: GroundLock) {
        holder.setText(R.id.ry_tv_name, item.workplaceName)
        // Only lockStatus 1 counts as free; any other value, including unknown ones, gets the
        // not-free background.
        holder.setBackgroundResource(
            R.id.ry_tv_name,
            if (item.lockStatus == 1) R.drawable.ry_charge_lock_free_bg else R.drawable.ry_charge_lock_no_free_bg
        )
    }
}
