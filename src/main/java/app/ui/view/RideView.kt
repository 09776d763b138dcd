/*
 * ContentView contract with an integer ride status and separate start and end calls.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface RideView: ContentView {

    fun showRideStatus(status: Int)

    fun showRideStart()

    fun showRideEnd()
}
