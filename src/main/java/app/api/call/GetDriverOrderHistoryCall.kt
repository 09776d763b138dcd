/*
 * Binds GetDriverOrderHistoryRequest to the RyCarPassengerOrderRequest base; getCmd supplies the
 * fixed command name "GetDriverOrderHistory".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetDriverOrderHistoryRequest

class GetDriverOrderHistoryCall :
        RyCarPassengerOrderRequest<GetDriverOrderHistoryRequest>() {
    override fun getCmd(): String {
        return "GetDriverOrderHistory"
    }
}
