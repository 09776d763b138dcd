/*
 * Binds red envelope entries into cards: a header with the name, time and status labels, a
 * background chosen by availability and selection, and optional HTML content below. The
 * isYellowStyle flag is fixed per adapter and switches between two color sets. After each bind, a
 * posted task runs adjustTitleWidth, which narrows the title only when the title and the visible
 * labels would overflow the label row.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import app.link.DisplayUtils

import java.util.ArrayList

/**
 * ---------------------------
 * @purpose：红包列表页 适配器
 * ---------------------------
 */
class RedEnvelopeListAdapter(data: ArrayList<RedEnvelopeInfo>, private val isYellowStyle: Boolean)
    : RyBaseAdapter<RedEnvelopeInfo, BaseViewHolder>(R.layout.ry_red_envelope_list_item, data) {

    init {
        // Taps on the content area are reported through the child-click listener.
        addChildClickViewIds(R.id.ll_tv_content)
    }

    override fun convert(holder: BaseViewHolder, item: RedEnvelopeInfo) {
        // 顶上的信息
        val tvName = holder.getView<TextView>(R.id.ry_tv_name)
        tvName.text = item.settingName
        holder.setText(R.id.ry_tv_time, "活动时间：${item.settingTime}")
        // A useRange of 0 or 1 shows the range label, and any other value hides it, though its
        // text is still set.
        if (item.useRange == 1 || item.useRange == 0) {
            holder.setGone(R.id.ry_tv_use_range, false)
        } else {
            holder.setGone(R.id.ry_tv_use_range, true)
        }
        holder.setText(R.id.ry_tv_use_range, item.useRangeText)

        // 红包背景图
        if (item.chancesFlag == 1 || item.isLowWeight) {
            // Usable entries (chancesFlag 1 or isLowWeight) get the highlighted background only
            // when selected. Their status and range labels are colored when redPackClaimedStatus
            // is 1 and grey otherwise.
            holder.setBackgroundResource(
                R.id.ry_cons_bg,
                if (item.isSelected) {
                    if (isYellowStyle) R.drawable.ry_taxi_coupon_selected_bg_yellow else R.drawable.ry_taxi_coupon_selected_bg_blue
                } else {
                    R.drawable.ry_shape_white_radius_8_bg
                }
            )
            holder.setVisible(R.id.ry_tv_select, item.isSelected)
            holder.setText(R.id.ry_tv_status, item.redPackClaimedStatusText)
            if (item.redPackClaimedStatus == 1) {
                holder.setBackgroundResource(R.id.ry_tv_status, R.drawable.ry_shape_5dd89d_radius_3_bg)
                holder.setBackgroundResource(R.id.ry_tv_use_range, if (isYellowStyle) R.drawable.ry_shape_f49f00_radius_3_bg else R.drawable.ry_shape_388cdb_radius_3_bg)
            } else {
                holder.setBackgroundResource(R.id.ry_tv_status, R.drawable.ry_shape_b3b3b3_radius_3_bg)
                holder.setBackgroundResource(R.id.ry_tv_use_range, R.drawable.ry_shape_b3b3b3_radius_3_bg)
            }
        } else {
            // Any other entry gets the grey card, grey labels and no selection tag, whatever
            // isSelected holds.
            holder.setBackgroundResource(R.id.ry_cons_bg, R.drawable.ry_shape_f7f7f7_radius_8_bg)
            holder.setVisible(R.id.ry_tv_select, false)
            holder.setText(R.id.ry_tv_status, item.redPackClaimedStatusText)
            holder.setBackgroundResource(R.id.ry_tv_status, R.drawable.ry_shape_b3b3b3_radius_3_bg)
            holder.setBackgroundResource(R.id.ry_tv_use_range, R.drawable.ry_shape_b3b3b3_radius_3_bg)
        }

        // 底部说明信息
        val content = item.content
        // Null or blank content hides the whole area; otherwise the text is parsed as HTML.
        if (content.isNullOrBlank()) {
            holder.setGone(R.id.ll_tv_content, true)
        } else {
            holder.setGone(R.id.ll_tv_content, false)
        }

        // 处理 HTML 富文本
        if (!content.isNullOrBlank()) {
            holder.setText(R.id.ry_tv_content, Html.fromHtml(item.content))
        }

        // 布局完成后，按标签所占宽度调整标题宽度
        tvName.post {
            adjustTitleWidth(holder, this, tvName)
        }
        // 兼容 9.0 版本以上使用自定义阴影颜色
        if (isYellowStyle) {
            // isYellowStyle never changes for an adapter, so recycled rows need no reset to the
            // other style's colors.
            val cons = holder.getView<ConstraintLayout>(R.id.ry_cons_bg)
            // outlineSpotShadowColor exists only from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cons.outlineSpotShadowColor = Color.parseColor("#FFDE72")
            holder.setTextColorRes(R.id.ry_tv_name, R.color.ry_color_taxi_tv_color)
            holder.setTextColorRes(R.id.ry_tv_select, R.color.ry_color_taxi_tv_color)
        }
    }

    companion object {

        /**
         * Adds up each visible label's width plus an 8dp gap. The title then wraps if the title
         * and labels fit in the container; otherwise it is fixed to the space left. At 3x density,
         * a 100px status and a 120px range give 100+24+120+24 = 268. In a 600px container, a 300px
         * title wraps (568 < 600), while a 400px title gets 600 - 268 = 332px.
         */
        fun adjustTitleWidth(holder: BaseViewHolder, adapter: RedEnvelopeListAdapter, tvTitle: TextView) {
            val clContainer = holder.getView<ConstraintLayout>(R.id.ry_red_envelope_label)
            var labelTracerViaWidth = 0
            if (holder.getView<View>(R.id.ry_tv_status).visibility == View.VISIBLE) {
                labelTracerViaWidth += holder.getView<TextView>(R.id.ry_tv_status).width + DisplayUtils.dp2px(adapter.context, 8f)
            }
            if (holder.getView<View>(R.id.ry_tv_use_range).visibility == View.VISIBLE) {
                labelTracerViaWidth += holder.getView<TextView>(R.id.ry_tv_use_range).width + DisplayUtils.dp2px(adapter.context, 8f)
            }

            val titleWidth = tvTitle.width
            val containerWidth = clContainer.width
            val titleLp = tvTitle.layoutParams as ConstraintLayout.LayoutParams

            if (containerWidth > (titleWidth + labelTracerViaWidth)) {
                titleLp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else {
                titleLp.width = containerWidth - labelTracerViaWidth
            }

            // Reassigning the params requests a new layout at the new width.
            tvTitle.layoutParams = titleLp
        }
    }
}
