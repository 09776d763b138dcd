/*
 * Describes one red envelope setting read from JSON, including its claim status, remaining claim
 * count and use range.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Only settingId lacks a default, so code can build an instance from it alone. isSelected and
 * isLowWeight have no SerializedName, so Gson matches them by their field names.
 * redPackClaimedStatus, useRange and orderChannels start at -1 rather than 0.
 */
class RedEnvelopeInfo(
    @SerializedName("SettingId")
    val settingId: Int,
    @SerializedName("SettingCode")
    var settingCode: String = "", // 配置Code
    @SerializedName("SettingName")
    var settingName: String = "", // 配置名称
    @SerializedName("SettingTime")
    var settingTime: String = "", // 时间
    @SerializedName("ChancesFlag")
    var chancesFlag: Int = 0,
    @SerializedName("TopIndex")
    var topIndex: Int = 0, // 置顶
    var isSelected: Boolean = false,
    var isLowWeight: Boolean = false,
    @SerializedName("RemainMaxRedPackNum")
    var remainMaxRedPackNum: Int = 0, // 剩余领取次数
    @SerializedName("Content")
    var content: String? = null,
    @SerializedName("RedPackClaimedStatus")
    var redPackClaimedStatus: Int = -1, // 领取状态
    @SerializedName("RedPackClaimedStatusText")
    var redPackClaimedStatusText: String = "", // 领取状态描述
    @SerializedName("UseRange")
    var useRange: Int = -1, // 适用范围
    @SerializedName("UseRangeText")
    var useRangeText: String = "", // 适用范围文本
    @SerializedName("OrderChannels")
    var orderChannels: Int = -1, // 订单渠道
) : BaseEntity()
