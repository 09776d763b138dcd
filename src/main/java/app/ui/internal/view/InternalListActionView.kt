/*
 * The callbacks of an internal list view: selecting or clicking items, dismissing a dialog,
 * loading and refresh states, reloading data, and showing the empty state.
 */
package app.ui.internal.view

import app.mvp.contract.BaseView

interface InternalListActionView : BaseView {
    fun selectItem(position: Int)

    fun onItemClick(position: Int)

    fun dismissDialog()

    fun showLoadingMore()

    fun hideLoading()

    fun setRefreshing(show: Boolean)

    fun loadFirstPage()

    fun refreshData()

    fun showNoData()

}
