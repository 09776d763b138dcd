/*
 * Page view whose only added call limits the input length.
 */
package app.charge.billing.contract

import app.mvp.contract.PageView

interface PlateNoInputView : PageView {
    fun setMaxLength(length: Int)
}
