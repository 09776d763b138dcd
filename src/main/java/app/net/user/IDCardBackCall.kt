/*
 * Request class for "IDCardBack", sharing the IDCardFaceRequest type with the other card and
 * license calls.
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.IDCardFaceRequest

class IDCardBackCall : RyCarPassengerUserRequest<IDCardFaceRequest>() {

    override fun getCmd() = "IDCardBack"
}
