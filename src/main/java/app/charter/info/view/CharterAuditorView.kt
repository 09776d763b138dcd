package app.charter.info.view

import app.mvp.contract.PhotoPickerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo

/**
 * Auditors arrive as AuditorInfo objects, while names, departments, reasons, remarks and purposes
 * arrive as plain string lists.
 */
interface CharterAuditorView : PhotoPickerView {

    fun showAuditorInfos(auditorEntities: ArrayList<AuditorInfo>)
    fun showAuditorNames(textList: ArrayList<String>)
    fun showAuditorName(text: String)
    fun showDepartmentName(text: String)
    fun showDepartmentNames(textList: ArrayList<String>)
    fun showReasonList(textList: ArrayList<String>)
    fun showReason(text: String)
    fun showRemarkList(textList: ArrayList<String>)
    fun showPurposeList(textList: ArrayList<String>)
    fun setAuditorVisible(isShow: Boolean)
}
