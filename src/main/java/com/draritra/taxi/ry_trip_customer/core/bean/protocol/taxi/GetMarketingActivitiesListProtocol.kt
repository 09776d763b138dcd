/*
 * Sends GetMarketingActivitiesListRequest to /marketing/activity/getMarketingActivitiesList, a
 * marketing path, using the request method and other behaviour inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetMarketingActivitiesListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 查询营销活动列表接口
 */
class GetMarketingActivitiesListProtocol : RyTaxiBaseProtocol<GetMarketingActivitiesListRequest>() {
    override fun getPath(): String = "/marketing/activity/getMarketingActivitiesList"
}
