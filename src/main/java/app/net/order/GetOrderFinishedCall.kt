/*
 * Request class for "GetOrderFinished", typed with the same GetOrderCurrentAppletsRequest class as
 * GetOrderCurrentAppletsCall.
 */
package app.net.order

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.order.request.GetOrderCurrentAppletsRequest

class GetOrderFinishedCall : MobilePlatRequest<GetOrderCurrentAppletsRequest>() {

    override fun getCmd() = "GetOrderFinished"
}
