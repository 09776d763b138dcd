/*
 * Response type that adds nothing to ChangePaymentResponse and only reuses its fields.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

class PrepareAppendPaymentResponse : ChangePaymentResponse()
