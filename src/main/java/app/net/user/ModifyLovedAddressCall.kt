/*
 * Request class on RyCarPassengerUserRequest, typed ModifyLovedAddressRequest, whose getCmd
 * returns "ModifyLovedAddress".
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.ModifyLovedAddressRequest

class ModifyLovedAddressCall : RyCarPassengerUserRequest<ModifyLovedAddressRequest>() {

    override fun getCmd() = "ModifyLovedAddress"
}
