/*
 * Binds one charging-station row inside an expanded group of ChargeGroupListAdapter. Each bind
 * sets the price, distance, fast and slow idle counts, an activity tag, a provider name, a " |
 * "-joined feature line and a star score. Any view whose value is missing is hidden. The idle
 * counts are styled by `italicizeSuffix` after their text is set, because that method restyles
 * whatever text the view already holds.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoListResponse
import com.willy.ratingbar.ScaleRatingBar
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import app.link.DisplayUtils

/**
 * 充电站列表适配器
 */
class ChargeListAdapter(data: ArrayList<QueryStationsInfoListResponse>) :
    RyBaseAdapter<QueryStationsInfoListResponse, BaseViewHolder>(R.layout.ry_charge_item_charge_list_new, data) {

    /**
     * Registers the distance view so the parent's child-click handler receives distance taps from
     * this list.
     */
    init {
        addChildClickViewIds(R.id.ry_tv_distance)
    }

    override fun convert(holder: BaseViewHolder, item: QueryStationsInfoListResponse) {
        val rlBase = holder.getView<RelativeLayout>(R.id.ry_rl_base)
        // Top and bottom padding and the bottom margin are forced to 10dp on every bind,
        // overriding the layout's values for this list.
        rlBase.setPadding(0, DisplayUtils.dp2px(context, 10f), 0, DisplayUtils.dp2px(context, 10f))
        var layoutParams = rlBase.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = DisplayUtils.dp2px(context, 10f)
        rlBase.layoutParams = layoutParams

        // The preferred badge from the shared layout is never shown in this list.
        holder.setGone(R.id.ry_tv_preferred, true)
        holder.setGone(R.id.ry_ll_cost, item.nowChargeBusinessPolicy == null)
        holder.setText(R.id.ry_tv_station, item.stationName)
        item.nowChargeBusinessPolicy?.let {
            holder.setText(R.id.ry_tv_cost, it.discountTotalPrice)
        }
        holder.setText(R.id.ry_tv_distance, "${item.distance}km")
        // Each charger-type block is hidden when its total converts to 0, whatever its idle count
        // is.
        holder.setGone(R.id.ry_ll_fast, item.fastTotal.toInt() == 0)
        holder.setGone(R.id.ry_ll_slow, item.slowTotal.toInt() == 0)
        // The label is "闲" followed by the idle count; `italicizeSuffix` later bolds the count
        // only, so "闲3" shows "3" in bold italics.
        holder.setText(R.id.ry_tv_fast, "闲" + item.fastIdle)
        holder.setText(R.id.ry_tv_slow, "闲" + item.slowIdle)

        italicizeSuffix(holder.getView(R.id.ry_tv_fast))
        italicizeSuffix(holder.getView(R.id.ry_tv_slow))

        // Hidden for both a null label and an empty label. Setting the text afterwards is harmless
        // because the view is already gone.
        holder.setGone(R.id.ry_tv_activity_tag, item.stationLabel.let { it == null || it.isEmpty() })
        holder.setText(R.id.ry_tv_activity_tag, item.stationLabel)
        holder.setGone(R.id.ry_tv_service_provider_name, item.serviceName.let { it == null || it.isEmpty() })
        holder.setText(R.id.ry_tv_service_provider_name, item.serviceName)
        val stringBuilder = StringBuilder()
        // The feature line is built in a fixed order: park type, free occupancy fee, discount,
        // ground lock. A separator goes before each part only when something precedes it. For
        // example, with parkType non-zero, incrementType 2 and lockType 1 the line is
        // "<parkTypeDisplay> | 免占位费 | 有地锁".
        if (item.parkType != 0 && item.parkTypeDisplay.isNotEmpty()) {
            stringBuilder.append(item.parkTypeDisplay)
        }
        // 免占位费
        if (item.incrementType == 2) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" | ")
            }
            stringBuilder.append("免占位费")
        }

        // 优惠信息
        item.discountDisplay?.let {
            if (it.isNotEmpty()) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(" | ")
                }
                stringBuilder.append(item.discountDisplay)
            }
        }

        // 地锁
        if (item.lockType == 1) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" | ")
            }
            stringBuilder.append("有地锁")
        }
        // The line is hidden when no condition above added anything.
        holder.setGone(R.id.ry_tv_tab, stringBuilder.isEmpty())
        holder.setText(R.id.ry_tv_tab, stringBuilder.toString())
        // 评分
        holder.setGone(R.id.ry_ll_total_score, item.avgScoring <= 0)
        holder.setText(R.id.ry_tv_total_score, item.avgScoring.toString())
        // 评分
        holder.getView<ScaleRatingBar>(R.id.ry_rating_bar).rating = item.avgScoring
    }

    /**
     * 将文本中的字符从索引 1 开始设置为粗斜体
     */
    fun italicizeSuffix(textView: TextView) {
        // Takes the text currently in the view, so it must run after the view's text is set.
        val text = textView.text
        val spannableString = SpannableString(text)

        // 检查文本长度是否足够
        if (spannableString.length > 1) {
            // 设置粗斜体样式
            spannableString.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 1, spannableString.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // 应用到 TextView
            textView.text = spannableString
        }
    }
}
