/*
 * Declares confirm and cancel actions for a charge on top of ContentView.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView

interface ChargeActionPresenter : ContentView {
    fun confirmAction()
    fun cancelAction()
}
