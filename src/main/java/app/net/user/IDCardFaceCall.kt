/*
 * Request class for "IDCardFace" on RyCarPassengerUserRequest, typed with IDCardFaceRequest.
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.IDCardFaceRequest

class IDCardFaceCall : RyCarPassengerUserRequest<IDCardFaceRequest>() {

    override fun getCmd() = "IDCardFace"
}
