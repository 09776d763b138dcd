/*
 * Runs the official-car application form that sits between the call page and order creation. The
 * request built earlier is read from the intent, filled in step by step by the selection handlers,
 * and sent by submitApply. The chosen group drives everything after it. Its audit processes and
 * custom auditors are fetched while the group has none and are then kept on the group object. The
 * auditor list, reason prefix and remark are reset whenever the group changes. Photos upload one
 * at a time, and each uploaded id in request.fileIds stays paired with its URL in photoPaths by
 * position.
 */
package app.charter.officialapply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.call.GetOrderRemarkCall
import app.common.ui.UploadImageManager
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.PhotoPickerPresenter
import app.trip.order.view.OrderListView
import app.trip.order.view.RideOrderEventView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.FinishActivityEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.CarGroupInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CanAuditorsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.GroupAuditProcessTemplateListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.UserLinkInfosRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CanAuditorsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.GroupAuditProcessResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.UserLinkInfosResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderRemarkRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderRemarkResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.OfficialVehiclesApplyFrontToCallCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.CreateInstantUseTaxiPersonalResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CanAuditorsProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.GroupAuditProcessTemplateListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.UserLinkInfosProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.CreateInstantUseTaxiPersonalProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesApplyFrontActivity
import com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter.OfficialVehiclesOrderDetailPresenter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * The application form before an official car is called (audit method 1): the order built on the
 * call page arrives with the intent; here the group, audit process, auditors, reason and photos
 * are added and the order is created, after which the call page closes.
 */
class OfficialApplyPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    PhotoPickerPresenter<OrderListView>(control, view), RideOrderEventView {

    companion object {
        /**
         * onViewCreated reads this back with getSerializableExtra under the same "KEY_REQUEST"
         * key, so the two must change together.
         */
        fun createIntent(context: Context, request: OfficialVehiclesApplyFrontToCallCreateRequest): Intent {
            return Intent(context, OfficialVehiclesApplyFrontActivity::class.java).apply {
                putExtra("KEY_REQUEST", request)
            }
        }
    }

