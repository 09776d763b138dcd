/*
 * Pairs one evaluation message text with a flag recording whether it was clicked.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetEvaluateMsgListResponse : BaseEntity() {
    var evaluateMsg: String = ""
    var isClick: Boolean = false
}
