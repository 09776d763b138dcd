/*
 * Collects and checks an internal trip application form, then sends it one of two ways. With a
 * pending trip it hands a filled request to the return-car screen; otherwise it sends an order
 * update and moves on to car selection. onViewCreated reads the request and optional existing
 * order from the Intent that buildIntent creates, then takes groups either from the server or from
 * local data and prefills from the order. Passenger, applicant and driver picks arrive as EventBus
 * messages, and view callbacks edit the auditors, remark and photos. noOrderRequest and
 * updateRequest are filled side by side, and applyGroup must run before anything reads the
 * lateinit group.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.api.call.GetOrderRemarkCall
import app.api.call.NewServiceCheckCall
import app.api.call.UpdateOrderInfoCall
import app.common.ui.UploadImageManager
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.PhotoPickerPresenter
import app.trip.view.OrderFormView
import app.trip.view.ServiceView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderRemarkRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.PostNoOrderTripForUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ServiceCheckRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.UpdateOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderRemarkResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.ServiceCheckResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalCommitApplyActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.ConfirmPassengersEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.FinishPassengersEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.ReselectionPassengersEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.ResetSelectionEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectApplicantEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectDriverEvent
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 申请人导航
 */
class ApplicantNavigator(control: ActivityContext,view: WaitDialogView<*>):PhotoPickerPresenter<OrderFormView>(control,view), ServiceView {
    /**
     * Builds the launch Intent; its extra keys must match the ones onViewCreated reads back.
     */
    companion object Launcher{
        /**
         * 构造Intent
         */
        fun buildIntent(context: Context?, request:CreateSelfDriveOrderInMemoryRequest?,orderInfo: GetAppOrderInfoResponse? = null):Intent{
            // Both extras are stored as Serializable and may be null; a null request leaves the
            // screen without any setup or submission.
            val intent = Intent(context,InternalCommitApplyActivity::class.java)
            intent.putExtra("KEY_REQUEST",request)
            intent.putExtra("KEY_ORDER_INFO",orderInfo)
            return intent
        }
    }

    /**
     * Drives the whole form: a positive noOrderId selects the pending-trip path, any other value
     * selects the order-update path.
     */
    private var selfDriveRequest: CreateSelfDriveOrderInMemoryRequest? = null

    /**
     * 用户可选的车型组
     */
    private lateinit var groupList:ArrayList<ServiceCheckResponse.Group>

    /**
     * 当前选择的用车类型组
     */
    private lateinit var group:ServiceCheckResponse.Group

    /**
     * 审核列表
     */
    private var auditorCandidates:ArrayList<AuditorInfo>? = null

    /**
     * Existing order used only by initFromOrderInfo to prefill group, passengers, auditors, remark
     * and billing rule.
     */
    private var orderInfo:GetAppOrderInfoResponse? = null

    /**
     * 图片路径
     */
    private val photoPaths = ArrayList<String>()

    /**
     * 乘客
     */
    private var passengers = ArrayList<PassengerInfo>()

    /**
     * 选择的审核
     */
    private var selectedAuditors = ArrayList<AuditorInfo>()

    /**
     * Request for the order-update path; applyGroup, photo uploads and submission each fill parts
     * of it.
     */
    private var updateRequest = UpdateOrderInfoRequest()

    /**
     * After RemarkListCallback runs, index 0 is always "自定义" and the server remarks follow, so
     * setPriceUnit indexes line up with the options shown.
     */
    private val remarkList = ArrayList<String>()

    /**
     * 申请人
     */
    private var noOrderRequest = PostNoOrderTripForUserRequest()

    /**
     * Preset reason picked from remarkList, kept with a trailing space, or empty for the custom
     * choice; at submit it is placed before the typed text.
     */
    private var remark = ""

