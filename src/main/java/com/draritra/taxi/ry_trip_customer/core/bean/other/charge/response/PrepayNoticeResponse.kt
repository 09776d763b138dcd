package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 预付费告知内容
 */
class PrepayNoticeResponse(
    /**
     * 充电涓流点（0--100）
     */
    @SerializedName("StartAmount")
    var startAmount: Int = 0,
    /**
     * 充电停止涓流点（0--100）
     */
    @SerializedName("ThresholdOfStopAutoCharging")
    var thresholdOfStopAutoCharging: Int = 0,
    /**
     * 该站点充电默认起始涓流点
     */
    @SerializedName("CurrentDefStartAmount")
    var currentDefStartAmount: String = ""
) : BaseEntity()
