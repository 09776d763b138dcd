/*
 * Calls for a charge screen with a switch, a min–max range, a level, notices, text and a dialog
 * that can be hidden.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface ChargeView : ContentView {
    fun showBoardingInfo()
    fun hideChargeDialog()
    fun showChargeSuccess()
    fun setSwitch(checked: Boolean)
    fun showChargeText(text: String)
    fun setChargeRange(min: Int, max: Int)
    fun showChargeNotice()
    fun setChargeLevel(level: Int)
}
