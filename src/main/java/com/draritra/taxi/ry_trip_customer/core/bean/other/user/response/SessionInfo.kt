/*
 * Carries a user token and a session key, both empty strings until set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * sessionKey相关的类，主要有的就是
 * userToken
 * sessionKey
 *
 */
class SessionInfo : BaseEntity() {

    var UserToken: String = ""

    var SessionKey: String = ""

}
