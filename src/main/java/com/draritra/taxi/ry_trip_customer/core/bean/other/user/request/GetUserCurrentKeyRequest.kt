/*
 * Carries a user token and a refresh token, both nullable, to fetch the user's current key.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetUserCurrentKeyRequest : BaseJsonRequest() {

    var UserToken: String? = ""
    var RefreshToken: String? = ""

}
