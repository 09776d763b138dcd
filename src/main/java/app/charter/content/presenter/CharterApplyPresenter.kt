/*
 * Drives the charter application screen. It loads the user's linked groups, lets the user pick a
 * group, an approval process, approvers, a reason and up to three photos, then submits a charter
 * create request. On view creation it hands the shared charterRequest to the CharterCreateView
 * presenter and fetches groups. The first group returned is selected automatically, which resets
 * approval, approver and reason state and may fetch approvers and process templates for that
 * group. Photos upload one at a time, and each success adds a file id to charterRequest.fileIds
 * and a URL to photoPaths in matching order. onSubmit validates input, builds the approver phone
 * list, and on success opens the order details screen and calls finish2.
 */
package app.charter.content.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.call.GetOrderRemarkCall
import app.charter.info.view.CharterAuditorView
import app.charter.info.view.CharterCreateView
import app.charter.info.view.CharterPageView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.presenter.LoadingPresenter
import app.mvp.presenter.PhotoPickerPresenter
import app.common.ui.UploadImageManager
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.CarGroupInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CanAuditorsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.GroupAuditProcessTemplateListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.UserLinkInfosRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CanAuditorsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterUserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.GroupAuditProcessResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.UserLinkInfosResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderRemarkRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderRemarkResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CanAuditorsProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterUserCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.GroupAuditProcessTemplateListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.UserLinkInfosProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charter.CharterApplyOfficialActivity
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class CharterApplyPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    PhotoPickerPresenter<CharterAuditorView>(control, view), CharterPageView {
    /**
     * Order of approval entries shown in the view; onAuditorSelected inserts ahead of the last entry, so
     * that entry always stays at the end.
     */
    private var auditors: ArrayList<AuditorInfo> = ArrayList()
    /**
     * The currently selected group, set only by selectGroup. onReasonClick and onSubmit return
     * early while it is uninitialized, but the other handlers assume it is already set.
     */
    private lateinit var group: UserLinkInfosResponse
    /**
     * Uploaded image URLs, followed by the "DEFAULT_ADD" sentinel while fewer than three real
     * photos exist. The list never grows past three entries.
     */
    private val photoPaths: ArrayList<String> = ArrayList()
    /**
     * Holds the group list delivered by UserLinkInfosCallback; selectGroup indexes into it.
     */
    private var carGroupInfo: CarGroupInfo = CarGroupInfo()
    /**
     * Filled by RemarkCallback. Its positions match the reason picker, so onReasonSelected can
     * index it directly.
     */
    private val reasonList: ArrayList<String> = ArrayList()
    /**
     * Prefix taken from the chosen reason, with a trailing space, or empty for "自定义". onSubmit
     * puts it in front of the typed remark.
     */
    private var reasonRemark: String = ""

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        (getPresenter(CharterCreateView::class.java) as CharterCreateView).submitCreateRequest(charterRequest)
        requestUserLinkInfos()
        // trailing placeholder item that acts as the add-photo button
        if (photoPaths.size < 3) photoPaths.add("DEFAULT_ADD")
        // Shows the list with the add sentinel, even before any upload.
        view2.showPicList(photoPaths)
    }

    override fun onPicClick(position: Int) {
        // Tapping the sentinel calls view2.onCancel. Any other tap opens the browser on the whole
        // photoPaths list, sentinel included while it is present.
        if (photoPaths[position] == "DEFAULT_ADD") view2.onCancel() else context.startActivity(
            PhotoBrowseActivity.createIntent(context, photoPaths, position)
        )
    }

    override fun onGroupSelected(position: Int) = selectGroup(position)

    override fun onReasonSelected(i: Int) {
        val reason = reasonList[i]
        // Example: picking "Meeting" sets the prefix to "Meeting ", so typed text "trip" is later
        // submitted as "Meeting trip".
        reasonRemark = if (reason == "自定义") "" else "$reason "
        charterRequest.auditRemark = reasonRemark
        view2.showReason(reason)
    }

    override fun onAuditorSelected(i: Int) {
        // Duplicates are found by equality and ignored without feedback.
        val has = auditors.find { it == group.customAuditors[i] }
        if (has != null)
            return
        // Example: [blank] plus chosen B gives [B, blank], so onSubmit's check on auditors[0] sees
        // B.
        auditors.add(auditors.size - 1, group.customAuditors[i])
        view2.showAuditorInfos(auditors)
    }

    override fun onAuditorDelete(i: Int) {
        // i comes from the view's list position and is not range-checked here.
        auditors.removeAt(i)
        view2.showAuditorInfos(auditors)
    }

    override fun onReasonClick() {
        if (!::group.isInitialized) return
        val request = GetOrderRemarkRequest()
        request.groupID = group.groupId
        // RemarkCallback rebuilds reasonList and opens the picker when the response arrives.
        GetOrderRemarkCall().request(request, RemarkCallback())
    }

    override fun onAuditorClick(i: Int) {
        // Only a blank-name slot, such as the one onAuditProcessSelected adds, opens the custom-auditor chooser.
        // Named entries ignore the tap.
        if (auditors[i].name == "") {
            // customAuditors is filled asynchronously by CanAuditorsCallback, so it can still be
            // empty if that request has not returned.
            if (group.customAuditors.isEmpty()) {
                ToastUtils.toast("没有审核人")
                return
            }
            // Names keep the order of customAuditors, so the picker index maps straight back in
            // onAuditorSelected.
            val nameList = ArrayList<String>()
            group.customAuditors.forEach {
                nameList.add(it.name)
            }
            view2.showAuditorPicker(nameList)
        }
    }

    override fun onAuditProcessSelected(i: Int) {
        // The same i indexes procListStrList and auditProcess, so the code expects both lists in
        // the same order.
        charterRequest.auditName = group.procListStrList[i]
        view2.showAuditProcess(group.procListStrList[i])
        auditors.clear()
        // For "-1", a single blank AuditorInfo is shown, and the user fills it through
        // onAuditorClick/onAuditorSelected. Otherwise the process's own auditors replace the list.
        if (group.auditProcess[i].auditorsList == "-1") {
            auditors.add(AuditorInfo())
        } else {
            auditors.addAll(group.auditProcess[i].allAuditorsList)
        }
        view2.showAuditorInfos(auditors)
    }

    /**
     * Picker results go straight to uploadImages, which consumes the list as it goes.
     */
    override fun showPhotoList(pathList: ArrayList<String>) = uploadImages(pathList)

    override fun onPicDelete(position: Int) {
        if (photoPaths.size <= position) return
        // The sentinel is always last, so a real photo's index in photoPaths equals its index in
        // fileIds.
        charterRequest.fileIds.removeAt(position)
        photoPaths.removeAt(position)
        // Example: [u1, u2, u3] with u2 deleted gives [u1, u3], and the sentinel is appended back.
        if (photoPaths.size < 3) {
            if (photoPaths[photoPaths.size - 1] != "DEFAULT_ADD") {
                photoPaths.add("DEFAULT_ADD")
            }
        }
        view2.showPicList(photoPaths)
    }

    override fun onSubmit(remark: String) {
        if (!::group.isInitialized) return
        // Approval is required when iOrderIsJoinAudit is 1. A blank first entry means the "-1"
        // slot was never filled.
        if (group.iOrderIsJoinAudit == 1 && (auditors.size == 0 || auditors[0].name == "")) {
            ToastUtils.toast("请选择审核人")
            return
        }
        // This appends to the reason prefix set by onReasonSelected. An empty result means neither a reason
        // nor typed text was given.
        charterRequest.auditRemark = reasonRemark + remark

        if (NullPointUtils.isEmpty(charterRequest.auditRemark)) {
            ToastUtils.toast("请填写申请缘由")
            return
        }

        if (group.iOrderIsJoinAudit == 1) {
            charterRequest.isAudit = true
            // Joins the approver phones with commas and skips blank ones. Example: A(111), B(222),
            // blank gives "111,222".
            val sb = StringBuilder()
            auditors.forEach {
                if (it.phone != "") {
                    sb.append(it.phone).append(",")
                }
            }
            if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
            charterRequest.auditorsList = sb.toString()
        }
        CharterUserCreateProtocol().request(charterRequest, CreateCallback())
    }

    /**
     * Free photo slots, counting the sentinel as not a photo. Example: [u1, DEFAULT_ADD] gives 3 -
     * 1 = 2.
     */
    override fun getItemCount(): Int = 3 - (photoPaths.size - 1)

    /**
     * Uploads sequentially by recursion, removing one path per call. Both onError and onSuccess
     * continue with the rest, so one failure does not stop later uploads.
     */
    private fun uploadImages(b: ArrayList<String>) {
        if (b.size == 0) {
            view2.hideLoading()
            return
        }
        val path = b.removeAt(0)
        UploadImageManager(context).uploadImage(path, object : UploadImageManager.UploadCallback {
            override fun onError(msg: String) {
                view2.hideLoading()
                uploadImages(b)
                ToastUtils.toast(msg)
            }

            override fun onSuccess(uploadImgFileResponse: UploadImgFileResponse) {
                view2.hideLoading()
                val url = uploadImgFileResponse.url
                charterRequest.fileIds.add(uploadImgFileResponse.id)
                // Inserts before the sentinel. Example: [u1, u2, ADD] plus u3 gives four entries,
                // so the trailing sentinel is dropped.
                photoPaths.add(photoPaths.size - 1, url)
                if (photoPaths.size > 3) photoPaths.removeAt(photoPaths.size - 1)
                view2.showPicList(photoPaths)
                uploadImages(b)
            }

            override fun onStart() {
                view2.showLoading(false)
            }
        })
    }

    private fun selectGroup(position: Int) {
        // groupList entries are cast back to UserLinkInfosResponse.
        group = carGroupInfo.groupList[position] as UserLinkInfosResponse
        view2.showGroup(group.enterpriseName)
        view2.setAuditorVisible(group.iOrderIsJoinAudit == 1)

        // Fetches only when the group's cached lists are empty. The callbacks store results on the
        // group object, so reselecting that group reuses them.
        if (group.customAuditors.isEmpty())
            requestCanAuditors()

        if (group.auditProcess.isEmpty()) {
            requestAuditProcessTemplates()
        } else
            view2.setAuditProcessList(group.procListStrList)

        // Switching groups clears the process, approvers and reason, because they belong to the
        // previous group.
        view2.showAuditProcess("")
        auditors.clear()
        view2.showAuditorInfos(auditors)
        charterRequest.auditRemark = ""
        reasonRemark = ""
        view2.showReason("自定义")
        // Binds the request's payment and template fields to the chosen group.
        charterRequest.paidWallet = group.groupId
        charterRequest.groupTemplateName = group.enterpriseName
        charterRequest.groupingTemplateId = group.groupingTemplateId
    }

    private fun requestAuditProcessTemplates() {
        val request = GroupAuditProcessTemplateListRequest()
        request.groupId = group.groupId
        request.groupingTemplateId = group.groupingTemplateId
        request.userId = status.userResponse.userId
        GroupAuditProcessTemplateListProtocol().request(request, GroupAuditCallback())
    }

    private fun requestCanAuditors() {
        val request = CanAuditorsRequest()
        request.groupId = group.groupId
        request.groupingTemplateId = group.groupingTemplateId
        request.userId = status.userResponse.userId
        CanAuditorsProtocol().request(request, CanAuditorsCallback())
    }

    private fun requestUserLinkInfos() {
        val request = UserLinkInfosRequest()
        request.groupType = 2
        request.userId = status.userResponse.userId
        UserLinkInfosProtocol().request(request, UserLinkInfosCallback())
    }

    inner class UserLinkInfosCallback :
        LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ArrayList<UserLinkInfosResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<UserLinkInfosResponse>>) {
            val userLinkInfoResponse = data.result
            if (userLinkInfoResponse != null) {
                // A null result leaves the previous group list unchanged.
                carGroupInfo.groupList = userLinkInfoResponse
                view2.setGroupList(carGroupInfo.getGroupNameList())
                if (carGroupInfo.groupList.size > 0) {
                    // Auto-selects the first group, which also triggers its approver and template
                    // requests.
                    selectGroup(0)
                }
            }
        }
    }

    inner class GroupAuditCallback :
        LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ArrayList<GroupAuditProcessResponse>>>() {
        /**
         * Captures the group current at request time. Results are stored on that group even if the
         * user has switched since, but they are shown only if it is still selected.
         */
        private val target = group
        override fun onSuccess(data: BaseJsonResponse<ArrayList<GroupAuditProcessResponse>>) {
            val result = data.result
            if (result != null) {
                target.auditProcess = result
                if (target === group) view2.setAuditProcessList(target.procListStrList)
            }
        }
    }

    inner class CanAuditorsCallback :
        LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ArrayList<CanAuditorsResponse>>>() {
        /**
         * Approvers are appended to the group captured at request time, each marked as deletable.
         */
        private val target = group
        override fun onSuccess(data: BaseJsonResponse<ArrayList<CanAuditorsResponse>>) {
            val result = data.result
            if (result != null) {
                for (canAuditorsResponse in result) {
                    val auditorInfo = AuditorInfo()
                    auditorInfo.accountId = canAuditorsResponse.accountId
                    auditorInfo.name = canAuditorsResponse.name
                    auditorInfo.phone = canAuditorsResponse.phone
                    auditorInfo.isCanDelete = true
                    target.customAuditors.add(auditorInfo)
                }
            }
        }
    }

    inner class RemarkCallback :
        LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>) {
            reasonList.clear()
            // "自定义" is always at index 0, and onReasonSelected relies on that when it handles a pick.
            reasonList.add("自定义")
            val result = data.data
            if (result != null) {
                for (getOrderRemarkResponse in result) {
                    reasonList.add(getOrderRemarkResponse.remark)
                }
            }
            view2.showReasonPicker(reasonList)
        }
    }

    inner class CreateCallback :
        LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<CharterUserCreateResponse?>>() {
        override fun onSuccess(data: BaseJsonResponse<CharterUserCreateResponse?>) {
            // The result may be null, so a nullable order number is passed on.
            val charterUserCreateResponse = data.result
            context.startActivity(
                CharterOrderInfoPresenter.createIntent(
                    context, charterUserCreateResponse?.carPoolOrderNo, true, charterRequest.accountStatus
                )
            )
            // Closes this screen after the details screen is started.
            finish2()
        }
    }

    companion object Launcher {
        /**
         * Builds the intent that opens this screen's activity.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CharterApplyOfficialActivity::class.java)
        }
    }
}
