/*
 * Binds GetProgNeedAuditOrderRequest to the MobilePlatRequest base; getCmd supplies the fixed
 * command name "GetProgNeedAuditOrder".
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetProgNeedAuditOrderRequest

class GetProgNeedAuditOrderCall :
        MobilePlatRequest<GetProgNeedAuditOrderRequest>() {
    override fun getCmd(): String {
        return "GetProgNeedAuditOrder"
    }
}
