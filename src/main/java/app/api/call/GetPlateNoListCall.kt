/*
 * Binds GetPlateNoListRequest to the RyCarPassengerOrderRequest base; getCmd supplies the fixed
 * command name "GetPlateNoList".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetPlateNoListRequest

class GetPlateNoListCall : RyCarPassengerOrderRequest<GetPlateNoListRequest>() {
    override fun getCmd(): String {
        return "GetPlateNoList"
    }
}