    /**
     * Set in onViewCreated from the intent and changed by the handlers until submitApply sends it.
     */
    private lateinit var request: OfficialVehiclesApplyFrontToCallCreateRequest
    /**
     * Unset until a group is chosen. selectReason and submitApply check isInitialized, while the
     * audit and auditor handlers assume a group was already chosen.
     */
    private lateinit var selectedGroup: UserLinkInfosResponse
    private val carGroupInfo = CarGroupInfo()
    private val auditors = ArrayList<AuditorInfo>()
    /**
     * Holds "1" to "30", so a list position maps to a count one higher.
     */
    private val passengerNumberList = ArrayList<String>()
    private val reasonList = ArrayList<String>()
    /**
     * Holds the preset reason plus a space, or is empty for "自定义". submitApply puts it in front of
     * the typed remark.
     */
    private var reasonPrefix = ""
    /**
     * Up to three photos; while fewer are uploaded the last entry is the "DEFAULT_ADD" placeholder.
     */
    private val photoPaths = ArrayList<String>()

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        request = (context as Activity).intent.getSerializableExtra("KEY_REQUEST") as OfficialVehiclesApplyFrontToCallCreateRequest
        for (i in 1..30) {
            passengerNumberList.add(i.toString())
        }
        // The form starts with no photos, only the add placeholder.
        photoPaths.add("DEFAULT_ADD")
        getView2().showMemoList(photoPaths)
        getView2().showHeading(request.onAddress ?: "")
        getView2().showLicense(request.offAddressList?.lastOrNull()?.address ?: "")
        getView2().showPickupText(request.showUseTime)
        getView2().showNamePhonePair(request.passengers ?: "", request.passengerPhone)
        // Group loading runs last. Its callback selects the first group, which in turn loads that
        // group's processes and auditors.
        loadUserLinkInfos()
    }

    override fun selectPassengerNumber() {
        getView2().showFeatureList(passengerNumberList)
    }

    override fun onPassengerNumberSelected(position: Int) {
        // Position 0 gives a count of 1, and position 29 gives 30.
        request.passengerCount = passengerNumberList[position].toInt()
    }

    /**
     * Switching groups clears the chosen process, auditors and reason, and pays from the group.
     */
    override fun onGroupSelected(position: Int) {
        // This must be assigned before the loads below, because each of their callbacks captures
        // selectedGroup when it is constructed.
        selectedGroup = carGroupInfo.groupList[position]
        getView2().showDropoffText(selectedGroup.enterpriseName)
        // Custom auditors are fetched only while the group has none, so a group that already got
        // them reuses them when selected again.
        if (selectedGroup.customAuditors.isEmpty()) {
            loadCanAuditors()
        }
        // Processes already kept on the group are shown at once. Otherwise
        // GroupAuditProcessCallback shows them when they arrive.
        if (selectedGroup.auditProcess.isEmpty()) {
            loadAuditProcessTemplates()
        } else {
            getView2().showImageList(selectedGroup.procListStrList)
        }
        getView2().showComment("")
        auditors.clear()
        getView2().showReviewerList(auditors)
        reasonPrefix = ""
        request.auditRemark = ""
        getView2().showMobile("自定义")
        request.paidWallet = selectedGroup.groupId
    }

    /**
     * A process of "-1" leaves one blank auditor for the user to fill from the group's auditors;
     * any other brings its own auditors.
     */
    override fun onAuditProcessSelected(position: Int) {
        getView2().showComment(selectedGroup.procListStrList[position])
        auditors.clear()
        // The list is rebuilt on every process choice, so auditors picked earlier are dropped.
        if (selectedGroup.auditProcess[position].auditorsList == "-1") {
            auditors.add(AuditorInfo())
        } else {
            auditors.addAll(selectedGroup.auditProcess[position].allAuditorsList)
        }
        getView2().showReviewerList(auditors)
    }

    override fun onAuditorItemClick(position: Int) {
        // Only a slot with an empty name opens the picker, and named auditors ignore the tap. The
        // names keep customAuditors' order, so the picked position indexes customAuditors in
        // onAuditorSelected.
        if (auditors[position].name == "") {
            if (selectedGroup.customAuditors.isEmpty()) {
                ToastUtils.toast("没有审核人")
                return
            }
            val names = ArrayList<String>()
            for (item in selectedGroup.customAuditors) {
                names.add(item.name)
            }
            getView2().showChoiceList(names)
        }
    }

    /**
     * An auditor already in the list is not added twice; a new one goes before the blank slot.
     */
    override fun onAuditorSelected(position: Int) {
        val auditorInfo = selectedGroup.customAuditors[position]
        if (auditors.contains(auditorInfo)) {
            return
        }
        // For example, [blank] becomes [B, blank] and [A, blank] becomes [A, B, blank], so the
        // blank slot stays last.
        auditors.add(auditors.size - 1, auditorInfo)
        getView2().showReviewerList(auditors)
    }

    override fun removeAuditor(position: Int) {
        auditors.removeAt(position)
        getView2().showReviewerList(auditors)
    }

    override fun selectReason() {
        // Without a group there is nothing to fetch remarks for, so the tap does nothing.
        if (!::selectedGroup.isInitialized) {
            return
        }
        val remarkRequest = GetOrderRemarkRequest()
        remarkRequest.groupID = selectedGroup.groupId
        // Remarks are fetched again on each tap, and OrderRemarkCallback then shows them.
        GetOrderRemarkCall().request(remarkRequest, OrderRemarkCallback())
    }

    /**
     * A preset reason keeps a trailing space, as the typed remark is appended to it on submit.
     */
    override fun onReasonSelected(position: Int) {
        val reason = reasonList[position]
        // For example, "Meeting" gives the prefix "Meeting ", and a typed "at noon" later yields
        // "Meeting at noon". "自定义" gives an empty prefix.
        reasonPrefix = if (reason == "自定义") "" else "$reason "
        request.auditRemark = reasonPrefix
        getView2().showMobile(reason)
    }

    override fun onPicClick(position: Int) {
        // The placeholder entry calls the view's onCancel. A photo opens the browser at its
        // position in photoPaths, a list that may still end with the placeholder.
        if (photoPaths[position] == "DEFAULT_ADD") {
            getView2().onCancel()
        } else {
            context.startActivity(PhotoBrowseActivity.createIntent(context, photoPaths, position))
        }
    }

    /**
     * fileIds and photoPaths share indexes, so both lose the same position.
     */
    override fun removePic(position: Int) {
        // A position at or past the end is ignored.
        if (photoPaths.size <= position) {
            return
        }
        request.fileIds.removeAt(position)
        photoPaths.removeAt(position)
        // For example, removing index 1 from [a, b, c] leaves [a, c], and the placeholder comes
        // back as [a, c, ADD]. A list that still ends in the placeholder gets no second one.
        if (photoPaths.size < 3 && photoPaths[photoPaths.size - 1] != "DEFAULT_ADD") {
            photoPaths.add("DEFAULT_ADD")
        }
        getView2().showMemoList(photoPaths)
    }

    /**
     * uploadImages consumes pathList by removing paths from its front.
     */
    override fun showPhotoList(pathList: ArrayList<String>) = uploadImages(pathList)

    /**
     * Counts the slots left out of three, taking the last entry to be the placeholder: [ADD] gives
     * 3 and [a, ADD] gives 2.
     */
    override fun getItemCount(): Int = 3 - (photoPaths.size - 1)

    override fun submitApply(name: String, phone: String, remark: String) {
        // The checks run in order and stop at the first failure. Each one shows its own toast,
        // except the missing-group check, which returns silently.
        if (NullPointUtils.isEmpty(name)) {
            ToastUtils.toast("请输入乘车人姓名")
            return
        }
        // Only the length is checked, so any text of 11 or more characters passes.
        if (phone.length < 11) {
            ToastUtils.toast("请输入正确手机号")
            return
        }
        if (!::selectedGroup.isInitialized) {
            return
        }
        // When the group joins audit, the first slot must hold a named auditor, so a list with
        // only a blank slot fails.
        if (selectedGroup.iOrderIsJoinAudit == 1 && (auditors.isEmpty() || auditors[0].name == "")) {
            ToastUtils.toast("请选择审核人")
            return
        }
        // This is stored before the empty check. For example, the prefix "Meeting " with nothing
        // typed still passes, while "自定义" with nothing typed is rejected.
        request.auditRemark = reasonPrefix + remark
        if (NullPointUtils.isEmpty(request.auditRemark)) {
            ToastUtils.toast("请填写申请缘由")
            return
        }
        request.passengers = name
        request.passengerPhone = phone
        request.isAudit = selectedGroup.iOrderIsJoinAudit == 1
        if (request.isAudit) {
            // Auditors with an empty phone are left out: the phones p1, "" and p2 give "p1,p2".
            request.auditorsList = auditors.filter { it.phone != "" }.joinToString(",") { it.phone }
        }
        CreateInstantUseTaxiPersonalProtocol().request(request, CreateCallback())
    }

    /**
     * Uploads one photo at a time; the next starts from either callback, so one failure does not
     * stop the rest. A new photo goes before the placeholder, which drops out at three photos.
     */
    private fun uploadImages(paths: ArrayList<String>) {
        // The recursion ends here once every path is used, and the loading view is closed.
        if (paths.isEmpty()) {
            getView2().hideLoading()
            return
        }
        // Takes the next path from the front, which shrinks the caller's list.
        val path = paths.removeAt(0)
        UploadImageManager(context).uploadImage(path, object : UploadImageManager.UploadCallback {
            override fun onStart() {
                getView2().showLoading(false)
            }

            override fun onError(msg: String) {
                getView2().hideLoading()
                ToastUtils.toast(msg)
                // The next upload still starts after a failure, and the failed photo gets neither
                // a fileId nor a path.
                uploadImages(paths)
            }

            override fun onSuccess(uploadImgFileResponse: UploadImgFileResponse) {
                getView2().hideLoading()
                request.fileIds.add(uploadImgFileResponse.id)
                // fileIds appends the new id while the URL goes in before the placeholder, so the
                // nth id and the nth photo stay paired.
                photoPaths.add(photoPaths.size - 1, uploadImgFileResponse.url)
                // For example, [a, b, ADD] plus c becomes [a, b, c, ADD]. Size 4 then drops the
                // placeholder, leaving [a, b, c].
                if (photoPaths.size > 3) photoPaths.removeAt(photoPaths.size - 1)
                getView2().showMemoList(photoPaths)
                uploadImages(paths)
            }
        })
    }

    private fun loadUserLinkInfos() {
        val linkRequest = UserLinkInfosRequest()
        linkRequest.groupType = 2
        // The lookup is made for the logged-in user's id taken from getStatus().
        linkRequest.userId = getStatus().getUserResponse().userId
        UserLinkInfosProtocol().request(linkRequest, UserLinkInfosCallback())
    }

    private fun loadAuditProcessTemplates() {
        val templateRequest = GroupAuditProcessTemplateListRequest()
        templateRequest.groupId = selectedGroup.groupId
        templateRequest.groupingTemplateId = selectedGroup.groupingTemplateId
        templateRequest.userId = getStatus().getUserResponse().userId
        GroupAuditProcessTemplateListProtocol().request(templateRequest, GroupAuditProcessCallback())
    }

    private fun loadCanAuditors() {
        val auditorRequest = CanAuditorsRequest()
        auditorRequest.groupId = selectedGroup.groupId
        auditorRequest.groupingTemplateId = selectedGroup.groupingTemplateId
        auditorRequest.userId = getStatus().getUserResponse().userId
        CanAuditorsProtocol().request(auditorRequest, CanAuditorsCallback())
    }

    /**
     * The first group is selected at once, so the form never shows a group without its lists.
     */
    inner class UserLinkInfosCallback : RequestCallback<BaseJsonResponse<ArrayList<UserLinkInfosResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<UserLinkInfosResponse>>) {
            data.result?.let {
                carGroupInfo.groupList = it
                getView2().showAddressList(carGroupInfo.getGroupNameList())
                // An empty list shows no groups and selects none, so selectedGroup stays unset.
                if (it.isNotEmpty()) {
                    onGroupSelected(0)
                }
            }
        }
    }

    inner class GroupAuditProcessCallback : RequestCallback<BaseJsonResponse<ArrayList<GroupAuditProcessResponse>>>() {
        /**
         * Captured when the request is made, so the answer lands on the group it was asked for
         * even if the user has switched groups since.
         */
        private val group = selectedGroup

        override fun onSuccess(data: BaseJsonResponse<ArrayList<GroupAuditProcessResponse>>) {
            data.result?.let {
                group.auditProcess = it
                // This compares references: the list is shown only if that same group object is
                // still selected.
                if (group === selectedGroup) {
                    getView2().showImageList(group.procListStrList)
                }
            }
        }
    }

    inner class CanAuditorsCallback : RequestCallback<BaseJsonResponse<ArrayList<CanAuditorsResponse>>>() {
        /**
         * Captured the same way as in GroupAuditProcessCallback. The auditors are appended to that
         * group and only appear when the user opens the picker.
         */
        private val group = selectedGroup

        override fun onSuccess(data: BaseJsonResponse<ArrayList<CanAuditorsResponse>>) {
            data.result?.forEach {
                val auditorInfo = AuditorInfo()
                auditorInfo.accountId = it.accountId
                auditorInfo.name = it.name
                auditorInfo.phone = it.phone
                auditorInfo.isCanDelete = true
                group.customAuditors.add(auditorInfo)
            }
        }
    }

    /**
     * "自定义" is always entry 0, followed by the group's remarks.
     */
    inner class OrderRemarkCallback : RequestCallback<BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>>() {
        override fun onResponse(data: BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>) {
            // Cleared first, so repeated requests do not stack entries and the positions stay
            // aligned with onReasonSelected.
            reasonList.clear()
            reasonList.add("自定义")
            data.data?.forEach { reasonList.add(it.remark) }
            getView2().showLabelList(reasonList)
        }
    }

    /**
     * The order detail opens, and the call page behind this form closes with it.
     */
    inner class CreateCallback : RequestCallback<BaseJsonResponse<CreateInstantUseTaxiPersonalResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<CreateInstantUseTaxiPersonalResponse>) {
            // A null result does nothing: the form stays open and no event is posted.
            data.result?.let {
                context.startActivity(OfficialVehiclesOrderDetailPresenter.createIntent(context, it.orderNo))
                EventBus.getDefault().post(FinishActivityEvent(true, "OfficialVehiclesApplyFrontToCallTaxiActivity"))
                finish2()
            }
        }
    }
}
