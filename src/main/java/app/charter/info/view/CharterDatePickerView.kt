package app.charter.info.view

import app.mvp.contract.PermissionView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate

/**
 * The renewal page's actions: photos, packages and renewal days by position, the package dates as
 * the chosen list, and the renewal itself with its reason.
 */
interface CharterDatePickerView : PermissionView {
    fun onDatePhotoPreview(position: Int)
    fun onDatePhotoDelete(position: Int)
    fun onDatePhotoTextInput(renewalReason: String)
    fun onPackageSelected(position: Int)
    fun onPackageOptionsClick()
    fun onPackageDateClick()
    fun onRenewalDaysClick()
    fun onRenewalDaysSelected(position: Int)
    fun showPackageDates(list: ArrayList<PackageDate>)

}
