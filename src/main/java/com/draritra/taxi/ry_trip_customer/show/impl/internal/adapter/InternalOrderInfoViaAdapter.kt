/*
 * Binds each via point of an order as a numbered title and its end address, optionally followed by
 * a right arrow when showArrow is set.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalOrderInfoViaAdapter(data: ArrayList<GetAppOrderInfoResponse.OrderDesList>,isToRole:Boolean) : RyBaseAdapter<GetAppOrderInfoResponse.OrderDesList, BaseViewHolder>(R.layout.ry_internal_item_order_info_via,data) {
    var showArrow = isToRole
    override fun convert(holder: BaseViewHolder, list: GetAppOrderInfoResponse.OrderDesList?) {
        // Numbering starts at 1 because the adapter position is zero-based.
        holder.setText(R.id.ry_tv_via_title,context.getString(R.string.ry_internal_tv_via,(holder.adapterPosition+1).toString()))
        holder.setText(R.id.ry_tv_via, list?.end)
        if(showArrow){
            ContextCompat.getDrawable(context, R.drawable.ry_arr_right_black)?.apply {
                // setCompoundDrawables uses the drawable's bounds, so they are set to its
                // intrinsic size first or the arrow would not show.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                holder.getView<TextView>(R.id.ry_tv_via).setCompoundDrawables(null, null, this, null)
            }
        }else{
            // Clearing all drawables undoes an arrow left on a reused row.
            holder.getView<TextView>(R.id.ry_tv_via).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }
    }
}
