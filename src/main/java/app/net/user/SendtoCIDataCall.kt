/*
 * Request class on RyCarPassengerSoftRequest, typed SendToCIDataRequest, whose getCmd returns
 * "SendtoCIData".
 */
package app.net.user

import app.net.request.RyCarPassengerSoftRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.SendToCIDataRequest

class SendtoCIDataCall : RyCarPassengerSoftRequest<SendToCIDataRequest>() {

    override fun getCmd(): String {
        return "SendtoCIData"
    }
}
