/*
 * Request class on RyCarPassengerUserRequest, typed GetUserCurrentKeyRequest, whose getCmd returns
 * "GetUserCurrentKey".
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetUserCurrentKeyRequest

class GetUserCurrentKeyCall : RyCarPassengerUserRequest<GetUserCurrentKeyRequest>() {

    override fun getCmd() = "GetUserCurrentKey"
}
