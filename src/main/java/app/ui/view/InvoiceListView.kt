/*
 * ContentView contract with four no-argument states: empty, loading, error and refresh.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface InvoiceListView : ContentView {

    fun showInvoiceListEmpty()

    fun showInvoiceListLoading()

    fun showInvoiceListError()

    fun showInvoiceListRefresh()
}
