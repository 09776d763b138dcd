/*
 * Status view contract for a payment screen; it is close to PayCardView but has no card info or
 * points calls, and it adds showPayMessage.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PlateNoList
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PrepayNoticeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo

interface PayView: StatusView  {
    /**
     * The order as the server last answered it.
     */
    fun showOrderInfo(orderInfo:GetChargeOrderInfoResponse)
    fun showPayStatus(payStatus:Int)
    fun showOrderDetail(orderInfo:GetChargeOrderInfoResponse)
    fun showCouponCode(couponCode:String)
    /**
     * isDrive is passed as a Boolean with the list.
     */
    fun showPlateNoList(isDrive:Boolean,plateNoList:ArrayList<PlateNoList>)

    fun setEnabled(enabled:Boolean)
    fun setAutoPay(enabled:Boolean)
    fun showTitle(title:String)
    fun showErrorMessage(errorMessage:String)
    fun showPayMessage(message:String)
    fun showCoupons(couponList:ArrayList<CouponInfo>)
    fun setPayType(payTypeKey:Int)
    fun showPlateNo(plateNo:String)
    /**
     * Here isDrive is an Int, unlike the Boolean that showPlateNoList takes.
     */
    fun showPrepayNotice(isDrive:Int,prepayNoticeResponse:PrepayNoticeResponse)
    /**
     * Returns a checked state read from the view, so presenters can query it when they need it.
     */
    fun isChecked() :Boolean
}
