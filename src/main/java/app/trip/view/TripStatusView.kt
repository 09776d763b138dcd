/*
 * Calls that set an integer trip status, toggle loading, show a message and hide a dialog.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface TripStatusView : ContentView {
    fun setTripStatus(status: Int)
    fun showLoading(show: Boolean)
    fun hideDialog()
    fun showMessage(message: String)
}
