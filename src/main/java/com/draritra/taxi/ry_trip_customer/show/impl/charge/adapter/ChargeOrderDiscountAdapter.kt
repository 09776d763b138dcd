/*
 * Binds each coupon deduction record to a row showing the coupon's display name and the deducted
 * amount.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetListOfWechatCouponDeductRecordModelResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import java.util.ArrayList

class ChargeOrderDiscountAdapter(data: ArrayList<GetListOfWechatCouponDeductRecordModelResponse>) :
    RyBaseAdapter<GetListOfWechatCouponDeductRecordModelResponse, BaseViewHolder>(
        R.layout.ry_charge_item_charge_order_discount, data
    ) {

    override fun convert(holder: BaseViewHolder, item: GetListOfWechatCouponDeductRecordModelResponse) {
         holder.setText(R.id.ry_tv_discount_name, item.displayName)
         // A minus sign and currency symbol are prepended to the raw amount so the row reads as a
         // deduction; for example, 5 becomes "-￥5".
         holder.setText(R.id.ry_tv_discount_amount, "-￥${item.disaccountAmount}")
    }
}
