package app.ride.order.callback

import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo

/**
 * 优惠券回调接口
 */
interface CouponCallback {
    /**
     * Called with the coupon the user picked, or null when the selection was cleared.
     */
    fun onCouponSelected(coupon: CouponInfo?)
}
