package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import app.client.core.shared.ui.dialog.ConfirmDialog

/**
 * Confirm only dismisses the dialog. Cancel has no effect here.
 */
class DialogCancelListener(private val dialog: ConfirmDialog) : ConfirmDialog.Listener {

    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun onCancel() {}
}
