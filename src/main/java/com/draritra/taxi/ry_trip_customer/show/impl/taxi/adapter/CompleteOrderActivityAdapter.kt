/*
 * Draws one node of a reward progress track for each PrizeInfo: the reward name, a threshold text,
 * a red-envelope image, a node marker and left and right bar segments. Each node's look depends on
 * its isComplete and isLastCompleteNode flags and on its position. The first node gets the left
 * cap, the last gets the right cap, and the filled bar stops at the last completed node. The type
 * field chooses whether thresholds read as order counts or as amounts spent.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.PrizeInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * A type of 0 words the threshold as completed orders; any other value words it as money spent. It
 * is read at bind time, so changing it affects only rows bound afterwards.
 */
class CompleteOrderActivityAdapter(data: ArrayList<PrizeInfo>, @JvmField var type: Int) :
    RyBaseAdapter<PrizeInfo, BaseViewHolder>(
        R.layout.ry_taxi_item_complete_order_activity,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: PrizeInfo) {
        holder.setText(R.id.ry_tv_reward_name,item.disaccountTypeDesc)
        // The last completed node's name is drawn at 10 dp and every other name at 8 dp.
        holder.getView<TextView>(R.id.ry_tv_reward_name).setTextSize(TypedValue.COMPLEX_UNIT_DIP,if (item.isComplete && item.isLastCompleteNode) 10f else 8f)

        val tip = if (type == 0) {
            "完成${item.totalOfSuccess}单"
        } else {
            "消费${item.totalOfSuccess}元"
        }
        holder.setText(R.id.ry_tv_condition,tip)
        // Completed thresholds use solid orange and pending ones use the same colour at about half
        // opacity, with the leading 80 as the alpha byte.
        holder.setTextColor(R.id.ry_tv_condition,if (item.isComplete) Color.parseColor("#EA7D10") else Color.parseColor("#80EA7D10"))

        holder.setBackgroundResource(R.id.ry_iv_red_envelope,when {
            item.isComplete -> {
                if (item.isLastCompleteNode) R.drawable.ry_taxi_img_reward_complete_big else R.drawable.ry_taxi_img_reward_complete
            }
            else ->{
                R.drawable.ry_taxi_img_reward_un_complete
            }
        })

        holder.setBackgroundResource(R.id.ry_iv_node,if (item.isComplete) R.drawable.ry_taxi_img_reward_node_complete else R.drawable.ry_taxi_img_reward_node_un_complete)
        // Hides the marker only on completed nodes that are not the last completed one, so it
        // shows on every pending node and on the last completed node.
        holder.setGone(R.id.ry_iv_node,!item.isLastCompleteNode && item.isComplete)

        // Example with three nodes where the first two are complete and the second is the last
        // completed one. Node 0 gets the filled left cap and a filled centre, node 1 a filled
        // centre then a plain centre, and node 2 a plain centre and the plain right cap, so the
        // fill ends at node 1.
        if (item.isComplete) {
            // The cases are checked in order, so with a single node, position 0 wins over
            // itemCount - 1 and the right cap is never drawn.
            when (holder.layoutPosition) {
                0 -> {
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_left,
                        R.drawable.ry_taxi_reward_progress_bar_left_complete
                    )
                    // On the last completed node the right half switches to the unfilled segment
                    // so the bar stops there.
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_right,
                        if (item.isLastCompleteNode) R.drawable.ry_taxi_reward_progress_bar_center else R.drawable.ry_taxi_reward_progress_bar_center_complete
                    )
                }
                itemCount - 1 -> {
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_left,
                        R.drawable.ry_taxi_reward_progress_bar_center_complete
                    )
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_right,
                        R.drawable.ry_taxi_reward_progress_bar_right_complete
                    )
                }
                else -> {
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_left,
                        R.drawable.ry_taxi_reward_progress_bar_center_complete
                    )
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_right,
                        if (item.isLastCompleteNode) R.drawable.ry_taxi_reward_progress_bar_center else R.drawable.ry_taxi_reward_progress_bar_center_complete
                    )
                }
            }
        } else {
            // Pending nodes use only unfilled segments, with the same caps at the two ends.
            when (holder.layoutPosition) {
                0 -> {
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_left,
                        R.drawable.ry_taxi_reward_progress_bar_left
                    )
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_right,
                        R.drawable.ry_taxi_reward_progress_bar_center
                    )
                }
                itemCount - 1 -> {
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_left,
                        R.drawable.ry_taxi_reward_progress_bar_center
                    )
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_right,
                        R.drawable.ry_taxi_reward_progress_bar_right
                    )
                }
                else -> {
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_left,
                        R.drawable.ry_taxi_reward_progress_bar_center
                    )
                    holder.setBackgroundResource(
                        R.id.ry_view_progress_right,
                        R.drawable.ry_taxi_reward_progress_bar_center
                    )
                }
            }
        }
    }
}
