/*
 * Declares a BaseEntity subtype with no fields of its own.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class TaxiFixAddressResponse : BaseEntity()
