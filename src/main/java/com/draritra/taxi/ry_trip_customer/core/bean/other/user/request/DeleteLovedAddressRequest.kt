/*
 * Identifies a saved address to delete by its integer ID, which defaults to 0.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class DeleteLovedAddressRequest : BaseJsonRequest() {
    var ID: Int = 0
}
