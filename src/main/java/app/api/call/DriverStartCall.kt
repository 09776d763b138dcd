/*
 * Binds DriverStartRequest to the RyCarPassengerOrderRequest base, with getCmd returning the
 * constant "DriverStart".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.DriverStartRequest

class DriverStartCall : RyCarPassengerOrderRequest<DriverStartRequest>() {
    override fun getCmd(): String {
        return "DriverStart"
    }
}
