package app.charter.info.view

import app.mvp.contract.PhotoPickerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo

/**
 * The renewal page: the order, its packages as CharterPackageInfo, the renewal days as text and
 * picker items, and the photos as paths.
 */
interface CharterPackageListView : PhotoPickerView {

    fun showCharterInfo(info: CharterInfoResponse)
    fun showRenewalDaysPicker(list: ArrayList<String>)
    fun showPackageOptions(list: ArrayList<CharterPackageInfo>)
    fun showPackageList(list: ArrayList<CharterPackageInfo>)
    fun showPackageItem(info: CharterPackageInfo)
    fun showListTitle(day: String)
    fun showListNames(pathList: ArrayList<String>)
}
