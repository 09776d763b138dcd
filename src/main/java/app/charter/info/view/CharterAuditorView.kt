package app.charter.info.view

import app.mvp.contract.PhotoPickerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo

/**
 * Auditors arrive as AuditorInfo objects, while the picker items (groups, processes, auditors,
 * reasons) and the photos arrive as plain string lists.
 */
interface CharterAuditorView : PhotoPickerView {

    fun showAuditorInfos(auditors: ArrayList<AuditorInfo>)
    fun showAuditorPicker(auditors: ArrayList<String>)
    fun showGroup(group: String)
    fun showAuditProcess(auditProcess: String)
    fun setGroupList(groupList: ArrayList<String>)
    fun showReasonPicker(reasonList: ArrayList<String>)
    fun showReason(reason: String)
    fun showPicList(pathList: ArrayList<String>)
    fun setAuditProcessList(auditProcessList: ArrayList<String>)
    fun setAuditorVisible(visible: Boolean)
}
