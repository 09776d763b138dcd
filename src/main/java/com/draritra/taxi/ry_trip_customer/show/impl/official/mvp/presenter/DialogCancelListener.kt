/*
 * Dialog listener whose confirm action only dismisses the dialog; cancel does nothing.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import app.ui.dialog.CommonDialog

class DialogCancelListener(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {

    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun onCancel() {}
}
