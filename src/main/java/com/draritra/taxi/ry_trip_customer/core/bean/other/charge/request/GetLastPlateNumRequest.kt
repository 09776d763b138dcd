/*
 * Has no fields of its own beyond what BaseJsonRequest provides.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetLastPlateNumRequest() : BaseJsonRequest() {

}
