/*
 * Binds ConsultBusinessNewRequest to the RyCarPassengerSoftRequest base and returns the fixed
 * command name "ConsultBusinessNew" from getCmd.
 */
package app.api.call

import app.net.request.RyCarPassengerSoftRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ConsultBusinessNewRequest

class ConsultBusinessNewCall :
        RyCarPassengerSoftRequest<ConsultBusinessNewRequest>() {
    override fun getCmd(): String {
        return "ConsultBusinessNew"
    }
}
