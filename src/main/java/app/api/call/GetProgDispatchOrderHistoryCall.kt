/*
 * Binds GetProgDispatchOrderHistoryRequest to the MobilePlatRequest base; getCmd returns a literal
 * spelled differently from the class name, so don't derive it from the name.
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetProgDispatchOrderHistoryRequest

class GetProgDispatchOrderHistoryCall :
        MobilePlatRequest<GetProgDispatchOrderHistoryRequest>() {
    override fun getCmd(): String {
        return "GetProgDispathcOrderHistory"
    }
}
