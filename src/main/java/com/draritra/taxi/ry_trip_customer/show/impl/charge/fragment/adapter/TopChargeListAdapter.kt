/*
 * Fills each station card with its name, address, current price, discount, distance, fast and slow
 * idle counts, and parking and seat tags, hiding parts whose data is absent. The distance view is
 * registered for child clicks, so whoever owns the adapter receives taps on it through the base
 * adapter's child click callback. Each newly created item view is resized to the screen width
 * minus 70dp.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoListResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import app.link.DisplayUtils

import java.util.ArrayList

/**
 * 电站列表适配器
 */
class TopChargeListAdapter(data:ArrayList<QueryStationsInfoListResponse>)
    : RyBaseAdapter<QueryStationsInfoListResponse, BaseViewHolder>(
        R.layout.ry_charge_item_top_charge_list, data) {

    init {
        addChildClickViewIds(
            R.id.ry_tv_distance
        )
    }

    override fun convert(holder: BaseViewHolder, item: QueryStationsInfoListResponse) {
        // The cost row is hidden when there is no current policy; its text is only updated when a
        // policy exists.
        holder.setGone(R.id.ry_ll_cost,item.nowChargeBusinessPolicy==null)
        holder.setText(R.id.ry_tv_station,item.stationName)
        holder.setText(R.id.ry_tv_address,item.address)
        item.nowChargeBusinessPolicy?.let { holder.setText(R.id.ry_tv_cost,it.discountTotalPrice) }
        holder.setGone(R.id.ry_tv_discount,item.discountDisplay.isNullOrEmpty())
        item.discountDisplay?.let { holder.setText(R.id.ry_tv_discount,it) }
        holder.setText(R.id.ry_tv_distance,item.distance+"km")
        // setVisible hides with INVISIBLE, so the fast block keeps its space; for example, a
        // fastTotal of 0 leaves a blank gap.
        holder.setVisible(R.id.ry_ll_fast,item.fastTotal.toInt()>0)
        holder.setVisible(R.id.ry_ll_slow,item.slowTotal.toInt()>0)
        // Shows idle over total; for example, fastIdle 3 and fastTotal 8 give 闲3/8.
        holder.setText(R.id.ry_tv_fast,"闲${item.fastIdle}/${item.fastTotal}")
        holder.setText(R.id.ry_tv_slow,"闲${item.slowIdle}/${item.slowTotal}")
        // The parking tag is hidden when parkType is 0 or there is no display text.
        holder.setGone(R.id.ry_tv_parking,item.parkType==0 || item.parkTypeDisplay.isEmpty())
        holder.setText(R.id.ry_tv_parking,item.parkTypeDisplay)
        // The seat tag shows only when incrementType is 1.
        holder.setGone(R.id.ry_tv_seat,item.incrementType!=1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder?.itemView?.let {
            // The cast requires the item to be attached to a RecyclerView, and the screen metrics
            // lookup requires the adapter's context to be an Activity.
            val layoutParams = it.layoutParams as RecyclerView.LayoutParams
            val dm = DisplayMetrics()
            (context as Activity).window.windowManager.defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels
            // For example, on a 1080px-wide screen where 70dp is 210px, each card is 870px wide.
            layoutParams.width = width - DisplayUtils.dp2px(context, 70f)
            it.layoutParams = layoutParams
        }
        return holder
    }
}