    /**
     * Runs the setup in order: permission check, extras, group and passenger prefill, preview,
     * then the photo placeholder.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        // With no internal group nothing can be picked, so the screen closes before it reads any
        // extras.
        if(serviceCheck.internalGroup.size == 0){
            ToastUtils.toast("用户权限不足")
            finish2()
            return
        }
        // The cast requires the presenter to be hosted by an Activity.
        val intent = (context as Activity).intent
        selfDriveRequest = intent.getSerializableExtra("KEY_REQUEST") as CreateSelfDriveOrderInMemoryRequest?
        orderInfo = intent.getSerializableExtra("KEY_ORDER_INFO") as GetAppOrderInfoResponse?
        if(selfDriveRequest != null){
            // Pending-trip path: groups arrive later through ServiceCheckCallback, so group stays
            // uninitialized until that call succeeds.
            if(selfDriveRequest!!.noOrderId > 0){ //代申请预约单
                loadNoOrderInfo(selfDriveRequest!!.noOrderId)
            }else{
                // Order-update path uses the locally held groups and selects the first one right
                // away.
                groupList = serviceCheck.internalGroup
                this.view.showSeatOptions(serviceCheck.internalGroupStrList)
                applyGroup(0)

                //申请人
                val info = PassengerInfo()
                // The applicant is added after applyGroup(0) because applyGroup clears passengers;
                // if initFromOrderInfo finds a matching group it calls applyGroup again, which
                // clears this entry.
                info.name = selfDriveRequest!!.model.name
                info.phone = selfDriveRequest!!.model.phone
                passengers.add(info)
                showPassengers(passengers)

                initFromOrderInfo()
            }

            // The preview is shown on both paths.
            this.view.previewOrder(selfDriveRequest!!)
        }

        // photoPaths is empty here, so the "DEFAULT_ADD" entry is appended; it stays last whenever
        // fewer than five photos are held.
        if(photoPaths.size < 5) {
            photoPaths.add("DEFAULT_ADD")
        }
        this.view.showAreaOptions(photoPaths)
    }

    /**
     * Any FinishPassengersEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: FinishPassengersEvent){
        finish2()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ConfirmPassengersEvent){
        // Replaces the list reference with the event's list, which later edits then change.
        passengers = event.passengers
        showPassengers(passengers)
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so other subscribers receive it while this screen closes.
        EventBus.getDefault().post(FinishPassengersEvent())
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectApplicantEvent){
        // Only the first selected person is used; their phone becomes UserId, which the
        // pending-trip submit requires.
        if(!NullPointUtils.isEmpty(event.passengers)){
            noOrderRequest.UserId = event.passengers[0].phone
            this.view.showNameText(event.passengers[0].name)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectDriverEvent){
        // The first entry becomes the driver; the name is displayed through showRemark.
        if(!event.passengers.isEmpty()){
            noOrderRequest.Driver = event.passengers[0].name
            noOrderRequest.DriverPhone = event.passengers[0].phone
            this.view.showRemark(noOrderRequest.Driver)
        }
    }

    /**
     * Asks the server for the groups of a pending trip; the result arrives in
     * ServiceCheckCallback.
     */
    private fun loadNoOrderInfo(noOrderId:Int){
        val request = ServiceCheckRequest()
        request.userId = status.userResponse.userId
        request.noOrderId = noOrderId
        NewServiceCheckCall().request(request,ServiceCheckCallback())
    }

