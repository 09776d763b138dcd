/*
 * Declares a status view for package details. It shows the details response, the package list and
 * options, one chosen package, its tags and its coupons, and submits a create request together
 * with a taxi type model that may be null.
 */
package app.charter.info.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.DetailsByIdResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo

interface CharterPackageDetailView : StatusView {


    fun showPackageDetails(detailsByIdResponse: DetailsByIdResponse)
    fun showPackageList(dateList: ArrayList<CharterPackageInfo>)
    fun showPackageOptions(infos: ArrayList<CharterPackageInfo>)
    /**
     * Takes the raw Double, while showPackageCost takes a price already turned into a String.
     */
    fun showPackagePrice(moneyOrMileage: Double)
    fun showPackageCost(price: String)
    fun showPackageItem(info: CharterPackageInfo)
    fun showPackageTags(usePeriodList: ArrayList<String>)
    fun showPackageCoupons(coupons: ArrayList<CouponInfo>)
    /**
     * Selection is set by list position, with the flag marking that item on or off.
     */
    fun setPackageSelected(position: Int, selected: Boolean)
    fun submitPackageRequest(typeModel: TaxiTypeModel?, createRequest: CharterUserCreateRequest)

}
