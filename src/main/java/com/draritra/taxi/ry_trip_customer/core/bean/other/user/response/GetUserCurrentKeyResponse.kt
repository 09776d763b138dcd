/*
 * Pairs a login model with session info; both stay null if absent.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetUserCurrentKeyResponse : BaseEntity() {
    var LoginModel: UserResponse? = null
    var Session: SessionInfo? = null
}
