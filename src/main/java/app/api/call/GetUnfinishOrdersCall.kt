/*
 * Binds GetUnFinishOrdersRequest to the RyCarPassengerOrderRequest base; getCmd returns
 * "GetUnfinishOrders", whose casing differs from the request class.
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetUnFinishOrdersRequest

class GetUnfinishOrdersCall : RyCarPassengerOrderRequest<GetUnFinishOrdersRequest>() {
    override fun getCmd(): String {
        return "GetUnfinishOrders"
    }
}
