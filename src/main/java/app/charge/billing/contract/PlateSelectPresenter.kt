/*
 * Presenter contract with one call, which reacts to a clicked position.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView

interface PlateSelectPresenter : ContentView {
    fun onItemClick(position:Int)
}
