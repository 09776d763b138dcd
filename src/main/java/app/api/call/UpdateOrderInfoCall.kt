/*
 * Binds UpdateOrderInfoRequest to the RyCarPassengerOrderRequest base; getCmd supplies the fixed
 * command name "UpdateOrderInfo".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.UpdateOrderInfoRequest

class UpdateOrderInfoCall : RyCarPassengerOrderRequest<UpdateOrderInfoRequest>() {
    override fun getCmd(): String {
        return "UpdateOrderInfo"
    }
}
