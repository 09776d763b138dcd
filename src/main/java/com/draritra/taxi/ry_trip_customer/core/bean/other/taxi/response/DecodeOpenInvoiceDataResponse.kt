/*
 * Data class response holding only plateNo, so equals and hashCode compare that string.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

data class DecodeOpenInvoiceDataResponse(
    val plateNo: String,
) : BaseEntity()
