/*
 * StatusView contract with one setter that takes a boolean state.
 */
package app.ui.view

import app.mvp.contract.StatusView

interface SwitchView : StatusView {

    fun setSwitchState(state: Boolean)
}
