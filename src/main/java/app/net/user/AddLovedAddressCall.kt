/*
 * Request class on RyCarPassengerUserRequest, typed AddLovedAddressRequest, returning command
 * "AddLovedAddress".
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AddLovedAddressRequest

class AddLovedAddressCall : RyCarPassengerUserRequest<AddLovedAddressRequest>() {

    override fun getCmd() = "AddLovedAddress"
}
