/*
 * Binds SubmitSelfDriveOrderRequest to the RyCarPassengerOrderRequest base; getCmd supplies the
 * fixed command name "SubmitSelfDriveOrder".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.SubmitSelfDriveOrderRequest

class SubmitSelfDriveOrderCall :
        RyCarPassengerOrderRequest<SubmitSelfDriveOrderRequest>() {
    override fun getCmd(): String {
        return "SubmitSelfDriveOrder"
    }
}
