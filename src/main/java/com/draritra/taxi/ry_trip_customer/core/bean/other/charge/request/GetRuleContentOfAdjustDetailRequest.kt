/*
 * Names one adjust detail by detailId, with scope 3 by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetRuleContentOfAdjustDetailRequest(
        val useScope: Int = 3,//app端使用范围
        var detailId: String = "",//id

) : BaseJsonRequest()
