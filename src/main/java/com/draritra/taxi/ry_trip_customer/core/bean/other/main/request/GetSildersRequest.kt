/*
 * Request with no settable fields, sending only source fixed at 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetSildersRequest : BaseJsonRequest() {
    val source: Int = 1
}
