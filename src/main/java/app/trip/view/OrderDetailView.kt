/*
 * Calls for an order detail panel, which switches between loading, waiting, ready, done, cancel
 * and error states and shows price, notes and tips.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface OrderDetailView : ContentView {
    fun showOrderRefresh()
    fun showOrderPrice(price: String, data: Int)
    fun showOrderNote(remarks: String)
    fun showOrderLoading()
    fun hideOrderPanel()
    fun showOrderError()
    fun showOrderCancel()
    fun showOrderStatus(status: Int)
    fun showOrderWaiting()
    fun showOrderReady()
    fun showOrderTip(tip: String)
    fun hideOrderTip()
    fun showOrderDone()
}
