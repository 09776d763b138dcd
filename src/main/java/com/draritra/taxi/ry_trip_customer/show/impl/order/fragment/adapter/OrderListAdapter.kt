/*
 * Binds each OrderListInfo row: common texts are set first, then overridden for taxi orders
 * (isTaxiOrder 1) and for ele orders (isEleOrder 1). Rows are recycled, so each branch sets
 * visibility and text both ways.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.order.response.info.OrderListInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class OrderListAdapter(data: ArrayList<OrderListInfo>) :
    RyBaseAdapter<OrderListInfo, BaseViewHolder>( R.layout.ry_order_item_order_list, data) {

    init {
        // Taps on these buttons go to the item child click listener.
        addChildClickViewIds(R.id.ry_btn_reapply, R.id.ry_btn_evaluate, R.id.ry_btn_share_bills)
    }

    override fun convert(holder: BaseViewHolder, item: OrderListInfo) {
        holder.setText(R.id.ry_tv_order_no, item.orderNoStr)
        holder.setText(R.id.ry_tv_use_time, item.useTime)
        holder.setText(R.id.ry_tv_order_type, item.useTypeStr)
        holder.setText(R.id.ry_tv_start_address, item.begining)
        holder.setText(R.id.ry_tv_end_address, item.end)
        holder.setText(R.id.ry_tv_order_status, item.orderStatusStr)

        //出租车订单显示第三方订单号和状态
        if (item.isTaxiOrder == 1){
            // If isEleOrder is also 1, the order number set here is overwritten again by
            // sysOrderNo below.
            holder.setText(R.id.ry_tv_order_no, item.thirdTn)
            holder.setText(R.id.ry_tv_order_status, item.ryOrderStatusStr)
        }
        //isShipment 为 3 时显示续单标记
        holder.setGone(R.id.ry_tv_renewal, !(item.isShipment == 3))
        //isEleOrder 决定地址信息和支付信息的显示
        holder.setGone(R.id.ry_ll_payment_status, item.isEleOrder == 0)
        holder.setGone(R.id.ry_ll_start_address, item.isEleOrder == 1)
        holder.setGone(R.id.ry_ll_end_address, item.isEleOrder == 1)
        holder.setGone(R.id.ry_ll_end_address, item.end.isEmpty())
        // Keep the layout's own time hint text so non-ele rows can be restored to it.
        val timeHint = holder.getView<TextView>(R.id.ry_tv_time_hint)
        // Keyed by the view's own id; the null check makes the first bind the only write, which
        // happens before any ele row replaces the text.
        if (timeHint.getTag(R.id.ry_tv_time_hint) == null) timeHint.setTag(R.id.ry_tv_time_hint, timeHint.text)
        //isEleOrder 为 1 时的订单号、支付状态和按钮
        if (item.isEleOrder == 1){
            holder.setText(R.id.ry_tv_time_hint, context.getString(R.string.ry_order_tv_order_time))
            holder.setText(R.id.ry_tv_order_no, item.sysOrderNo)
            // Any elePayStatus other than 0 shows the completed text, not only the value 1.
            holder.setText(R.id.ry_tv_payment_status, if (item.elePayStatus == 0) "未支付" else "已完成")
            holder.setText(R.id.ry_btn_evaluate, if (item.evaluateStatus == 1) context.getString(R.string.ry_charge_btn_view_evaluate) else context.getString(R.string.ry_charge_btn_evaluate))
            // Evaluate needs eleOrderStatus 3; sharing also needs isOrderByWhiteList 1 and
            // elePayStatus 1, so status 3 with payment 0 shows evaluate but hides share.
            holder.setGone(R.id.ry_btn_evaluate, item.eleOrderStatus != 3)
            holder.setGone(R.id.ry_btn_share_bills, item.isOrderByWhiteList != 1
                    || item.eleOrderStatus != 3 || item.elePayStatus != 1)

        } else {
            // Hidden explicitly so that a recycled ele row does not leave these buttons visible.
            holder.setGone(R.id.ry_btn_evaluate, true)
            holder.setGone(R.id.ry_btn_share_bills, true)
            // The tag is non-null here because the step above filled it on this view's first bind.
            timeHint.text = timeHint.getTag(R.id.ry_tv_time_hint) as CharSequence
        }


        holder.setGone(R.id.ry_btn_reapply,
                    !(item.isCorpOrder == 1
                    && item.orderSubType == 1)
                    )
        // Set on every bind so that a recycled taxi row does not keep the yellow badge.
        holder.setBackgroundResource(R.id.ry_tv_order_type, if (item.isTaxiOrder == 1) R.drawable.ry_order_order_type_bg_yellow else R.drawable.ry_order_order_type_bg_blue)

    }

}
