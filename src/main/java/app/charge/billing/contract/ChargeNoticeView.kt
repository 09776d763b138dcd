/*
 * Base view with a single added call that shows a notice.
 */
package app.charge.billing.contract

import app.mvp.contract.BaseView

interface ChargeNoticeView:BaseView {
    fun showNotice()
}
