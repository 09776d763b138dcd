/*
 * Status view contract for card payment: it shows order info and detail, coupons, a coupon code,
 * plate numbers, card info, pay status, a title, errors and a prepay notice, and it sets the
 * enabled, auto-pay and pay-type states.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetCardInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PlateNoList
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PrepayNoticeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo

interface PayCardView: StatusView {
    fun setEnabled(ena: Boolean)
    fun showOrderInfo(orderInfo: GetChargeOrderInfoResponse)
    fun setAutoPay(ena: Boolean)
    fun showCouponCode(couponCode: String)
    fun showPlateNo(plateNo: String)
    fun showCoupons(couponList: ArrayList<CouponInfo>)
    fun setPayType(payTypeKey: Int)
    fun showPayStatus(payStatus: Int)
    /**
     * isDrive is a Boolean here.
     */
    fun showPlateNoList(isDrive:Boolean,plateNoList: ArrayList<PlateNoList>)
    fun showTitle(title: String)
    fun showErrorMessage(errorMessage: String)
    /**
     * force defaults to false, so callers may omit it.
     */
    fun updatePoints(money: String, force: Boolean = false)
    fun showCardInfo(cardInfo: GetCardInfoResponse)
    fun showOrderDetail(orderInfo: GetChargeOrderInfoResponse)
    /**
     * Here isDrive is an Int, while showPlateNoList takes a Boolean under the same name, so
     * callers pass different types for it.
     */
    fun showPrepayNotice(isDrive:Int,prepayNoticeResponse:PrepayNoticeResponse)
    /**
     * isChecked lets a caller read a checked state back from the view rather than only push state
     * into it.
     */
    fun isChecked() :Boolean
}
