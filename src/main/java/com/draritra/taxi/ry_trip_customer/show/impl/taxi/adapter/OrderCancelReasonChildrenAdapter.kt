/*
 * Draws each cancel reason with a checked or unchecked icon and a divider that is hidden on the
 * last row. Payload binds switch only the icon and the item's isCheck flag.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import app.ui.tree.CheckableItem

import java.util.ArrayList

class OrderCancelReasonChildrenAdapter(data: ArrayList<CheckableItem>) : RyBaseAdapter<CheckableItem, BaseViewHolder>(R.layout.ry_taxi_order_cancel_list_childer_item, data) {

    override fun convert(holder: BaseViewHolder, item: CheckableItem) {
        holder.setText(R.id.ry_tv_dialog_order_cancel_title_child, item.title)
        if (item.isCheck) {
            holder.setImageResource(R.id.ry_iv_dialog_order_cancel_child, R.drawable.ry_taxi_order_cancel_check)
        } else {
            holder.setImageResource(R.id.ry_iv_dialog_order_cancel_child, R.drawable.ry_taxi_order_cancel_check_no)
        }
        // Compares against data.size, so with 4 reasons only position 3 hides its line.
        holder.setGone(R.id.ry_v_line, holder.layoutPosition == data.size - 1)
    }

    /**
     * Payload "click" marks the item checked and "upData" unchecks it. Empty payloads go to the
     * superclass, and other payloads change nothing. Neither payload touches other rows, so
     * clearing an earlier pick needs its own notify.
     */
    override fun convert(holder: BaseViewHolder, item: CheckableItem, payloads: List<Any>) {
        if (payloads.isNullOrEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            for (payload in payloads) {
                if (payload is String) {
                    if (payload == "click") {
                        item.isCheck = true
                        holder.setImageResource(R.id.ry_iv_dialog_order_cancel_child, R.drawable.ry_taxi_order_cancel_check)
                    } else if (payload == "upData") {
                        item.isCheck = false
                        holder.setImageResource(R.id.ry_iv_dialog_order_cancel_child, R.drawable.ry_taxi_order_cancel_check_no)
                    }
                }
            }
        }
    }
}
