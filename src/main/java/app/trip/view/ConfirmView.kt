/*
 * Calls for a confirmation screen showing progress, a pay entry, a coupon count and labelled text.
 */
package app.trip.view

import app.mvp.contract.PermissionView

interface ConfirmView : PermissionView {
    fun showProgressValue(value: Int)
    fun showPayEntry()
    fun showCouponCount(count: Int)
    fun showConfirmText(param: String, content: String)
}
