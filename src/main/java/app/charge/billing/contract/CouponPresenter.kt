/*
 * Coupon actions: select or remove by position, set a count, and load the coupons.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView

interface CouponPresenter : ContentView {
    fun selectCoupon(position: Int)
    fun setCouponCount(count: Int)
    fun removeCoupon(position: Int)
    fun loadCoupons()
}