    /**
     * Submit handler: checks passengers, then auditors when the group needs audit, then the
     * reason, and only then builds one of the two requests.
     */
    override fun showServiceName(remark: String) {
        if(passengers.isEmpty()){
            ToastUtils.toast(getString(R.string.ry_internal_tv_passenger_hint))
            return
        }
        // A first entry with an empty name counts as no auditor chosen.
        if(group.iOrderIsJoinAudit==1 && (selectedAuditors.size == 0 || selectedAuditors[0].name == "")){
            ToastUtils.toast("请选择审核人")
            return
        }

        // Either a preset reason or typed text is enough to pass.
        if(this.remark.trim().isEmpty() && remark.trim().isEmpty()){
            ToastUtils.toast("请输入用车事由")
            return
        }

        if(selfDriveRequest != null){

            if(selfDriveRequest!!.noOrderId > 0){
                // UserId and DriverPhone come from the select events, and applyGroup clears both.
                if(noOrderRequest.UserId.isEmpty()){
                    ToastUtils.toast(getString(R.string.ry_internal_tv_applicant_hint))
                    return
                }
                if(noOrderRequest.DriverPhone.isEmpty()){
                    ToastUtils.toast(getString(R.string.ry_internal_selected_driver_hint))
                    return
                }

                // Auditor phones are joined with ";", e.g. A and B give "A;B;", then the trailing
                // separator is removed to give "A;B"; the first entry becomes Auditor.
                if(group.iOrderIsJoinAudit==1){
                    val builder = StringBuilder()
                    for(item in selectedAuditors){
                        if(item.phone != ""){
                            builder.append(item.phone).append(";")
                        }
                    }
                    builder.deleteCharAt(builder.length-1)
                    noOrderRequest.AuditorsList = builder.toString()
                    noOrderRequest.Auditor = selectedAuditors[0].phone
                }

                //补充信息
                noOrderRequest.TripId = selfDriveRequest!!.noOrderId
                noOrderRequest.Begining = selfDriveRequest!!.model.begining
                noOrderRequest.BgInputLat = selfDriveRequest!!.model.bgInputLat
                noOrderRequest.BgInputLon = selfDriveRequest!!.model.bgInputLon
                noOrderRequest.End = selfDriveRequest!!.model.end
                noOrderRequest.EdInputLat = selfDriveRequest!!.model.edInputLat
                noOrderRequest.EdInputLon = selfDriveRequest!!.model.edInputLon
                // Adds a seconds field to minute-precision times, converting from "yyyy/MM/dd
                // HH:mm" to "yyyy/MM/dd HH:mm:ss".
                val start = DateUtils.reformatDate(selfDriveRequest!!.model.useTime,"yyyy/MM/dd HH:mm","yyyy/MM/dd HH:mm:ss")
                noOrderRequest.UseTime = start
                val end = DateUtils.reformatDate(selfDriveRequest!!.model.expectedEndTime,"yyyy/MM/dd HH:mm","yyyy/MM/dd HH:mm:ss")
                noOrderRequest.EndTime = end
                noOrderRequest.RoadWays = selfDriveRequest!!.roadWays
                noOrderRequest.OrderPaidType = group.groupID

                // groupingTemplateId is held as a string and converted here.
                noOrderRequest.GroupingTemplateId = group.groupingTemplateId.toInt()
                noOrderRequest.PlatformID = status.userResponse.platformInfo?.platformID.toString()
                noOrderRequest.OrganizationID = status.userResponse.organizationInfo?.organizationID.toString()

                noOrderRequest.ServiceTypeID = selfDriveRequest!!.model.serviceTypeID
                noOrderRequest.SubmitOrganizationID = selfDriveRequest!!.model.submitOrganizationID.toString()

                // Joins three parts in order: model remark, preset reason, then typed text; a
                // preset "X " and typed "Y" add "X Y".
                noOrderRequest.Remark = selfDriveRequest!!.model.remark+this.remark+remark
               //选车
                noOrderRequest.PlateNo = selfDriveRequest!!.plateNo

                //乘车人
                if(!passengers.isEmpty()){
                    // Both lists are cleared first so repeated submits do not duplicate entries;
                    // names and phones stay paired by index.
                    noOrderRequest.ApplyUsers.clear()
                    noOrderRequest.ApplyNames.clear()
                    for (item in passengers){
                        noOrderRequest.ApplyNames.add(item.name)
                        noOrderRequest.ApplyUsers.add(item.phone)
                    }
                    noOrderRequest.PassengerNumber = passengers.size
                }
                // No network call is made on this path; the filled request is handed to the next
                // screen.
                context.startActivity(ReturnCarPresenter.createIntent(context, "", noOrderRequest))
            }else{
                // The remark goes into both updateRequest and the model, so SubmitCallback
                // forwards the model with the same text.
                updateRequest.remark = this.remark+remark
                selfDriveRequest!!.model.remark = this.remark+remark
                updateRequest.orderNo = selfDriveRequest!!.orderNo
                // Passengers are joined with commas in the same order, e.g. phones "p1,p2" and
                // names "n1,n2"; the earlier empty check guarantees there is a trailing comma to
                // delete.
                val builderPhone = StringBuilder()
                val builderName = StringBuilder()
                for(item in passengers){
                    builderPhone.append(item.phone).append(",")
                    builderName.append(item.name).append(",")
                }
                builderPhone.deleteCharAt(builderPhone.length-1)
                builderName.deleteCharAt(builderName.length-1)
                updateRequest.applyList = builderPhone.toString()
                updateRequest.applyNames = builderName.toString()

                if(group.iOrderIsJoinAudit==1){
                    val builder = StringBuilder()
                    for(item in selectedAuditors){
                        if(item.phone != ""){
                            builder.append(item.phone).append(";")
                        }
                    }
                    // The trailing separator is removed only when the builder holds more than one
                    // character.
                    if(builder.length > 1){
                        builder.deleteCharAt(builder.length-1)
                    }
                    updateRequest.auditList = builder.toString()
                    updateRequest.auditor = selectedAuditors[0].phone
                }

                updateRequest.groupingTemplateId = group.groupingTemplateId
                updateRequest.groupingTemplateName = group.groupingTemplateName

                // On success, SubmitCallback opens car selection.
                UpdateOrderInfoCall().request(updateRequest,SubmitCallback())
            }
        }
    }

