package app.charter.info.view

import app.mvp.contract.PhotoPickerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo

/**
 * Option, list and single-item calls all use CharterPackageInfo. Titles, names and tags arrive as
 * plain strings.
 */
interface CharterPackageListView : PhotoPickerView {

    fun showCharterInfo(infoResponse: CharterInfoResponse)
    fun showPackageOptions(infos: ArrayList<CharterPackageInfo>)
    fun showPackageList(dateList: ArrayList<CharterPackageInfo>)
    fun showPackageItem(info: CharterPackageInfo)
    fun showListTitle(text: String)
    fun showListNames(textList: ArrayList<String>)
    fun showListTags(textList: ArrayList<String>)
}
