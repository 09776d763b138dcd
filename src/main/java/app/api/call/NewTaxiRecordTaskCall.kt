/*
 * Binds NewTaxiRecordTaskRequest to the RyCarPassengerOrderRequest base; getCmd supplies the fixed
 * command name "NewTaxiRecordTask".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.NewTaxiRecordTaskRequest

class NewTaxiRecordTaskCall :
        RyCarPassengerOrderRequest<NewTaxiRecordTaskRequest>() {
    override fun getCmd(): String {
        return "NewTaxiRecordTask"
    }
}
