package app.charter.info.view

import app.mvp.contract.PermissionView

/**
 * Every callback except onPageText carries a single Int.
 */
interface CharterPageView : PermissionView {
    fun onItemSelected(position: Int)
    fun onTabSelected(position: Int)
    fun onRefresh()
    fun onCountChanged(count: Int)
    fun onTypeChanged(type: Int)
    fun onStateChanged(state: Int)
    fun onIndexChanged(index: Int)
    fun onValueChanged(value: Int)
    fun onPageText(text: String)
    fun onModeChanged(mode: Int)
}
