/*
 * Coupon contract on PermissionView with loading, list and empty states, none taking data.
 */
package app.ui.view

import app.mvp.contract.PermissionView

interface CouponView : PermissionView {

    fun showCouponLoading()

    fun showCouponList()

    fun showCouponEmpty()
}
