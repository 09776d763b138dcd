/*
 * Route-rule request for instant trips that adds current coordinates, and a lease company id
 * defaulting to "-1", to RouteRuleRequest.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.RouteRuleRequest

class InstantRouteRuleRequest: RouteRuleRequest() {
    // 当前纬度
    var lat: Double = 0.0
    //	当前经度
    var lng: Double = 0.0
    //租赁公司编号（默认传递-1）
    var leasesCompanyId = "-1"
}
