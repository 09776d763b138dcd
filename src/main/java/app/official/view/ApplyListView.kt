/*
 * Contract for an apply list view: details, payment by price, loading, clicks and status.
 */
package app.official.view

import app.mvp.contract.BaseView

interface ApplyListView : BaseView {
    fun showItemDetail(requirementId: Int)

    fun showPayPage(price: Int)

    fun showLoading()

    fun hideLoading()

    fun onItemClick(requirementId: Int)

    fun showItemStatus(status: Int)
}
