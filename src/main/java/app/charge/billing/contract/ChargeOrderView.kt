/*
 * Status view for charge orders: it shows an order number and an order list, refreshes, ends a
 * load-more, and has its own empty-state call.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersResponse

interface ChargeOrderView : StatusView {
    fun refresh()
    fun showOrderNo(sysNo : String)
    fun showOrders(list: ArrayList<GetChargeOrdersResponse>)
    fun finishLoadMore()
    fun showEmpty3()
}
