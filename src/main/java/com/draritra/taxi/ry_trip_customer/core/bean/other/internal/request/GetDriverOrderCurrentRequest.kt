/*
 * Request with no fields of its own, so only what BaseJsonRequest carries is sent.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetDriverOrderCurrentRequest : BaseJsonRequest()
