/*
 * Calls for a driver-waiting screen with waiting, arrived, cancel-hint and countdown states.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface DriverWaitingView : ContentView {
    fun showWaiting()
    fun showArrived()
    fun showCancelHint()
    fun showCountdown()
    fun hideCountdown()
}
