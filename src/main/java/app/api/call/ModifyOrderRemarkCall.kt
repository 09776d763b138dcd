/*
 * Binds ModifyOrderRemarkRequest to the RyCarPassengerOrderRequest base; getCmd supplies the fixed
 * command name "ModifyOrderRemark".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ModifyOrderRemarkRequest

class ModifyOrderRemarkCall : RyCarPassengerOrderRequest<ModifyOrderRemarkRequest>() {
    override fun getCmd(): String {
        return "ModifyOrderRemark"
    }
}
