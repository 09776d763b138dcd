/*
 * Fare-estimate request extending RulesCostRequest with trip distance, duration, business group
 * and lease company.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.RulesCostRequest

/**
 * leasesCompanyId is a val set to "-1", so callers cannot assign a specific company here.
 */
class CreateInstantRulesCostRequest: RulesCostRequest() {
    //公里数
    var distance = 0
    //时间
    var duration = 0L
    //业务CODE
    var groupId = ""
    //租赁公司id
    val leasesCompanyId = "-1"
}
