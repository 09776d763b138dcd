/*
 * Binds GetDriverOrderCurrentRequest to the RyCarPassengerOrderRequest base; getCmd supplies the
 * fixed command name "GetDriverOrderCurrent".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetDriverOrderCurrentRequest

class GetDriverOrderCurrentCall :
        RyCarPassengerOrderRequest<GetDriverOrderCurrentRequest>() {
    override fun getCmd(): String {
        return "GetDriverOrderCurrent"
    }
}
