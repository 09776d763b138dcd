/*
 * Holds operating schedules, each with an id, a name and a list of run types whose date strings,
 * minute counts and time strings mark a reservation window. accessibleStartTime and
 * accessibleEndTime join the date part of startTime or endTime with bizStartTime or bizEndTime,
 * and both are recomputed on every read.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class UserSchedulingModeResponse : BaseEntity() {

    // 班次
    var operatingScheduling = ArrayList<OperatingScheduling>()

    class OperatingScheduling : BaseEntity() {
        // 排班id
        var schedulingId: Int = 0

        // 排班名称
        var schedulingName: String = ""

        // 上下车班次
        var runTypeList = ArrayList<RunTypeList>()
    }

    class RunTypeList : BaseEntity() {
        // 接送类型
        var runType: Int = 0

        // 接送类型名称
        var runTypeName: String = ""

        // 预定排班开始日期
        var startTime: String = ""

        //预定排班结束日期
        var endTime: String = ""

        //预定排班开始日期分钟数
        var startMinute: Int = 0

        //预定排班结束日期分钟数
        var endMinute: Int = 0

        //预定排班开始时间
        var bizStartTime: String = ""

        //预定排班结束时间
        var bizEndTime: String = ""


        /**
         * 日期部分取自 endTime，时间部分取自 bizEndTime；失败时返回 endTime
         */
        val accessibleEndTime: String get() {
            return try {
                // Only the first space-separated piece is kept: endTime "A B" with bizEndTime "C"
                // gives "A C", an endTime with no space is used whole, and an empty endTime gives
                // a leading space before bizEndTime.
                val split = endTime.split(" ")
                "${split[0]} $bizEndTime"
            } catch (e: Exception) {
                endTime
            }
        }

        /**
         * Built the same way as accessibleEndTime but from the start fields, so startTime "A B"
         * with bizStartTime "C" gives "A C".
         */
        val accessibleStartTime: String get() {
            return try {
                val split = startTime.split(" ")
                val newStartTime = "${split[0]} $bizStartTime"
                newStartTime
            } catch (e: Exception) {
                startTime
            }
        }
    }

}
