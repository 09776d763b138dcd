/*
 * The view contract for a single call that sets the current position index.
 */
package app.ui.internal.view

import app.mvp.contract.BaseView

interface IndexActionView : BaseView {
    fun setPosition(position: Int)
}
