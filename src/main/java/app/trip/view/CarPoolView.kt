/*
 * Carpool screen calls covering the seat count and its min and max, a title, boarding details and
 * a start button.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface CarPoolView : ContentView {
    fun reset()
    fun hideBoarding()
    fun showStartButton()
    fun showSeats(seats: Int)
    fun showTitle(title: String)
    fun showBoarding()
    fun setSeatRange(min: Int, max: Int)
}
