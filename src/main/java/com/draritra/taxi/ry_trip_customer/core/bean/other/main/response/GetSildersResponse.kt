/*
 * Holds one slider item; every field except AppId defaults to a non-null value.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetSildersResponse: BaseEntity() {
    var AppId:String? = null
    var ID = 0
    var JumpType = 0
    var Title = ""
    var ImageUrl = ""
    var LinkUrl = ""
}