    /**
     * With the placeholder last, this is how many photos can still be added, e.g. two photos plus
     * placeholder gives size 3 and 5-2 = 3.
     */
    override fun getItemCount(): Int {
        return 5-(photoPaths.size-1)
    }

    /**
     * 展示图片
     */
    override fun showServiceCount(count: Int) {
        // Tapping the placeholder opens the picker through onCancel; any other entry opens the
        // browser at that index.
        if(photoPaths[count] == "DEFAULT_ADD"){
            this.view.onCancel()
        }else{
            context.startActivity(PhotoBrowseActivity.createIntent(context,photoPaths,count))
        }
    }

    /**
     * 删除图片
     */
    override fun setStatusIcon(status: Int) {
        // An index past the end is ignored.
        if(photoPaths.size <= status){
            return
        }
        // FileIDs, pics and photoPaths stay parallel by index because each upload inserts at the
        // same position in all three.
        noOrderRequest.FileIDs.removeAt(status)
        updateRequest.pics.removeAt(status)
        photoPaths.removeAt(status)
        // When a full list of five photos loses one, it has no placeholder, so one is appended
        // again.
        if(photoPaths.size < 5){
            if(photoPaths[photoPaths.size-1] != "DEFAULT_ADD"){
                photoPaths.add("DEFAULT_ADD")
            }
        }
        view.showAreaOptions(photoPaths)
    }

    /**
     * Passes the current request to the view only when one exists.
     */
    override fun showServicePage() {
        selfDriveRequest?.let {
            this.view.submitForm(it)
        }
    }

    override fun hideServicePage() {
        // Opens passenger selection with the current paid type and passengers.
        context.startActivity(SelectPassengerPresenter.createIntent(context,updateRequest.orderPaidType,passengers))
    }

    override fun showEmptyServices() {
        // Opens driver selection for the current group.
        context.startActivity(DriverInfoPresenter.newIntent(context,group.groupID,3))
    }

    /**
     * The index picks an audit process: its label is shown and its auditor list is copied into
     * selectedAuditors.
     */
    override fun setTipAmount(price: Int) {
        view.showDateText(group.procListStrList[price])
        selectedAuditors.clear()
        selectedAuditors.addAll(group.procList[price].auditorsList)
        view.showAuditors(selectedAuditors)
    }

