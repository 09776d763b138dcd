/*
 * Binds GetConsultBusinessInfoListRequest to the RyCarPassengerSoftRequest base; getCmd supplies
 * the fixed command name "GetConsultBusinessInfoList".
 */
package app.api.call

import app.net.request.RyCarPassengerSoftRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetConsultBusinessInfoListRequest

class GetConsultBusinessInfoListCall :
        RyCarPassengerSoftRequest<GetConsultBusinessInfoListRequest>() {
    override fun getCmd(): String {
        return "GetConsultBusinessInfoList"
    }
}
