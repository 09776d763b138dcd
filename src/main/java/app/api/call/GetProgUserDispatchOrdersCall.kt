/*
 * Binds GetProgUserDispatchOrdersRequest to the MobilePlatRequest base; getCmd supplies the fixed
 * command name "GetProgUserDispatchOrders".
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetProgUserDispatchOrdersRequest

class GetProgUserDispatchOrdersCall :
        MobilePlatRequest<GetProgUserDispatchOrdersRequest>() {
    override fun getCmd(): String {
        return "GetProgUserDispatchOrders"
    }
}
