/*
 * The view contract for an internal selection list: selecting or clicking items, closing a dialog,
 * loading, toasts, the empty state and list refresh.
 */
package app.ui.internal.view

import app.mvp.contract.BaseView

interface InternalSelectView : BaseView {
    fun selectItem(position: Int)

    fun onItemClick(position: Int)

    fun dismissDialog()

    fun hideLoading()

    fun showToast(msg: String)

    fun showEmpty()

    fun refreshList()
}
