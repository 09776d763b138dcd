/*
 * Shows cancel-reason groups, each a header over a nested RecyclerView of child reasons, and lets
 * each group expand or collapse. A full bind draws the group from its isExpanded flag and builds a
 * fresh child adapter. Partial binds driven by string payloads animate the arrow, flip isExpanded,
 * or reset the child selection without rebinding the row. Header taps go to the class listener and
 * child taps go to the child listener, and both receive the group's current layout position.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import app.ui.tree.ExpandableGroup

import java.util.ArrayList

class OrderCancelReasonAdapter(data: ArrayList<ExpandableGroup>) : RyBaseAdapter<ExpandableGroup, BaseViewHolder>(R.layout.ry_taxi_order_cancel_list_item, data) {

    /**
     * Both callbacks are optional; while one is unset, its taps are dropped by the safe calls.
     */
    private var childListener: OnChildSelectListener? = null
    private var classListener: OnClassSelectListener? = null

    fun setChildListener(listener: OnChildSelectListener) {
        childListener = listener
    }

    fun setClassListener(listener: OnClassSelectListener) {
        classListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ExpandableGroup) {
        holder.setText(R.id.ry_tv_dialog_order_cancel_title, item.title)
        holder.getView<LinearLayout>(R.id.ry_order_cancel_class_name).setOnClickListener {
            classListener?.onClassSelected(holder.layoutPosition, item)
        }

        holder.getView<RecyclerView>(R.id.ry_recycler_child).adapter = OrderCancelReasonChildrenAdapter(item.data).apply {
            // holder.layoutPosition is read when a child is tapped, not when the row is bound, so
            // the reported group index follows moves. The child adapter is passed along with the
            // child index.
            setOnItemClickListener { _, _, position ->
                childListener?.onChildSelected(holder.layoutPosition, position, this)
            }
        }
        holder.setGone(R.id.ry_recycler_child, !item.isExpanded)
        holder.setGone(R.id.ry_v_line, item.isExpanded)
        holder.setText(R.id.ry_tv_expanded_shrink, if (item.isExpanded) "关闭" else "展开")
        val arrowView = holder.getView<ImageView>(R.id.ry_iv_dialog_order_cancel)
        // Cancelling first stops a rotation still running on a recycled view from overriding the
        // rotation set below.
        ViewCompat.animate(arrowView).cancel()
        arrowView.rotation = if (item.isExpanded) 180F else 0F
    }

    /**
     * Empty payloads go to the superclass. Otherwise each String payload is applied in order, and
     * other values or unknown strings are ignored.
     */
    override fun convert(holder: BaseViewHolder, item: ExpandableGroup, payloads: List<Any>) {
        if (payloads.isNullOrEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // 取出图片 view，局部刷新时做旋转动画
            val imageView = holder.getView<ImageView>(R.id.ry_iv_dialog_order_cancel)
            for (payload in payloads) {
                if (payload is String) {
                    if (payload == "click") {
                        // Updating the model keeps later full binds in line with the expanded look
                        // set here.
                        item.isExpanded = true
                        holder.setGone(R.id.ry_recycler_child, false)
                        holder.setGone(R.id.ry_v_line, true)
                        holder.setText(R.id.ry_tv_expanded_shrink, "关闭")
                        ViewCompat.animate(imageView)
                                // 动画持续时间200ms
                                .setDuration(200)
                                // 设置 DecelerateInterpolator 插值器，先快后慢的运动
                                .setInterpolator(DecelerateInterpolator())
                                // rotation 旋转动画
                                .rotation(180F)
                                // 开始动画
                                .start()
                    } else if (payload == "upData") {
                        item.isExpanded = false
                        holder.setGone(R.id.ry_recycler_child, true)
                        holder.setGone(R.id.ry_v_line, false)
                        holder.setText(R.id.ry_tv_expanded_shrink, "展开")
                        ViewCompat.animate(imageView)
                                // 动画持续时间200ms
                                .setDuration(200)
                                // 设置 DecelerateInterpolator 插值器，先快后慢的运动
                                .setInterpolator(DecelerateInterpolator())
                                // rotation 旋转动画
                                .rotation(0F)
                                // 开始动画
                                .start()
                    } else if (payload == "refresh") {
                        // refresh needs item.data to be non-null, because !! throws otherwise.
                        val data = item.data!!
                        // 释放之前选中的数据
                        for (child in data) {
                            child.isCheck = false
                        }
                        // A new child adapter is installed so every child row redraws with its
                        // check cleared.
                        holder.getView<RecyclerView>(R.id.ry_recycler_child).adapter = OrderCancelReasonChildrenAdapter(data).apply {
                            setOnItemClickListener { _, _, position ->
                                childListener?.onChildSelected(holder.layoutPosition, position, this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * fun interface lets callers pass a lambda for either listener.
     */
    fun interface OnChildSelectListener {
        fun onChildSelected(groupPosition: Int, position: Int, adapter: OrderCancelReasonChildrenAdapter)
    }

    fun interface OnClassSelectListener {
        fun onClassSelected(position: Int, item: ExpandableGroup)
    }
}
