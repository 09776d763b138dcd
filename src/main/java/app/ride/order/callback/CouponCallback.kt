package app.ride.order.callback

import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo

/**
 * 优惠券回调接口
 */
interface CouponCallback {
    /**
     * Called with the coupon the user picked. The parameter is non-null, so this callback cannot
     * report that a selection was cleared.
     */
    fun onCouponSelected(coupon: CouponInfo)
}
