/*
 * Request body that carries a single value, the trip order number.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.common

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class ClickThroughMonitoringRequest(
    val tripOrderNo: String
) : BaseJsonRequest()
