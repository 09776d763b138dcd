/*
 * Binds GetConsultContentInfoRequest to the RyCarPassengerSoftRequest base; getCmd supplies the
 * fixed command name "GetConsultContentInfo".
 */
package app.api.call

import app.net.request.RyCarPassengerSoftRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetConsultContentInfoRequest

class GetConsultContentInfoCall :
        RyCarPassengerSoftRequest<GetConsultContentInfoRequest>() {
    override fun getCmd(): String {
        return "GetConsultContentInfo"
    }
}
