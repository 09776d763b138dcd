/*
 * Binds GetOrderModeListRequest to the MobilePlatRequest base, with getCmd returning the constant
 * "GetOrderModeList".
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderModeListRequest

class GetOrderModeListCall : MobilePlatRequest<GetOrderModeListRequest>() {
    override fun getCmd(): String {
        return "GetOrderModeList"
    }
}
