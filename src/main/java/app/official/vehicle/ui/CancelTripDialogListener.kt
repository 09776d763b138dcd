/*
 * Wires the cancel-trip dialog's buttons: confirm closes the dialog, and cancel calls the view's
 * presenter.showErrorState().
 */
package app.official.vehicle.ui

import app.ui.dialog.CommonDialog

class CancelTripDialogListener(private val view: InstantOrderDetailView, private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {

    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun onCancel() {
        view.presenter.showErrorState()
    }
}
