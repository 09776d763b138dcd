/*
 * Binds each auditor as a short name badge with an optional delete icon and a trailing arrow. An
 * empty name selects the add-auditor background instead of the blue circle, and delete-icon taps
 * arrive as child clicks.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalAuditorAdapter(auditorList: ArrayList<AuditorInfo>) : RyBaseAdapter<AuditorInfo, BaseViewHolder>(R.layout.ry_internal_item_auditor,auditorList) {

    var auditors: ArrayList<AuditorInfo> = auditorList

    init{
        addChildClickViewIds(R.id.ry_iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: AuditorInfo) {
        if (NullPointUtils.isEmpty(item.name)){
            holder.setBackgroundResource(R.id.ry_tv_auditor_name,R.drawable.ry_internal_ic_add_audit)
        }else{
            holder.setBackgroundResource(R.id.ry_tv_auditor_name,R.drawable.ry_internal_circular_blue_bg)
        }
        var name: String = item.name
        // Keeps the last two characters, so ABC shows as BC; shorter or empty names pass through.
        if (name.length > 2) {
            name = name.substring(name.length - 2)
        }
        holder.setText(R.id.ry_tv_auditor_name, name)
        holder.setGone(R.id.ry_iv_delete, !item.isCanDelete)
        // Hides the arrow only on the last row of auditors when that row is not deletable; every
        // other row shows it.
        if(holder.layoutPosition == auditors.size-1 && !item.isCanDelete){
            holder.setGone(R.id.ry_tv_arrow,true)
        }else{
            holder.setGone(R.id.ry_tv_arrow,false)
        }
    }
}
