/*
 * Binds each official-vehicle application to a list row, filling addresses, a date and a status
 * text, and choosing which buttons appear. The listType given at construction splits the
 * behaviour: types 0 and 1 show the server-supplied auditName, and only type 0 may reveal the
 * action menu. Any other type hides the menu and builds the status text from auditStatus and
 * orderStatus itself.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.fragment.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetOfficialVehiclesApplyListResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * 适配器
 */
class OfficialApplyListAdapter(
    data: ArrayList<GetOfficialVehiclesApplyListResponse>,
    private val listType: Int
) :
    RyBaseAdapter<GetOfficialVehiclesApplyListResponse,
            BaseViewHolder>(R.layout.ry_official_adapter_vehicles_apply_list_item, data) {

    /**
     * Registering these ids makes the adapter report taps on the row body and both buttons through
     * its child-click listener, told apart by view id.
     */
    init {
        addChildClickViewIds(
            R.id.ry_ll_body,
            R.id.ry_btn_cancel_use_car,
            R.id.ry_btn_use_car
        )
    }

    override fun convert(holder: BaseViewHolder, item: GetOfficialVehiclesApplyListResponse) {
        holder.apply {
            setText(R.id.ry_tv_start_address, item.onAddress)
            setText(R.id.ry_tv_end_address, item.offAddress)
            // Keeps the first ten characters, the yyyy-MM-dd part, and turns dashes into slashes;
            // a useTime shorter than ten characters makes substring throw.
            val date = item.useTime.substring(0, 10).replace("-", "/")
            setText(R.id.ry_tv_start_time, date)
            if (listType == 0 || listType == 1) {
                setText(R.id.ry_tv_status, item.auditName)
                // The menu appears only for list type 0 with auditStatus 1; every other case under
                // types 0 and 1 hides it.
                if (listType == 0) {
                    if (item.auditStatus == 1) {
                        setGone(R.id.ry_ll_menu, false)
                        if (item.orderStatus == -3) {
                            setText(
                                R.id.ry_btn_use_car,
                                context.getString(R.string.ry_instant_btn_use_car)
                            )
                        } else {
                            setText(
                                R.id.ry_btn_use_car,
                                context.getString(R.string.ry_instant_btn_trip)
                            )
                        }

                        // The cancel button stays visible below orderStatus 4: status 3 shows it,
                        // 4 or higher hides it.
                        val gone = item.orderStatus >= 4
                        setGone(R.id.ry_btn_cancel_use_car, gone)
                    } else {
                        setGone(R.id.ry_ll_menu, true)
                    }
                } else {
                    setGone(R.id.ry_ll_menu, true)
                }

            } else {
                setGone(R.id.ry_ll_menu, true)
                // Branches are tried top to bottom and the first match wins, so orderStatus -3 is
                // judged by auditStatus alone, and auditStatus 2 or 3 overrides any other order
                // status.
                when {
                    item.orderStatus == -3 -> {
                        // An auditStatus outside 0 to 3 sets no text here.
                        when (item.auditStatus) {
                            0 -> {
                                setText(R.id.ry_tv_status, "待审核")
                            }
                            1 -> {
                                setText(R.id.ry_tv_status, "审核同意")
                            }
                            2 -> setText(R.id.ry_tv_status, "审核不同意")
                            3 -> setText(R.id.ry_tv_status, "审核超时")
                        }

                    }
                    item.auditStatus == 2 -> { //订单不通过
                        setText(R.id.ry_tv_status, "审核不同意")
                    }
                    item.auditStatus == 3 -> { //订单超时
                        setText(R.id.ry_tv_status, "审核超时")
                    }
                    item.orderStatus == 0
                            || item.orderStatus == 1//等待应单
                    -> {
                        if (item.orderStatus == 1 && item.auditStatus == 3) {
                            setText(R.id.ry_tv_status, "已取消") //超时未应单
                        } else {
                            setText(R.id.ry_tv_status, "等待应单")
                        }
                    }
                    item.orderStatus == 2 -> { //已接单
                        setText(R.id.ry_tv_status, "已接单")
                    }
                    item.orderStatus == 3
                            || item.orderStatus == 4 //前往上车点
                    -> {
                        setText(R.id.ry_tv_status, "前往上车点")
                    }
                    item.orderStatus == 8
                    -> { //已取消
                        setText(R.id.ry_tv_status, "已取消")
                    }
                    // Must stay above the greater-than-4 branch, as must status 8, otherwise they
                    // would read as in progress.
                    item.orderStatus == 11->{
                        setText(R.id.ry_tv_status, "服务完成")
                    }

                    // Catches every remaining status above 4, such as 5, 6, 7, 9 or 10; negative
                    // statuses other than -3 match nothing and set no text.
                    item.orderStatus > 4
                    -> {
                        setText(R.id.ry_tv_status, "行程中")
                    }
                }
            }

        }

    }


}
