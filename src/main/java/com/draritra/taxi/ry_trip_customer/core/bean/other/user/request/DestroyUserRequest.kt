/*
 * Declares no fields, so the body holds only what BaseJsonRequest itself supplies.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class DestroyUserRequest : BaseJsonRequest() {
}
