/*
 * Request class on RyCarPassengerUserRequest, typed ChangePasswordRequest, whose getCmd returns
 * "ResetPassword".
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.ChangePasswordRequest

/**
 * reset password
 */
class ResetPasswordCall : RyCarPassengerUserRequest<ChangePasswordRequest>() {

    override fun getCmd() = "ResetPassword"
}
