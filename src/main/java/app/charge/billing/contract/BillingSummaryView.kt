/*
 * Display contract for a charge billing summary: order info, electric bill lines, discount state,
 * amount totals, WeChat coupon deduction records and advertising, plus setters for fee, total,
 * balance and a min–max range.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetElectricBillsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetListOfWechatCouponDeductRecordModelResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse

interface BillingSummaryView: StatusView  {
    fun showOrderInfo(orderInfo:GetChargeOrderInfoResponse)
    fun showElectricBills(billingInfo:ArrayList<GetElectricBillsResponse>)
    fun showDiscount(enabled:Double,msg:String)
    fun showAmounts(total:Double,discount:Double,received:Double)
    fun showWechatDeducts(list:ArrayList<GetListOfWechatCouponDeductRecordModelResponse>)
    /**
     * adList may be null, unlike the other list parameters in this interface.
     */
    fun showAdvertising(adList: ArrayList<GetTopAdvertisingResponse>?)
    /**
     * setCheckedAmount passes a discount together with a checked flag in one call.
     */
    fun setCheckedAmount(discount:Double,isChecked:Boolean)
    fun setFee(money: Double)
    fun setTotal(total: Double)
    fun setBalance(balance: Double)
    fun setRange(min: Int, max: Int)
}
