/*
 * A page-level view contract built on PageView that shows order data, empty and loading states,
 * messages, titles, filter options and status tags.
 */
package app.order.list.ui

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.order.response.info.OrderListInfo
import java.util.ArrayList

interface OrderListView : PageView {
    /**
     * Takes a java.util.ArrayList of OrderListInfo rather than a read-only List.
     */
    fun showOrders(list: ArrayList<OrderListInfo>)

    fun setEmptyVisible(visible: Boolean)

    fun showMessage(message: String)

    fun showErrorMessage(msg: String)

    fun refreshList()

    fun setTitle(title: String)

    fun setFilterOptions(options: ArrayList<String>)

    fun setStatusTags(tags: ArrayList<String>)

    fun hideProgress()

    fun setLoadingVisible(visible: Boolean)
}
