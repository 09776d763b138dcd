package app.charge.billing.contract

import app.mvp.contract.StatusView

interface PayResultView : StatusView {
    /**
     * The result text may be null.
     */
    fun showResult(result:String?)
}
