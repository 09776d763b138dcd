package app.charter.info.view

import app.mvp.contract.PageView

/**
 * Tabs are switched by type (1 personal, 2 official), while setSwitchChecked shows or hides the
 * tab strip.
 */
interface CharterSwitchView : PageView {
    fun switchTab(type: Int)
    fun setSwitchChecked(checked: Boolean)

}
