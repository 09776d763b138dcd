package app.charter.info.view

import app.mvp.contract.ContentView

/**
 * Button callbacks that take no arguments.
 */
interface CharterActionView: ContentView {

    fun onConfirmClick()
    fun onCancelClick()
    fun onCallClick()
    fun onPayClick()
    fun onDetailClick()
}
