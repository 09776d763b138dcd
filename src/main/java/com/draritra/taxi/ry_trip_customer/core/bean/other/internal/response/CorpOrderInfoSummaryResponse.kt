/*
 * Holds four integer counts that Gson maps from capitalised JSON keys such as NeedDispatchOrder; a
 * key missing from the response leaves its count at zero.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CorpOrderInfoSummaryResponse : BaseEntity() {
    //待派单
    @SerializedName("NeedDispatchOrder")
    var needDispatchOrder = 0

    //待回访
    @SerializedName("NeedTakeBackOrder")
    var needTakeBackOrder = 0

    //待审核
    @SerializedName("NeedAuditOrder")
    var needAuditOrder = 0

    //服务人数
    @SerializedName("ServiceNumber")
    var serviceNumber = 0
}
