/*
 * Binds CouponInfo items to coupon list rows: the discount split into value and unit, the name,
 * the threshold, the business range with a stacking note, a validity line and the selection state.
 * Only the details view is registered for child clicks, so callers learn about those taps through
 * the adapter's child click listener. Every row sets its selection icon and background from
 * isSelected, so changing that flag and rebinding the row is enough to change how selection looks.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class CouponListAdapter(items : ArrayList<CouponInfo>) :RyBaseAdapter<CouponInfo, BaseViewHolder>(R.layout.ry_taxi_item_coupon ,items){

   /**
    * Registers the details view so its taps reach the adapter's child click listener rather than
    * the row's item click.
    */
   init {
       addChildClickViewIds(R.id.ry_tv_details)
   }
    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        // The last character is split off as the unit, so "9.5X" becomes "9.5" and "X". A null
        // or empty value leaves both fields as the recycled view had them.
        item.disaccountTypeDisplay?.takeIf { it.isNotEmpty() }?.apply {
            val discountStr = this.substring(startIndex = 0 ,endIndex = this.length - 1)
            holder.setText(R.id.ry_tv_discount,discountStr)
            val discountUnit = this.substring(this.length - 1)
            holder.setText(R.id.ry_tv_discount_unit,discountUnit)
        }
        holder.setText(R.id.ry_tv_coupon_name, item.typeName)
        holder.setText(R.id.ry_tv_threshold,item.disaccountThreholdDisplay)
        // Only an overlayFlag of 0 counts as not stackable; any other value, such as 1 or 2, gets
        // the stackable text.
        val overlayStr = if(item.overlayFlag == 0)  "不可叠加其他优惠券使用" else "可叠加其他优惠券使用"
        // The business range and the stacking note share one view, joined by " | ".
        holder.setText(R.id.ry_tv_business_Range , "${item.businessRange} | $overlayStr")

        // Flag 0 means no expiry, 1 uses expirationDateEndDisplay and 2 uses
        // expirationDateValueToDate; any other value leaves the validity text as the recycled view
        // had it.
        when(item.expirationDateFlag){
            0 -> holder.setText(R.id.ry_tv_validity , "不限期")
            1 -> {
                holder.setText(R.id.ry_tv_validity , "${item.expirationDateEndDisplay} 到期")
            }
            2 ->{
                val expirationStr = "${item.expirationDateValueToDate} 到期"
                holder.setText(R.id.ry_tv_validity , expirationStr)
            }
        }
        // The icon visibility and the background are both set from isSelected, so a recycled row
        // never keeps the previous item's selection look.
        holder.setVisible(R.id.ry_iv_select ,item.isSelected)
        holder.setBackgroundResource(R.id.ry_cons_bg,if (item.isSelected) R.drawable.ry_shape_white_radius_8_stroke_bg else R.drawable.ry_shape_bule_radius_8_stroke_bg)
    }
}
