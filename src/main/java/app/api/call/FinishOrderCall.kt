/*
 * Binds FinishOrderRequest to the RyCarPassengerOrderRequest base, with getCmd returning the
 * constant "FinishOrder".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.FinishOrderRequest

class FinishOrderCall : RyCarPassengerOrderRequest<FinishOrderRequest>() {
    override fun getCmd(): String {
        return "FinishOrder"
    }
}
