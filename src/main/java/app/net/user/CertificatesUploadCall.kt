/*
 * Request class on RyCarPassengerUserRequest, typed CertificatesUploadRequest, whose getCmd
 * returns "CertificatesUpload".
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.CertificatesUploadRequest

class CertificatesUploadCall : RyCarPassengerUserRequest<CertificatesUploadRequest>() {

    override fun getCmd() = "CertificatesUpload"
}
