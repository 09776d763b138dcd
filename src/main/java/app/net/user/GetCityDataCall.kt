/*
 * Request class on RyCarPassengerSoftRequest, typed GetCityDataRequest, whose getCmd returns
 * "GetCityData".
 */
package app.net.user

import app.net.request.RyCarPassengerSoftRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetCityDataRequest

class GetCityDataCall : RyCarPassengerSoftRequest<GetCityDataRequest>() {

    override fun getCmd(): String {
        return "GetCityData"
    }
}
