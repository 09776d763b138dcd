/*
 * Carries order statistics: counts of orders in four waiting states, plus per-day totals for all
 * orders and for finished orders. The nested CarUsageInfo maps an id from 0 to 3 to a fixed label
 * and an icon constant. Both are worked out again on each read of name or iconId, so the id set at
 * construction, or later, decides what both getters return.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import com.briroria.ruyueuser.R

/**
 * 获取订单统计数据响应
 */
class GetStatisticsDataOfOrderResponse : BaseEntity() {

    /**
     * 待审核订单数
     */
    var CountOfNeedAudit = 0

    /**
     *  待调度订单数
     */
    var CountOfNeedDispatch = 0

    /**
     *  待取车订单数
     */
    var CountOfWaitingPickUp = 0

    /**
     *  待还车订单数
     */
    var CountOfWaitingRetrun = 0

    /**
     * 订单统计数据
     */
    var Orders : ArrayList<OrdersInfo> = arrayListOf()

    /**
     * 已结订单
     */
    var FinishOrders : ArrayList<OrdersInfo> = arrayListOf()

    /**
     * 本地响应-每日订单统计信息
     */
    class OrdersInfo : BaseEntity(){

        /**
         * 月/天
         */
        var MonthAndDay = ""

        /**
         * 年-月-日
         */
        var Date = ""

        /**
         * 订单数
         */
        var Total = 0
    }

    /**
     * 本地响应-车辆使用情况数据
     */
    class CarUsageInfo(var id: Int = 0) : BaseEntity(){

        /**
         * 车辆使用类型名称，未知类型时保留原值
         */
        var name = ""
            get() {
                // Each read overwrites the backing field for ids 0 to 3, so a name assigned for
                // those ids is lost. Any other id, such as 4, returns whatever was last stored,
                // which is empty by default.
                field = when(id){
                    0 -> "\u5f85\u5ba1\u6838"
                    1 -> "\u5f85\u8c03\u5ea6"
                    2 -> "\u5f85\u53d6\u8f66"
                    3 -> "\u5f85\u8fd8\u8f66"
                    else -> field
                }
                return field
            }
        var iconId = 0
            get() {
                // Follows the same mapping as name, so id 2 yields the third constant. An id
                // outside 0 to 3 returns the stored value, which is 0 unless it was set.
                field = when(id){
                    0 -> R.drawable.ry_internal_order_data_ic_audit
                    1 -> R.drawable.ry_internal_order_data_ic_dispatch
                    2 -> R.drawable.ry_internal_order_data_ic_pick_up_car
                    3 -> R.drawable.ry_internal_order_data_ic_return_car
                    else -> field
                }
                return field
            }
        /**
         * 各类型车辆使用数量
         */
        var number = 0
    }
}
