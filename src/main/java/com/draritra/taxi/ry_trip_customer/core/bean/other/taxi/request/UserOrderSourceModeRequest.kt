/*
 * Request body with one comma-separated orderSourceList string, preset to two entries.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class UserOrderSourceModeRequest : BaseJsonRequest() {
    var orderSourceList: String = "13,13"
}