    override fun setRatingStars(stars: Int) {
        // Removes the auditor at the given index from the displayed list.
        selectedAuditors.removeAt(stars)
        this.view.showAuditors(selectedAuditors)
    }

    override fun setDuration(position: Int) {
        // Invalid positions are ignored, and picking the current template again keeps all
        // selections.
        if(ListUtils.checkPositionRight(position,groupList)){
            if(group.groupingTemplateId == groupList[position].groupingTemplateId){
                return
            }
            // A real group change resets the form and tells other screens to reset their
            // selection.
            applyGroup(position)
            EventBus.getDefault().post(ResetSelectionEvent())
        }
    }

    /**
     * Resets everything that depends on the group: audit flag, candidates, labels, auditors,
     * preset reason, passengers, and on the pending-trip path the applicant and driver; then
     * copies the group ids into updateRequest and the model.
     */
    private fun applyGroup(position: Int){
        group = groupList[position]
        //设置显示文案
        view.setAgreementChecked(group.iOrderIsJoinAudit==1)
        auditorCandidates = group.canAuditors
        if(auditorCandidates != null){
            for (item in auditorCandidates!!) {
                // Candidates are marked deletable so that once added through setLevel they can be
                // removed.
                item.isCanDelete = true
            }
        }
        view.showTimeText(group.groupStr)
        view.showTagOptions(group.procListStrList)
        view.showDateText("")
        selectedAuditors.clear()
        view.showAuditors(selectedAuditors)

        // Sets the reason back to custom, both in state and in the label.
        remark = ""
        view.showPhone("自定义")
        // Other screens are told to reselect before the local passenger list is cleared.
        EventBus.getDefault().post(ReselectionPassengersEvent())
        passengers.clear()
        showPassengers(passengers)

        //申请模式清空
        if(selfDriveRequest !=null && selfDriveRequest!!.noOrderId > 0){
            noOrderRequest.UserId = ""
            noOrderRequest.Driver = ""
            noOrderRequest.DriverPhone = ""
            view.showNameText("")
            view.showRemark("")
        }

        updateRequest.orderPaidType = group.groupID
        updateRequest.submitOrganizationID = group.groupOrganizationID
        // The organization id is held as a string and converted for the model.
        selfDriveRequest?.model?.submitOrganizationID = group.groupOrganizationID.toInt()
    }

    /**
     * Loads the preset reasons for the current group into RemarkListCallback.
     */
    override fun showVehicle() {
        val request = GetOrderRemarkRequest()
        request.groupID = group.groupID
        GetOrderRemarkCall().request(request,RemarkListCallback())
    }

    override fun hideVehicle() {
        // Applicant selection is offered only on the pending-trip path.
        if(selfDriveRequest !=null && selfDriveRequest!!.noOrderId > 0){
            val groupId = group.groupID
            context.startActivity(ApplicantPresenter.createIntent(context,groupId,group.groupingTemplateId))
        }
    }

    /**
     * Index 0 "自定义" clears the preset; any other choice keeps a trailing space so typed text stays
     * separate at submit.
     */
    override fun setPriceUnit(unit: Int) {
        val ss = remarkList[unit]
        remark = if(ss == "自定义"){
            ""
        }else{
            "$ss "
        }
        view.showPhone(ss)
    }

    override fun setOption(position: Int) {
        // Only the empty-name slot opens the picker; names are listed in auditorCandidates order
        // so setLevel's index maps back to the same candidate.
        if(selectedAuditors[position].name == ""){
            val list = ArrayList<String>()
            auditorCandidates?.forEach {
                list.add(it.name)
            }

            view.showDriverOptions(list)
        }
    }

