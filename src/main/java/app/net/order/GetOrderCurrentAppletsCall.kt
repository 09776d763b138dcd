/*
 * Request class on MobilePlatRequest, typed with GetOrderCurrentAppletsRequest, whose getCmd
 * returns "GetOrderCurrentApplets".
 */
package app.net.order

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.order.request.GetOrderCurrentAppletsRequest

class GetOrderCurrentAppletsCall : MobilePlatRequest<GetOrderCurrentAppletsRequest>() {

    override fun getCmd() = "GetOrderCurrentApplets"
}
