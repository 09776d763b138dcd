/*
 * Subclass that adds nothing, so it has every QueryStationsInfoListRequest field and default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

class QueryStationsInfoGroupRequest : QueryStationsInfoListRequest()
