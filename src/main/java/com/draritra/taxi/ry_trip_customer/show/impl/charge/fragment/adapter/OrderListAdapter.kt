/*
 * Binds each charge order to a row of the ry_charge_item_order_list layout, copying its text
 * fields and choosing which action buttons appear from the order's status flags; taps on the
 * evaluate button reach the base adapter's child-click listener.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class OrderListAdapter(data: ArrayList<GetChargeOrdersResponse>) : RyBaseAdapter<GetChargeOrdersResponse, BaseViewHolder>(R.layout.ry_charge_item_order_list, data) {

    /**
     * addChildClickViewIds 这里添加需要设置点击事件的ID
     */
    init {
        addChildClickViewIds(R.id.ry_btn_evaluate)
    }

    override fun convert(holder: BaseViewHolder, item: GetChargeOrdersResponse) {
        holder.setText(R.id.ry_tv_station_name, item.stationName)
        holder.setText(R.id.ry_tv_order_no, item.sysOrderNo)
        holder.setText(R.id.ry_tv_order_time, item.createTime)
        holder.setText(R.id.ry_tv_order_status, item.orderStatusStr)
        holder.setText(R.id.ry_tv_payment_status, item.payStatusStr)
        holder.setText(R.id.ry_tv_plate_no, item.getPlateNo())
        // The label switches to the view-evaluation string when evaluateFlag is 1 and uses the
        // plain evaluate string for any other value; the button itself is hidden unless
        // orderStatus is 3.
        holder.setText(R.id.ry_btn_evaluate, if (item.evaluateFlag == 1) context.getString(R.string.ry_charge_btn_view_evaluate)
        else context.getString(R.string.ry_charge_btn_evaluate))
        holder.setGone(R.id.ry_btn_evaluate, item.orderStatus != 3)
        // Share-bills shows only when all three hold: isOrderByWhiteList 1, orderStatus 3 and
        // payStatus 1; for example, payStatus 0 hides it.
        holder.setGone(
            R.id.ry_btn_share_bills,
            !(item.isOrderByWhiteList == 1 && item.orderStatus == 3 && item.payStatus == 1)
        )
    }

}
