package app.charter.info.view

import app.mvp.contract.PermissionView

/**
 * What the official charter application page reports: picks from its pickers and lists by
 * position, the reason row, and the submit with the typed remark.
 */
interface CharterPageView : PermissionView {
    fun onPicClick(position: Int)
    fun onGroupSelected(position: Int)
    fun onReasonSelected(position: Int)
    fun onAuditorSelected(position: Int)
    fun onAuditorDelete(position: Int)
    fun onReasonClick()
    fun onAuditorClick(position: Int)
    fun onAuditProcessSelected(position: Int)
    fun onPicDelete(position: Int)
    fun onSubmit(remark: String)
}
