/*
 * Wraps a name, identity and mobile number in a nested Body object, which starts empty and is
 * filled in by the caller.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class SendToCIDataRequest : BaseJsonRequest() {

    var body: Body = Body()

    class Body : BaseEntity() {
        var name: String? = ""
        var identity: String? = ""
        var mobile: String? = ""
    }
}
