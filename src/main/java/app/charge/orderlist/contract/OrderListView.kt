/*
 * Page view that shows an order list, an empty state or a no-more-data state.
 */
package app.charge.orderlist.contract

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersResponse

interface OrderListView : PageView {
    fun showEmpty()
    fun showNoMoreData()
    //页面展示订单
    fun showOrders(orders: ArrayList<GetChargeOrdersResponse>)
}
