/*
 * Request class on RyCarPassengerUserRequest, typed DeleteLovedAddressRequest, whose getCmd
 * returns "DeleteLovedAddress".
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.DeleteLovedAddressRequest

class DeleteLovedAddressCall : RyCarPassengerUserRequest<DeleteLovedAddressRequest>() {

    override fun getCmd() = "DeleteLovedAddress"
}
