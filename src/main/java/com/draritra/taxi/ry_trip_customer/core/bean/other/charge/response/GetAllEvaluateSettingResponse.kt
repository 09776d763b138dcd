package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取全部评价标签列表接口响应实体
 */
class GetAllEvaluateSettingResponse(
    @SerializedName("Id")
    var id: Int = 0, //Id

    @SerializedName("SubEvaluateTypeText")
    var subEvaluateTypeText: String = "", //正向评价标签
) : BaseEntity()
