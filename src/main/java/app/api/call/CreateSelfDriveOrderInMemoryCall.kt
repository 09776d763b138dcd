/*
 * Binds CreateSelfDriveOrderInMemoryRequest to the RyCarPassengerOrderRequest base; getCmd returns
 * the fixed command name "CreateSelfDriveOrderInMemory" for every instance.
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest

class CreateSelfDriveOrderInMemoryCall :
        RyCarPassengerOrderRequest<CreateSelfDriveOrderInMemoryRequest>() {
    override fun getCmd(): String {
        return "CreateSelfDriveOrderInMemory"
    }
}
