package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class RedEnvelopeInfo(
    val SettingId: Int,
    var SettingCode: String = "", // 配置Code
    var SettingName: String = "", // 配置名称
    var SettingTime: String = "", // 时间
    var ChancesFlag: Int = 0,
    var TopIndex: Int = 0, // 置顶
    var isSelected: Boolean = false,
    var isLowWeight: Boolean = false,
    var RemainMaxRedPackNum: Int = 0, // 剩余领取次数
    var Content: String? = null,
    var RedPackClaimedStatus: Int = -1, // 领取状态
    var RedPackClaimedStatusText: String = "", // 领取状态描述
    var UseRange: Int = -1, // 适用范围
    var UseRangeText: String = "", // 适用范围文本
    var OrderChannels: Int = -1, // 订单渠道
) : BaseEntity()
