/*
 * Adds no fields and carries exactly the properties of GetTopAdvertisingResponse.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

class GetTopMarketingConfigsResponse: GetTopAdvertisingResponse()
