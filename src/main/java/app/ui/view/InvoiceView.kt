/*
 * BaseView contract; besides its state calls it takes an enabled flag, a title and item-click
 * positions.
 */
package app.ui.view

import app.mvp.contract.BaseView

interface InvoiceView : BaseView {

    fun showInvoiceForm()

    fun showInvoiceSubmitted()

    fun showInvoiceEmpty()

    fun setInvoiceEnabled(enabled: Boolean)

    fun showInvoiceTitle(title: String)

    fun showInvoiceLoading()

    fun onItemClick(position: Int)
}
