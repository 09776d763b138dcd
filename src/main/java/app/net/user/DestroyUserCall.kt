/*
 * Request class on RyCarPassengerUserRequest, typed DestroyUserRequest, whose getCmd returns
 * "DestroyUser".
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.DestroyUserRequest

/**
 * destroy user
 */
class DestroyUserCall : RyCarPassengerUserRequest<DestroyUserRequest>() {

    override fun getCmd() = "DestroyUser"
}
