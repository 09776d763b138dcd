/*
 * Binds ServiceCheckRequest to the RyCarPassengerOrderRequest base; getCmd returns
 * "NewServiceCheck", which differs from the request class name.
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ServiceCheckRequest

class NewServiceCheckCall : RyCarPassengerOrderRequest<ServiceCheckRequest>() {
    override fun getCmd(): String {
        return "NewServiceCheck"
    }
}
