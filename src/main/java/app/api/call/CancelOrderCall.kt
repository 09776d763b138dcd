/*
 * Binds CancelOrderRequest to the RyCarPassengerOrderRequest base and supplies the fixed command
 * name "CancelOrder" from getCmd.
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CancelOrderRequest

class CancelOrderCall :
        RyCarPassengerOrderRequest<CancelOrderRequest>() {
    override fun getCmd(): String {
        return "CancelOrder"
    }
}
