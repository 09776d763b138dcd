/*
 * Holds an order number, a remark and an audit status for one audit request; the status defaults
 * to 1 and both texts to empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class OrderAuditRequest : BaseJsonRequest() {
    @SerializedName("OrderNo")
    var orderNo = ""

    @SerializedName("Remark")
    var remark: String = ""

    /**
     * 审核状态
     */
    @SerializedName("AuditStatus")
    var auditStatus = 1
}
