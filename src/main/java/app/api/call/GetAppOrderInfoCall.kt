/*
 * Binds GetAppOrderInfoRequest to the RyCarPassengerOrderRequest base; getCmd supplies the fixed
 * command name "GetAppOrderInfo".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetAppOrderInfoRequest

class GetAppOrderInfoCall : RyCarPassengerOrderRequest<GetAppOrderInfoRequest>() {
    override fun getCmd(): String {
        return "GetAppOrderInfo"
    }
}
