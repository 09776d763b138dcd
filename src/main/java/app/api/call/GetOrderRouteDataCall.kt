/*
 * Binds GetOrderRouteDataRequest to the RyCarPassengerOrderRequest base; getCmd supplies the fixed
 * command name "GetOrderRouteData".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderRouteDataRequest

class GetOrderRouteDataCall : RyCarPassengerOrderRequest<GetOrderRouteDataRequest>() {
    override fun getCmd(): String {
        return "GetOrderRouteData"
    }
}
