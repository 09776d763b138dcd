/*
 * Carries vehicle and terminal counts: total, free, installed, normal, abnormal,
 * suspected-abnormal and task-busy. The nested CarUsageInfo turns a terminal-state id from 0 to 2
 * into a fixed label and an icon constant each time name or iconId is read.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import com.briroria.ruyueuser.R

/**
 * 获取车辆数据响应
 */
class GetStatisticsDataOfVehResponse : BaseEntity() {

    /**
     * 车辆总数
     */
    var CountOfVeh = 0

    /**
     * 车辆空闲数
     */
    var CountOfFree = 0

    /**
     * 设备安装数
     */
    var CountOfTerminalInstalled = 0

    /**
     * 正常终端数
     */
    var CountOfNormalTerminal = 0

    /**
     * 异常终端数
     */
    var CountOfUnusualTerminal = 0

    /**
     * 疑是异常终端数
     */
    var CountOfUnusualTerminalDoubtfully = 0

    /**
     * 任务使用数
     */
    var CountOfTaskBusy = 0

    /**
     * 本地响应-终端状态数据
     */
    class CarUsageInfo(var id: Int = 0) : BaseEntity(){

        /**
         * 终端状态名称，未知类型时保留原值
         */
        var name = ""
        get() {
            // On read, ids 0, 1 and 2 overwrite any assigned name. Other ids, such as 3, keep the
            // stored value, which is empty by default.
            field = when(id){
                0 -> "\u6b63\u5e38"
                1 -> "\u7591\u662f\u5f02\u5e38"
                2 -> "\u5f02\u5e38"
                else -> field
            }
            return field
        }
        var iconId = 0
            get() {
                // Uses the same ids as name. An id outside 0 to 2 returns the stored iconId, which
                // is 0 by default.
                field = when(id){
                    0 -> R.drawable.ry_internal_car_data_ic_normal
                    1 -> R.drawable.ry_internal_car_data_ic_suspected_abnormal
                    2 -> R.drawable.ry_internal_car_data_ic_abnormal
                    else -> field
                }
                return field
            }
        /**
         * 各状态数量
         */
        var number = 0
    }
}
