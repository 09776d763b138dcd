package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取任务类型响应
 */
class GetItemsOfTaskTypeResponse : BaseEntity() {

    /**
     * 任务类型ID
     */
    @SerializedName("Value")
    var value = ""

    /**
     * 任务类型名称
     */
    @SerializedName("Text")
    var text = ""
}
