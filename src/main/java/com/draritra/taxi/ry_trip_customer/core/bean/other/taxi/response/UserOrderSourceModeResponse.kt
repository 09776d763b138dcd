/*
 * Holds a list of order sources, each with a name and run types that carry reservation date and
 * time strings. Unlike RunTypeList in UserSchedulingModeResponse, RunTypeList2 has no minute
 * counts and no accessors that combine a date with a time.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class UserOrderSourceModeResponse : BaseEntity() {
    // 紧急预订
    var orderSourceList = ArrayList<OrderSourceList>()

    class OrderSourceList : BaseEntity() {

        // 名称
        var name: String = ""

        // 在线预约
        var runTypeList = ArrayList<RunTypeList2>()
    }

    class RunTypeList2 : BaseEntity() {
        // 接送类型
        var runType: Int = 0

        // 接送类型名称
        var runTypeName: String = ""

        // 预定排班开始日期
        var startTime: String = ""

        //预定排班结束日期
        var endTime: String = ""

        //预定排班开始时间
        var bizStartTime: String = ""

        //预定排班结束时间
        var bizEndTime: String = ""


    }

}
