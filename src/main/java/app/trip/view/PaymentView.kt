/*
 * Calls for a payment flow: amount, status, progress, countdown seconds, results and errors. They
 * also show or hide the dialog and enable or disable paying.
 */
package app.trip.view

import app.mvp.contract.PermissionView

interface PaymentView : PermissionView {
    fun showPayAmount(amount: Int)
    fun showPayError()
    fun showPayStatus(status: Int)
    fun hidePayDialog()
    fun enablePay()
    fun disablePay()
    fun showPayDialog()
    fun showPayResult(message: String)
    fun showPayProgress(progress: Int)
    fun hideLoading()
    fun showCountdownSeconds(seconds: Int)
}
