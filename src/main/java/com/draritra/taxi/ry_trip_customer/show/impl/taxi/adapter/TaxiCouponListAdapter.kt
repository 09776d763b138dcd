/*
 * Binds each CouponInfo into one coupon row: it fills the discount, name, threshold, service range
 * and validity texts, then shows selection and greying from the item's isSelected and isEnable
 * flags. The owning list view sets those flags on the shared CouponInfo objects and triggers a
 * redraw. The theme flag is fixed when the adapter is built, so every row takes the same colour
 * branch. Taps on the details view reach the item-child click listener, not the row click
 * listener.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class TaxiCouponListAdapter(data: ArrayList<CouponInfo>, private val useYellowTheme: Boolean) : RyBaseAdapter<CouponInfo, BaseViewHolder>(R.layout.ry_taxi_item_coupon,data) {

    init {
        // Registers the details view so its taps go to setOnItemChildClickListener;
        // CouponFragmentView uses that to open the description dialog.
        addChildClickViewIds(R.id.ry_tv_details)
    }

    protected override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        // The last character is treated as the unit and shown in its own view, e.g. "5X" gives "5"
        // and "X". A null or empty value is skipped.
        val discount = item.disaccountTypeDisplay
        if(!discount.isNullOrEmpty()) {
            //除了最后一个字符
            holder.setText(R.id.ry_tv_discount, discount.substring(0,discount.length-1))
            //单位
            holder.setText(R.id.ry_tv_discount_unit, discount.substring(discount.length-1))
        }
        holder.setText(R.id.ry_tv_coupon_name, item.typeName)
        holder.setText(R.id.ry_tv_threshold, item.disaccountThreholdDisplay)
        holder.setText(R.id.ry_tv_business_Range, item.serviceTypeDisplay)
        val flag = item.expirationDateFlag
        // 0 shows the no-limit text; 1 shows expirationDateEndDisplay and 2 shows
        // expirationDateValueToDate, each followed by the expiry suffix; any other value sets no
        // validity text.
        when (flag) {
            0 -> holder.setText(R.id.ry_tv_validity,"不限期")
            1 -> holder.setText(R.id.ry_tv_validity,"${item.expirationDateEndDisplay} 到期")
            2 -> holder.setText(R.id.ry_tv_validity,"${item.expirationDateValueToDate} 到期")
        }
        //选中
        holder.setVisible(R.id.ry_tv_select, item.isSelected)
        //是否标灰
        holder.setGone(R.id.ry_view_mask,item.isEnable)
        //选中颜色
        holder.setBackgroundResource(R.id.ry_cons_bg,
            if (item.isSelected) {
                if (useYellowTheme) R.drawable.ry_taxi_coupon_selected_bg_yellow else R.drawable.ry_taxi_coupon_selected_bg_blue
            } else {
                R.drawable.ry_shape_white_radius_8_bg
            })
        //切换颜色
        if (useYellowTheme) {
            val consView = holder.getView<androidx.constraintlayout.widget.ConstraintLayout>(R.id.ry_cons_bg)
            // outlineSpotShadowColor exists only from API 28, so older devices keep the default
            // shadow colour.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                consView.outlineSpotShadowColor = android.graphics.Color.parseColor("#FFDE72")
            }
            holder.setTextColorRes(R.id.ry_tv_coupon_name, R.color.ry_color_taxi_tv_color)
            holder.setTextColorRes(R.id.ry_tv_select, R.color.ry_color_taxi_tv_color)
            holder.setTextColorRes(R.id.ry_tv_discount, R.color.ry_color_taxi_tv_color)
            holder.setTextColorRes(R.id.ry_tv_discount_unit, R.color.ry_color_taxi_tv_color)
            holder.setTextColorRes(R.id.ry_tv_threshold, R.color.ry_color_taxi_tv_color)
            holder.setBackgroundResource(R.id.ry_rl_left, R.drawable.ry_taxi_coupon_left_bg_yellow)
        }
    }
}
