/*
 * Binds OrderAuditRequest to the RyCarPassengerOrderRequest base, with getCmd returning the
 * constant "OrderAudit".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.OrderAuditRequest

class OrderAuditCall : RyCarPassengerOrderRequest<OrderAuditRequest>() {
    override fun getCmd(): String {
        return "OrderAudit"
    }
}
