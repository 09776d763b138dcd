/*
 * Carries one title string from the page, empty until set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.web

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class SetTitleRequest : BaseEntity() {
    var title: String = ""
}