    override fun setLevel(level: Int) {
        if(auditorCandidates != null){
            for (item in selectedAuditors) {
                // A candidate already in the list by equals is skipped without refreshing the
                // view.
                if(item == auditorCandidates!![level]){
                    return
                }
            }
            // Inserts before the last entry so the add slot stays last, e.g. [A, slot] plus B
            // gives [A, B, slot].
            selectedAuditors.add(selectedAuditors.size-1,auditorCandidates!![level])
        }
        // With no candidates the view is only refreshed.
        view.showAuditors(selectedAuditors)
    }


    /**
     * Picked paths are uploaded one after another.
     */
    override fun showPhotoList(pathList: ArrayList<String>) {
       uploadPhotos(pathList)
    }

    /**
     * Uploads one file at a time: removes the head of the caller's list and recurses from the
     * callback, so an empty list ends the chain and hides loading.
     */
    private fun uploadPhotos(pathList: ArrayList<String>){
        if(pathList.size==0){
            view.hideLoading()
            return
        }
        val remove = pathList.removeAt(0)
        UploadImageManager(context).uploadImage(remove, object : UploadImageManager.UploadCallback{
            override fun onStart() {
                view.showLoading(false)
            }

            override fun onSuccess(response: UploadImgFileResponse) {
                view.hideLoading()
                val url = response.url
                // The file id goes to both requests so either submission path has it.
                noOrderRequest.FileIDs.add(response.id)
                updateRequest.pics.add(response.id)
                // Inserts before the last entry; with four photos plus placeholder the list
                // reaches six, and removing the last leaves five photos and no placeholder.
                photoPaths.add(photoPaths.size-1,url)
                if(photoPaths.size > 5)
                    photoPaths.removeAt(photoPaths.size-1)
                view.showAreaOptions(photoPaths)
                uploadPhotos(pathList)
            }

            override fun onError(msg: String) {
                view.hideLoading()
                // A failed file is skipped and the chain continues with the rest.
                uploadPhotos(pathList)
                ToastUtils.toast(msg)
            }

        })
    }

    /**
     * Prefills the form from orderInfo, but only when its group template matches one of groupList.
     */
    private fun initFromOrderInfo(){

        if(orderInfo != null){

            //选部门
            var isFind = false
            // The loop does not stop at a match, so the last matching group is applied.
            for ((index,item) in groupList.withIndex()){
                if(item.groupingTemplateId == orderInfo!!.groupTempId.toString()){
                    applyGroup(index)
                    isFind = true
                }
            }

            // Without a matching group nothing else is prefilled, the billing rule included.
            if(!isFind){
                return
            }

            //乘车人
            if(orderInfo!!.passengers.isNotEmpty()){
                try {
                    passengers.clear()
                    // Names and phones are split on commas and paired by index, e.g. "A,B" with
                    // "1,2"; any exception here is caught and ignored, leaving the passengers
                    // added before it.
                    if(orderInfo!!.passengers.contains(",")){
                        val names = orderInfo!!.passengers.split(",")
                        for((index,item) in names.withIndex()){
                            val passengerInfo = PassengerInfo()
                            passengerInfo.name = item
                            passengerInfo.phone = orderInfo!!.passengerPhones.split(",")[index]
                            passengers.add(passengerInfo)
                        }
                    }else{
                        val item = PassengerInfo()
                        item.name = orderInfo!!.passengers
                        item.phone = orderInfo!!.passengerPhones
                        passengers.add(item)
                    }

                    // The list is shown after a 100 ms delay on a Handler for the current thread's
                    // Looper.
                    Handler().postDelayed(
                            {
                                showPassengers(passengers)
                            },100
                    )
                }catch (e:Exception){
                }
            }

            //选择审核人
            if(orderInfo!!.auditList!=null && orderInfo!!.auditList.isNotEmpty()){
                // Each recorded auditor must match a candidate by accountId; the first record with
                // no match sets haveData false and stops the outer loop; with null or empty
                // candidates haveData stays true.
                var haveData = true
                for (record in orderInfo!!.auditList){
                    if(!haveData)
                       break
                    if(auditorCandidates == null)
                       continue
                    for (item in auditorCandidates!!) {
                        if(record.accountId == item.accountId){
                            haveData = true
                            break
                        }
                        haveData = false
                    }
                }

                if(haveData){
                    // Shows the label of the last audit process.
                    val sz = group.procListStrList[group.procListStrList.size-1]
                    view.showDateText(sz)
                    // Takes the order's auditor list itself, marks each entry deletable and
                    // appends a blank AuditorInfo as the add slot.
                    selectedAuditors = orderInfo!!.auditList
                    for (item in selectedAuditors) {
                        item.isCanDelete = true
                    }
                    selectedAuditors.add(AuditorInfo())
                    this.view.showAuditors(selectedAuditors)
                }
            }

            //用车事由
            if(orderInfo!!.remark.isNotEmpty()){
                // Fetches the group's preset reasons so OrderRemarkCallback can split the stored
                // remark.
                val plateRequest = GetOrderRemarkRequest()
                plateRequest.groupID = group.groupID
                GetOrderRemarkCall().request(plateRequest,OrderRemarkCallback(orderInfo!!))
            }
            //使用计费规则
            selfDriveRequest?.billingRuleID = orderInfo!!.billingRuleID
        }
    }

