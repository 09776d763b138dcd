/*
 * Declares submit, cancel and confirm actions for an operation on top of ContentView.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView

interface BillOperationPresenter : ContentView {
    fun submitOperation()
    fun cancelOperation()
    fun confirmOperation()
}
