/*
 * The page contract for an internal order list: it shows orders, start and end time labels, the
 * filter text and a search result. It can also clear the list or remove the row at a position.
 */
package app.ui.internal.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.InternalOrderListInfo

interface InternalOrderListView : PageView {
    /**
     * 显示订单列表
     */
    fun showOrders(list: ArrayList<InternalOrderListInfo>)

    fun showStartTime(time: String)

    fun showEndTime(time: String)

    fun clearList()

    fun showFilter(filter: String)

    fun removeItem(position: Int)

    fun showSearchResult(ddbh: String)

}
