package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取司机统计数据响应
 */
class GetStatisticsDataOfDriverResponse : BaseEntity() {

    /**
     * 司机姓名
     */
    var DriverName = ""

    /**
     * 任务次数
     */
    var DriverOutTimes = ""

    /**
     * 任务时长
     */
    var Minutes = ""

    /**
     * 平均任务时长
     */
    var AvgMinutes = ""
}
