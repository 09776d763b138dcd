package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 补缴金额规则查询
 */
class GetRuleContentOfAdjustDetailResponse(
    /**
     * 返回规则内容
     */
    @SerializedName("RuleContent")
    var ruleContent: String? = ""
) : BaseEntity()
