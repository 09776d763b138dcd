/*
 * Binds PrepareSelfDriveOrderRequest to the RyCarPassengerOrderRequest base; getCmd supplies the
 * fixed command name "PrepareSelfDriveOrder".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.PrepareSelfDriveOrderRequest

class PrepareSelfDriveOrderCall :
        RyCarPassengerOrderRequest<PrepareSelfDriveOrderRequest>() {
    override fun getCmd(): String {
        return "PrepareSelfDriveOrder"
    }
}
