package app.trip.order.view

import app.mvp.contract.PermissionView

/**
 * What the official application page (the form before calling an official car) reports: picks
 * from its pickers and lists by position, the passenger-count and reason rows, and the submit with
 * the passenger's name, phone and remark.
 */
interface RideOrderEventView : PermissionView {

    fun selectPassengerNumber()
    fun onPassengerNumberSelected(position: Int)
    fun onGroupSelected(position: Int)
    fun onAuditProcessSelected(position: Int)
    fun onAuditorItemClick(position: Int)
    fun onAuditorSelected(position: Int)
    fun removeAuditor(position: Int)
    fun selectReason()
    fun onReasonSelected(position: Int)
    fun onPicClick(position: Int)
    fun removePic(position: Int)
    fun submitApply(name: String, phone: String, remark: String)
}
