/*
 * Calls for a dialog whose kind is set by an integer, and which shows prompts, success or notices.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface DialogView : ContentView {
    fun showPrompt(content: String)
    fun showSuccess()
    fun showNotice()
    fun setDialogType(type: Int)
    fun dismissDialog()
}
