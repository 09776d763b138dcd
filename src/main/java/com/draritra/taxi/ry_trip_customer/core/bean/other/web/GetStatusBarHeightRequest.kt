/*
 * Holds the status bar height as a plain Int, which stays zero until a caller assigns a value.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.web

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetStatusBarHeightRequest : BaseEntity() {
    var statusBarHeight: Int = 0
}
