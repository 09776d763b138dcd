/*
 * Binds one row of a charging station's time-of-day price table for each BillingRules item. The
 * row whose isCurrentTime is true gets the highlighted background and a visible current-time
 * label. Its time and cost text are bold, its cost font is larger, and its cost, electricity and
 * service prices use the accent color; every other row gets the plain versions. Each property is
 * set in both branches because recycled holders keep whatever the previous item left. Last, the
 * reduction on the service price is computed and shown only when it is positive.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.BillingRules
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import app.link.DisplayUtils

import java.util.ArrayList

class ChargeStationsCostAdapter(data: ArrayList<BillingRules>) : RyBaseAdapter<BillingRules, BaseViewHolder>(R.layout.ry_charge_item_charge_stations_cost, data){
    override fun convert(holder: BaseViewHolder, item: BillingRules) {
        holder.setBackgroundResource(R.id.ry_rl_base, if (item.isCurrentTime)R.drawable.ry_charge_cost_current_time_bg else R.drawable.ry_charge_cost_top_bg)
        holder.setGone(R.id.ry_tv_current_time,!item.isCurrentTime)
        holder.getView<TextView>(R.id.ry_tv_time).apply {
            text = "${item.startTime}-${item.endTime}"
            typeface = if (item.isCurrentTime) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        holder.getView<TextView>(R.id.ry_tv_cost).apply {
            text = item.discountTotalPrice
            // The current row uses 22 dip and every other row 14 dip, so the current price stands
            // out.
            if (item.isCurrentTime)setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f) else setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            typeface = if (item.isCurrentTime) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(if (item.isCurrentTime) this@ChargeStationsCostAdapter.context.resources.getColor(R.color.ry_color_F84C0B_ff) else this@ChargeStationsCostAdapter.context.resources.getColor(R.color.ry_color_333333_ff))
        }

        holder.getView<TextView>(R.id.ry_tv_electricity_price).apply {
            text = item.discountElecPrice
            setTextColor(if (item.isCurrentTime) this@ChargeStationsCostAdapter.context.resources.getColor(R.color.ry_color_F84C0B_ff) else this@ChargeStationsCostAdapter.context.resources.getColor(R.color.ry_color_333333_ff))
        }

        holder.getView<TextView>(R.id.ry_tv_service_price).apply {
            text = item.discountServicePrice
            setTextColor(if (item.isCurrentTime) this@ChargeStationsCostAdapter.context.resources.getColor(R.color.ry_color_F84C0B_ff) else this@ChargeStationsCostAdapter.context.resources.getColor(R.color.ry_color_333333_ff))
        }


        val reducedPrice =
            DisplayUtils.doubleSub(item.servicePrice.toDouble(), item.discountServicePrice.toDouble())
        // A result of zero or below hides the label, but the text on the next line is set either
        // way.
        holder.setGone(R.id.ry_tv_reduced_price,reducedPrice <= 0)
        holder.setText(R.id.ry_tv_reduced_price, "已减$reducedPrice")
    }
}
