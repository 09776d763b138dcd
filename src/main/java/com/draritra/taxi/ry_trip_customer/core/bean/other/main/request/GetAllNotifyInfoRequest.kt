/*
 * Request whose only field is a private source fixed at 3.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetAllNotifyInfoRequest : BaseJsonRequest() {
    private val source: Int = 3
}
