package app.charter.info.view

import app.mvp.contract.ContentView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo

/**
 * The order confirm page's actions: passenger count and package by position, the package dates
 * and coupons as chosen lists, and the order itself as passenger name, phone and remark.
 */
interface CharterPackageView : ContentView {

    fun onPassengerCountSelected(position: Int)
    fun onShowPassengerCounts()
    fun onSelectPackageDates()
    fun onPackageSelected(position: Int)
    fun onShowCostDetails()
    fun showPackageInfo(name: String, phone: String, remark: String)
    fun onShowPackageOptions()
    fun showCoupons(list: ArrayList<CouponInfo>)
    fun showPackageDates(list: ArrayList<PackageDate>)
    fun showPackageEmpty()

}
