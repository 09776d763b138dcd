/*
 * Carries a new password together with a NECaptchaValidate string for the password change.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class ChangePasswordRequest : BaseJsonRequest() {
    var NewPassword: String = ""
    var NECaptchaValidate: String = ""
}
