/*
 * One call that passes an integer result code to the screen.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface ResultView : ContentView {
    fun showResultCode(code: Int)
}
