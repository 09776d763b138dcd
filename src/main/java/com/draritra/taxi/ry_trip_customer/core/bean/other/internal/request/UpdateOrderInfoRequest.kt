/*
 * Edit payload for the order under the GUID key: applicants, auditors, pictures, template, remark
 * and paid type.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class UpdateOrderInfoRequest : BaseJsonRequest() {

    /**
     * Applicant and auditor lists travel as single strings, while pics is a JSON array of strings.
     */
    @SerializedName("ApplyList")
    var applyList = ""

    @SerializedName("ApplyNames")
    var applyNames = ""

    @SerializedName("AuditList")
    var auditList = ""

    @SerializedName("Auditor")
    var auditor = ""

    @SerializedName("Pics")
    var pics: ArrayList<String> = ArrayList()

    /**
     * GroupingTemplateId is sent as a string, not a number.
     */
    @SerializedName("GroupingTemplateId")
    var groupingTemplateId = ""

    @SerializedName("GroupingTemplateName")
    var groupingTemplateName = ""

    @SerializedName("Remark")
    var remark = ""

    @SerializedName("SubmitOrganizationID")
    var submitOrganizationID = ""

    @SerializedName("OrderPaidType")
    var orderPaidType = 0

    @SerializedName("GUID")
    var orderNo = ""

    /**
     * Fixed at 1 for every instance.
     */
    @SerializedName("IsUpdate")
    val isUpdate = 1
}
