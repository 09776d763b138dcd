/*
 * Invoice form calls: enable, hide, set an integer type, and fill in a title plus start, end and
 * remarks text.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface InvoiceView : ContentView {
    fun hideInvoice()
    fun setInvoiceEnabled(enabled: Boolean)
    fun showInvoiceForm()
    fun setInvoiceType(type: Int)
    fun showInvoiceTitle(title: String)
    fun showInvoiceInfo(start: String, end: String, remarks: String)
}
