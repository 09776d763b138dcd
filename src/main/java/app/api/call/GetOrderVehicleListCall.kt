/*
 * Binds GetOrderVehicleListRequest to the MobilePlatRequest base; getCmd supplies the fixed
 * command name "GetOrderVehicleList".
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderVehicleListRequest

class GetOrderVehicleListCall : MobilePlatRequest<GetOrderVehicleListRequest>() {
    override fun getCmd(): String {
        return "GetOrderVehicleList"
    }
}
