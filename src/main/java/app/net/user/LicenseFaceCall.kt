/*
 * Request class for "LicenseFace", reusing the IDCardFaceRequest type on
 * RyCarPassengerUserRequest.
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.IDCardFaceRequest

class LicenseFaceCall : RyCarPassengerUserRequest<IDCardFaceRequest>() {

    override fun getCmd() = "LicenseFace"
}
