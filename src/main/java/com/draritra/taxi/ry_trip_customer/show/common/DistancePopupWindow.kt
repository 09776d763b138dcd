/*
 * Shows a transparent, focusable popup listing fixed radius options in kilometres and reports the
 * one the user taps. The constructor inflates the layout, finds which option equals the passed
 * distance, and gives the list and that index to the nested adapter, which highlights the matching
 * row. A tap dismisses the popup first and then, if a listener was given, passes the tapped value
 * to it.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class DistancePopupWindow(activity:Activity, distance:Int, listener:DistanceSelectListener?) : PopupWindow() {
    /**
     * Options in km. The passed distance must equal one of these exactly to be highlighted, so 15,
     * for example, matches none.
     */
    var distances = arrayListOf(3,5,10,20,30,50)
    /**
     * Stays -1 when no option matches, and then no row is highlighted because no layout position
     * is -1.
     */
    var selectedIndex = -1
    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.ry_popup_window_distance, null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //判断当前选中哪一项
        distances.forEachIndexed { index, i ->
            if (i==distance) {
                selectedIndex =index
            }
        }

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.ry_rv_distance)
        recyclerView.layoutManager = RyLinearLayoutManager(activity)
        val distanceAdapter = DistanceAdapter(distances,selectedIndex)
        // position indexes distances directly because the adapter was built on that same list.
        distanceAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            if (listener!=null) {
                val newDistance = distances.get(position)
                listener.onDistanceSelected(newDistance)
            }
        }
        recyclerView.adapter =distanceAdapter

    }

    /**
     * selectedPosition is set only at construction; it never needs updating because every tap
     * closes the popup.
     */
    class DistanceAdapter(data:ArrayList<Int>,var selectedPosition:Int) :
        RyBaseAdapter<Int,BaseViewHolder>(R.layout.ry_popup_window_distance_item,data){
        override fun convert(holder: BaseViewHolder, item: Int) {
            bindDistance(holder, item)
        }

        fun bindDistance(holder: BaseViewHolder,item:Int) {
            holder.setText(R.id.ry_tv_distance,"附近 ${item}km")
            // With distance 10, selectedPosition is 2, so only the third row gets the colour;
            // every other row gets 0, which also clears a colour left on a recycled holder.
            if (holder.layoutPosition == selectedPosition) {
                holder.setBackgroundColor(R.id.ry_tv_distance,context.resources.getColor(R.color.ry_color_CDFF46_ff))
            } else {
                holder.setBackgroundColor(R.id.ry_tv_distance,0)
            }
        }
    }

    interface DistanceSelectListener{
        fun onDistanceSelected(distance:Int)
    }
}
