package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 预付费告知内容
 */
class PrepayNoticeResponse(
    /**
     * 充电涓流点（0--100）
     */
    var StartAmount: Int = 0,
    /**
     * 充电停止涓流点（0--100）
     */
    var ThresholdOfStopAutoCharging: Int = 0,
    /**
     * 该站点充电默认起始涓流点
     */
    var CurrentDefStartAmount: String = ""
) : BaseEntity()
