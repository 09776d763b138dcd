/*
 * Carries the order number string returned on creation, empty by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CharterUserCreateResponse : BaseEntity() {
    var carPoolOrderNo: String = ""
}
