/*
 * Banner (pager) adapter that shows stations using the same item layout and field rules as
 * ChargeListAdapter. Views are looked up once per holder in BannerViewHolder and filled in
 * `onBindView`. Three things differ from the list version. A distance tap reports only the bound
 * position through BannerPositionListener. A missing score leaves empty space instead of
 * collapsing. No padding or preferred-badge changes are made.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mvp.listener.ClickListener
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoListResponse
import com.willy.ratingbar.ScaleRatingBar
import com.briroria.ruyueuser.R
import com.youth.banner.adapter.BannerAdapter

/**
 * `context` is used only to inflate item views, and `callBack` receives distance taps.
 */
class NewTopChargeListAdapter(
    val context: Context,
    list: List<QueryStationsInfoListResponse>,
    val callBack: BannerPositionListener
) : BannerAdapter<QueryStationsInfoListResponse, NewTopChargeListAdapter.BannerViewHolder>(list) {


    /**
     * Runs for each page bind and overwrites every field, so state from a recycled holder does not
     * carry over.
     */
    override fun onBindView(
        holder: BannerViewHolder,
        data: QueryStationsInfoListResponse,
        position: Int,
        size: Int
    ) {
        // The cost row is shown only when a current business policy exists. The price text is set
        // inside the null check, so it is not updated when the policy is null.
        holder.costLayout.visibility =
            if (data.nowChargeBusinessPolicy != null) VISIBLE else GONE
        holder.stationView.text = data.stationName
        data.nowChargeBusinessPolicy?.let {
            holder.costView.text = it.discountTotalPrice
        }
        holder.distanceView.text = "${data.distance}km"
        // The listener captures the `position` passed to this bind. A fresh listener replaces the
        // old one on each bind.
        holder.distanceView.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                callBack.onPositionClick(position)
            }
        })
        // Shown only when the total converts to a non-zero number, matching the rule
        // ChargeListAdapter uses.
        holder.fastLayout.visibility = if (data.fastTotal.toInt() != 0) VISIBLE else GONE
        holder.slowLayout.visibility = if (data.slowTotal.toInt() != 0) VISIBLE else GONE
        holder.fastView.text = "闲" + data.fastIdle
        holder.slowView.text = "闲" + data.slowIdle

        // Runs after the "闲" texts are set, so only the count after the first character is bolded.
        italicizeSuffix(holder.fastView)
        italicizeSuffix(holder.slowView)

        // GONE for a null label or an empty one; the text is set regardless.
        holder.activityTagView.visibility = if (data.stationLabel == null || data.stationLabel!!.isEmpty()) GONE else VISIBLE
        holder.activityTagView.text = data.stationLabel
        holder.serviceNameView.visibility = if (data.serviceName == null || data.serviceName!!.isEmpty()) GONE else VISIBLE
        holder.serviceNameView.text = data.serviceName
        val stringBuilder = StringBuilder()
        // Same order and separator rule as ChargeListAdapter: park type, free occupancy fee,
        // discount, then ground lock, with " | " placed only between parts.
        if (data.parkType != 0 && data.parkTypeDisplay.isNotEmpty()) {
            stringBuilder.append(data.parkTypeDisplay)
        }
        // 免占位费
        if (data.incrementType == 2) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" | ")
            }
            stringBuilder.append("免占位费")
        }

        // 优惠信息
        data.discountDisplay?.let {
            if (it.isNotEmpty()) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(" | ")
                }
                stringBuilder.append(data.discountDisplay)
            }
        }

        // 地锁
        if (data.lockType == 1) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" | ")
            }
            stringBuilder.append("有地锁")
        }
        holder.tabView.visibility = if (stringBuilder.isNotEmpty()) VISIBLE else GONE
        holder.tabView.text = stringBuilder.toString()
        // 评分
        holder.totalScoreLayout.visibility = if (data.avgScoring <= 0) INVISIBLE else VISIBLE
        holder.totalScoreView.text = data.avgScoring.toString()
        // 评分
        holder.ratingBar.rating = data.avgScoring

    }

    /**
     * Inflates the shared station item layout without attaching it to `parent`, and lets the
     * banner attach it.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ry_charge_item_charge_list_new, parent, false)
        // Replaces the inflated layout params with MATCH_PARENT on both axes so the item fills the
        // banner page.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(view)
    }

    /**
     * 将文本中的字符从索引 1 开始设置为粗斜体
     */
    fun italicizeSuffix(textView: TextView) {
        // Restyles the view's current text from the second character to the end. Text of one
        // character or none is left unchanged.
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


    /**
     * Caches each view lookup once, so binding does not call `findViewById` again.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val costLayout: LinearLayout = view.findViewById(R.id.ry_ll_cost)
        val stationView: TextView = view.findViewById(R.id.ry_tv_station)
        val costView: TextView = view.findViewById(R.id.ry_tv_cost)
        val distanceView: TextView = view.findViewById(R.id.ry_tv_distance)
        val fastLayout: LinearLayout = view.findViewById(R.id.ry_ll_fast)
        val slowLayout: LinearLayout = view.findViewById(R.id.ry_ll_slow)
        val fastView: TextView = view.findViewById(R.id.ry_tv_fast)
        val slowView: TextView = view.findViewById(R.id.ry_tv_slow)
        val activityTagView: TextView = view.findViewById(R.id.ry_tv_activity_tag)
        val serviceNameView: TextView = view.findViewById(R.id.ry_tv_service_provider_name)
        val tabView: TextView = view.findViewById(R.id.ry_tv_tab)
        val totalScoreLayout: LinearLayout = view.findViewById(R.id.ry_ll_total_score)
        val totalScoreView: TextView = view.findViewById(R.id.ry_tv_total_score)
        val ratingBar: ScaleRatingBar = view.findViewById(R.id.ry_rating_bar)
    }

    /**
     * Receives the position of the page whose distance label was tapped.
     */
    interface BannerPositionListener {
        fun onPositionClick(position: Int)
    }
}
