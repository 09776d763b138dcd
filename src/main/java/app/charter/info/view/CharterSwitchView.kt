package app.charter.info.view

import app.mvp.contract.PageView

/**
 * Changes are reported by position, while setSwitchChecked sets the checked state directly.
 */
interface CharterSwitchView : PageView {
    fun onSwitchChanged(position: Int)
    fun setSwitchChecked(isChecked: Boolean)

}
