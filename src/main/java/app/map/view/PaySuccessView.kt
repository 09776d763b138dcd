/*
 * Base view contract with one payment-success message callback.
 */
package app.map.view

import app.mvp.contract.BaseView

/**
 * 支付成功View
 */
interface PaySuccessView : BaseView {
    fun showPaySuccess(message: String)
}
