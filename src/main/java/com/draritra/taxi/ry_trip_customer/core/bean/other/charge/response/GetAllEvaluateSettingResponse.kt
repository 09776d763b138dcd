package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取全部评价标签列表接口响应实体
 */
class GetAllEvaluateSettingResponse(
    var Id: Int = 0, //Id

    var SubEvaluateTypeText: String = "", //正向评价标签
) : BaseEntity()
