package app.charter.info.view

import app.mvp.contract.ContentView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo

/**
 * Dates arrive as PackageDate lists and coupons as CouponInfo lists. Months are paged through
 * separate previous and next calls.
 */
interface CharterPackageView : ContentView {

    fun onPackageConfirm()
    fun onPackageSelected(position: Int)
    fun showPackageDates(dates: ArrayList<PackageDate>)
    fun showPackageInfo(date: String, startMonth: String, endMonth: String)
    fun showPackageEmpty()
    fun showCoupons(coupons: ArrayList<CouponInfo>)
    fun onDateSelected(position: Int)
    fun onPrevMonth()
    fun onCouponClick()
    fun onNextMonth()

}
