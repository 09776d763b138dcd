/*
 * Holds one integer action code from the page; the default 0 names no listed action.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.web

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class DoActionRequest : BaseEntity() {
    /**
     * 1 refresh, 2 back, 3 close
     */
    var type: Int = 0
}
