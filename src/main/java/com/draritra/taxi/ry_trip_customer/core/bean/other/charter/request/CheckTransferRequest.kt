/*
 * Declares a request type with no fields beyond those inherited from BaseJsonRequest.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class CheckTransferRequest : BaseJsonRequest()
