package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

// 折扣信息实体
class PrizeInfo : BaseEntity(){

    // 任务完成情况 成功or 失败
    var isComplete = false

    // 完成情况
    @SerializedName("TotalOfSuccess")
    var totalOfSuccess = ""

    // 活动描述
    @SerializedName("DisaccountTypeDesc")
    var disaccountTypeDesc = ""

    // 是否为最后一个完成节点
    var isLastCompleteNode = false

}
