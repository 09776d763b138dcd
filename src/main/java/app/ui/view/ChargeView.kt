/*
 * ContentView contract with a loading state and an integer amount display.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface ChargeView : ContentView {

    fun showChargeLoading()
    fun showChargeAmount(amount: Int)
}
