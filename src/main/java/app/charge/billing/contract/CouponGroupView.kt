/*
 * Status view that shows coupon groups and sets a min–max group range and a discount value.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CouponGroups

interface CouponGroupView: StatusView {
    fun showCouponGroups(list: ArrayList<CouponGroups>)
    fun setGroupRange(min: Int, max: Int)
    fun setDiscount(discount: Double)
}
