/*
 * Binds GetOrderRemarkRequest to the MobilePlatRequest base, with getCmd returning the constant
 * "GetOrderRemark".
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderRemarkRequest

class GetOrderRemarkCall : MobilePlatRequest<GetOrderRemarkRequest>() {
    override fun getCmd(): String {
        return "GetOrderRemark"
    }
}
