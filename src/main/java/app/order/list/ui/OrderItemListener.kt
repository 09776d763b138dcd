/*
 * A view contract built on BaseView for an order list: it receives item clicks and load-more
 * requests, and adjusts item count, removals, paging, refresh, scrolling, selection and tab state.
 */
package app.order.list.ui

import app.mvp.contract.BaseView

interface OrderItemListener: BaseView {

    fun onItemClick(position: Int)

    fun loadMore()

    fun updateItemCount(count: Int)

    fun removeItem(position: Int)

    fun setPageCount(pageCount: Int)

    fun dismissDialog()

    fun refreshList()

    fun setRefreshing(refreshing: Boolean)

    fun scrollToPosition(position: Int)

    fun setSelectedIndex(index: Int)

    fun setCurrentTab(tabIndex: Int)
}
