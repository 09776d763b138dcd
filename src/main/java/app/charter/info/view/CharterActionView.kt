package app.charter.info.view

import app.mvp.contract.ContentView

/**
 * The charter order page's buttons; none takes an argument.
 */
interface CharterActionView: ContentView {

    fun onPayClick()
    fun onCancelClick()
    fun onLastPaymentClick()
    fun onRenewalClick()
    fun onActionClick()
}
