/*
 * Requests a user authorization of the given type, which is personal by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class AddUserAuthorizationRequest : BaseJsonRequest() {
    //授权类别，默认0。0.个人单位，1.公司单位
    var authorizationType: Int = 0
}
