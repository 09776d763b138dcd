/*
 * Status view that shows a charge order's info and its ChargeDetails list, with the same two
 * methods as ChargeDetailsView.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ChargeDetails
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse

interface OrderDetailsView: StatusView {
    fun showOrderInfo(orderInfo:GetChargeOrderInfoResponse)
    fun showChargeDetails(orderInfo:ArrayList<ChargeDetails>)
}
