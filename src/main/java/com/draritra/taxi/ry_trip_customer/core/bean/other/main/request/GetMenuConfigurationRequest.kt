/*
 * Request with no settable fields, where source is always 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetMenuConfigurationRequest : BaseJsonRequest() {
    val source: Int = 1
}
