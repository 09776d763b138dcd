/*
 * Renewal request body that extends an order by renewalDay days (default one), with per-day
 * service entries, audit details and attached file ids.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class CharterOrderRenewalRequest : BaseJsonRequest() {
    var carPoolNo: String = ""
    var renewalDay = 1
    var serviceDayList:ArrayList<ServiceDayList> = arrayListOf()
    var auditorsList: String = ""
    var auditRemark: String = ""
    var isAudit: Boolean = false
    var fileIds: ArrayList<String> = arrayListOf()
}