    /**
     * Shows "first name等N位" for several passengers or just the name for one, and keeps
     * noOrderRequest's Name and Phone in step with the first passenger, blank when none.
     */
    private fun showPassengers(passengers: ArrayList<PassengerInfo>){
        if(!passengers.isEmpty()){
            val text = if(passengers.size > 1){ passengers[0].name+"等${passengers.size}位"} else{ passengers[0].name }
            this.view.showStartText(text)
            this.view.showCityName(passengers.size.toString())
            noOrderRequest.Name = passengers[0].name
            noOrderRequest.Phone = passengers[0].phone
        }else{
            noOrderRequest.Name = ""
            noOrderRequest.Phone = ""
            this.view.showStartText("")
            this.view.showCityName("0")
        }
    }

    /**
     * With null data, groupList and group stay uninitialized.
     */
    inner class ServiceCheckCallback():RequestCallback<BaseJsonResponseCmd<ServiceCheckResponse>>(){
        override fun onSuccess(data: BaseJsonResponseCmd<ServiceCheckResponse>) {
            if(data.data != null){
                groupList = data.data!!.internalGroup
                view.showSeatOptions(data.data!!.internalGroupStrList)
                applyGroup(0)
            }
        }

    }

    inner class SubmitCallback:RequestCallback<BaseJsonResponseCmd<*>>(){
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            // Forwards the request whose model now carries the submitted remark.
            context.startActivity(ChooseCarPresenter2.createIntent(context, selfDriveRequest))
        }
    }

    inner class RemarkListCallback:RequestCallback<BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>>(){
        override fun onSuccess(data: BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>) {
           // Rebuilt on each response, with the custom option always first.
           remarkList.clear()
            remarkList.add("自定义")
            if(data.data != null){
               for(item in data.data!!){
                    remarkList.add(item.remark)
                }
            }

            view.showCarOptions(remarkList)
        }
    }

    /**
     * Finds preset reasons inside the stored remark: each match becomes remark and is removed, so
     * "X rest" with preset "X" leaves " rest" as typed text; on error the full remark is shown
     * unchanged.
     */
    inner class OrderRemarkCallback(private val response: GetAppOrderInfoResponse):RequestCallback<BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>>(){
        override fun onError(msg: ErrorMsg) {
            super.onError(msg)
            view.showPlateNumber(response.remark)
        }

        override fun onSuccess(data: BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>) {
           if(data.data != null){
               for(item in data.data!!){
                    if(response.remark.contains(item.remark)){
                        remark  = item.remark
                        view.showPhone(remark)
                        response.remark = response.remark.replace(remark,"")
                    }
                }
            }

            view.showPlateNumber(response.remark)
        }
    }

}
