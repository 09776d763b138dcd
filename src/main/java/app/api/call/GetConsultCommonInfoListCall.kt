/*
 * Binds GetConsultCommonInfoListRequest to the RyCarPassengerSoftRequest base; getCmd supplies the
 * fixed command name "GetConsultCommonInfoList".
 */
package app.api.call

import app.net.request.RyCarPassengerSoftRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetConsultCommonInfoListRequest

class GetConsultCommonInfoListCall :
        RyCarPassengerSoftRequest<GetConsultCommonInfoListRequest>() {
    override fun getCmd(): String {
        return "GetConsultCommonInfoList"
    }
}
