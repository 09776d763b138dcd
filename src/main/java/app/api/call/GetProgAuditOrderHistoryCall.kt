/*
 * Binds GetProgAuditOrderHistoryRequest to the MobilePlatRequest base; getCmd supplies the fixed
 * command name "GetProgAuditOrderHistory".
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetProgAuditOrderHistoryRequest

class GetProgAuditOrderHistoryCall :
        MobilePlatRequest<GetProgAuditOrderHistoryRequest>() {
    override fun getCmd(): String {
        return "GetProgAuditOrderHistory"
    }
}
