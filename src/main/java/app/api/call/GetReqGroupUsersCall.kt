/*
 * Binds GetReqGroupUsersRequest to the MobilePlatRequest base, with getCmd returning the constant
 * "GetReqGroupUsers".
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetReqGroupUsersRequest

class GetReqGroupUsersCall : MobilePlatRequest<GetReqGroupUsersRequest>() {
    override fun getCmd(): String {
        return "GetReqGroupUsers"
    }
}
