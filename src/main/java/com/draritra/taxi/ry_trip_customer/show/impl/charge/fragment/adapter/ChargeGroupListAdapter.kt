/*
 * Binds one charging-station group row: name, address, a price only when the group has a current
 * business policy, and a distance label, then fills a nested list of the group's stations with a
 * ChargeListAdapter. Clicks from the nested rows, the group distance view and the expand bar all
 * lead to the shared `listener`; a null listener means clicks do nothing. Expand state is kept on
 * the item (`isExpand`). ExpandClickListener flips that flag and asks for this row to be redrawn,
 * so `convert` runs again and reapplies the visibility, arrow and label.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoGroupResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoListResponse
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * 充电站组列表适配器
 */
class ChargeGroupListAdapter protected constructor() : RyBaseAdapter<QueryStationsInfoGroupResponse, BaseViewHolder>(0, null) {

    /**
     * Callbacks are read when a click happens, not when a row is bound, so a listener set after
     * binding still receives clicks.
     */
    var listener: ChargeActionListener? = null

    override fun convert(holder: BaseViewHolder, item: QueryStationsInfoGroupResponse) {
        holder.setGone(R.id.ry_ll_cost, item.nowChargeBusinessPolicy == null)
        holder.setText(R.id.ry_tv_station, item.stationName)
        holder.setText(R.id.ry_tv_address, item.address)
        item.nowChargeBusinessPolicy?.let {
            holder.setText(R.id.ry_tv_cost, it.discountTotalPrice)
        }
        holder.setText(R.id.ry_tv_distance, "${item.distance}km")
        // A new click object is attached on every bind, replacing the one left on a recycled view.
        holder.getView<TextView>(R.id.ry_tv_distance).setOnClickListener(DistanceClickListener(item, this))
        holder.getView<LinearLayout>(R.id.ry_ll_more).setOnClickListener(ExpandClickListener(item, this, holder))

        val rv = holder.getView<RecyclerView>(R.id.ry_rv_list)
        rv.layoutManager = RyLinearLayoutManager(context)
        // When `group` is null, the nested adapter and the expand-bar visibility are left as they
        // are.
        item.group?.let { items ->
            if (items.size == 1) {
                item.isExpand = true
            }
            holder.setGone(R.id.ry_cv_group, items.size == 1)
            val adapter = ChargeListAdapter(items)
            // `items[position]` indexes the list captured at this bind, which is the same list the
            // nested adapter shows.
            adapter.setOnItemClickListener { _, view, position -> listener?.onItemClick(items[position]) }
            adapter.setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    R.id.ry_ll_lock -> listener?.onLockClick(items[position])
                    R.id.ry_tv_distance -> listener?.onDistanceClick(items[position])
                }
            }
            rv.adapter = adapter
        }

        // Reads `isExpand` after the single-station forcing above, so a one-station group always
        // shows its list.
        holder.setGone(R.id.ry_rv_list, item.isExpand.not())
        holder.setImageResource(R.id.ry_iv_more, if (item.isExpand) R.drawable.ry_charge_ic_arr_up_bule else R.drawable.ry_charge_ic_arr_down_bule)
        holder.setText(R.id.ry_tv_more, if (item.isExpand) "点击收起" else "点击展开")
    }

    /**
     * 充电列表点击回调
     */
    interface ChargeActionListener {

        /**
         * 充电站列表
         */
        fun onItemClick(response: QueryStationsInfoListResponse)

        /**
         * 充电站锁
         */
        fun onLockClick(response: QueryStationsInfoListResponse)

        /**
         * 充电站距离
         */
        fun onDistanceClick(response: QueryStationsInfoListResponse)
    }
}
