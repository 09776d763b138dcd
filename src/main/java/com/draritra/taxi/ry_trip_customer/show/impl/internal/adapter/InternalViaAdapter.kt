/*
 * Lists via points, titling each row with its one-based number and showing its address name. The
 * delete icon is registered as a child click view, so taps on it reach the host's child-click
 * listener rather than the row click.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * 途径地列表
 */
class InternalViaAdapter(@JvmField val mContext:Context,list:ArrayList<PositionInfo>?) :
    RyBaseAdapter<PositionInfo, BaseViewHolder>(R.layout.ry_internal_item_via,list){
    init {
        addChildClickViewIds(R.id.ry_iv_delete)
    }
    /**
     * ViewHolder绑定
     *
     * @param holder ViewHolder对象
     * @param info 途径地点数据
     */
    override fun convert(holder: BaseViewHolder, info: PositionInfo?) {
        // The number comes from the holder's adapter position plus one, so position 0 fills the
        // ry_internal_tv_via string with "1".
        holder.setText(R.id.ry_tv_via_title, mContext.getString(R.string.ry_internal_tv_via, (holder.adapterPosition + 1).toString()))
        holder.setText(R.id.ry_tv_via, info?.addressName)
    }

}
