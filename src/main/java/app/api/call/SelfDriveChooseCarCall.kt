/*
 * Binds SelfDriveChooseCarRequest to the RyCarPassengerOrderRequest base; getCmd supplies the
 * fixed command name "SelfDriveChooseCar".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.SelfDriveChooseCarRequest

class SelfDriveChooseCarCall : RyCarPassengerOrderRequest<SelfDriveChooseCarRequest>() {
    override fun getCmd(): String {
        return "SelfDriveChooseCar"
    }
}
