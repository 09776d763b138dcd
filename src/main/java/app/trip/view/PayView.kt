/*
 * Pay panel calls for an integer mode, a title, an enabled flag and hiding the detail.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface PayView : ContentView {
    fun hidePayDetail()
    fun setPayMode(mode: Int)
    fun showPayTitle(title: String)
    fun setPayEnabled(enabled: Boolean)
}
