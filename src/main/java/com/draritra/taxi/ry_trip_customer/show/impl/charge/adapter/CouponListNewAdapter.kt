/*
 * Binds coupon cards with the coupon name, the amount split from its unit, the threshold text and
 * an expiry line chosen by expirationDateFlag. The details view is registered as a child click
 * target so that the host's child-click listener receives taps on it.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class CouponListNewAdapter(data : ArrayList<CouponInfo>) : RyBaseAdapter<CouponInfo, BaseViewHolder>(R.layout.ry_charge_item_coupon_list_new,data){
    init {
        // Registered once at construction, before any rows are bound.
        addChildClickViewIds(R.id.ry_tv_details)
    }
    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        holder.setText(R.id.ry_tv_coupon_name,item.typeName)
        item.disaccountTypeDisplay?.let {
            // The last character is taken as the unit, so "10元" shows "10" as the amount and "元"
            // as the unit. A null display leaves both views unchanged.
            holder.setText(R.id.ry_tv_coupon_amount,it.substring(0,it.length - 1))
            holder.setText(R.id.ry_tv_coupon_unit,it.substring(it.length - 1))
        }
        holder.setText(R.id.ry_tv_threshold,item.disaccountThreholdDisplay)
        // Flag 0 shows the unlimited text, 1 uses expirationDateEndDisplay and 2 uses
        // expirationDateValueToDate. Any other value leaves the date view unchanged.
        when(item.expirationDateFlag) {
            0 -> {
                holder.setText(R.id.ry_tv_coupon_effective_date,"不限期")
            }
            1->{
                holder.setText(R.id.ry_tv_coupon_effective_date,"${item.expirationDateEndDisplay} 到期")
            }
            2->{
                holder.setText(R.id.ry_tv_coupon_effective_date,"${item.expirationDateValueToDate} 到期")
            }
        }

    }
}
