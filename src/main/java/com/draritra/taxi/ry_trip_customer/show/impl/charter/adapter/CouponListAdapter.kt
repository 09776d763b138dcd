/*
 * Renders each coupon with its discount split into value and unit, plus name, threshold, stacking
 * rule and validity. It also shows the selected mark and a mask over unusable coupons. Taps on the
 * details view are forwarded as child clicks.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class CouponListAdapter(data: ArrayList<CouponInfo>) :
    RyBaseAdapter<CouponInfo, BaseViewHolder>(R.layout.ry_charter_item_coupon_list, data) {

    init {
        addChildClickViewIds(R.id.ry_tv_details)
    }

    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        // The last character is treated as the unit and the rest as the value, so "8.5折" becomes
        // "8.5" and "折". A null display leaves both views untouched, and an empty string makes
        // substring(0, -1) throw.
        item.disaccountTypeDisplay?.let {
            holder.setText(R.id.ry_tv_discount, it.substring(0, it.length-1))
            holder.setText(R.id.ry_tv_discount_unit, it.substring(it.length-1))
        }
        holder.setText(R.id.ry_tv_coupon_name, item.typeName)
        holder.setText(R.id.ry_tv_threshold, item.disaccountThreholdDisplay)
        var oR = "不可叠加其他优惠券使用"
        // Any non-zero overlayFlag means the coupon can be combined with other coupons; only 0
        // means it cannot.
        if (item.overlayFlag != 0) {
            oR = "可叠加其他优惠券使用"
        }
        holder.setText(R.id.ry_tv_business_Range, "${item.businessRange} | $oR")

        // 0 means no expiry, 1 shows the end-date display, and 2 shows the date derived from the
        // value. Any other flag leaves the validity text unchanged.
        when (item.expirationDateFlag) {
            0 -> {
                holder.setText(R.id.ry_tv_validity, "不限期")
            }
            1 -> {
                holder.setText(R.id.ry_tv_validity, "${item.expirationDateEndDisplay} 到期")
            }
            2 -> {
                holder.setText(R.id.ry_tv_validity, "${item.expirationDateValueToDate} 到期")
            }
        }

        // setVisible keeps the layout space of the mark when it is hidden.
        holder.setVisible(R.id.ry_iv_selected, item.isSelected)
        // The mask stays shown unless the coupon is both enabled and selectable.
        holder.setGone(R.id.ry_view_mask, item.isEnable && item.isCanSelected)
    }

}
