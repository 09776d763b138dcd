/*
 * Builds and submits an official-vehicle application from one shared request object that the
 * view's callbacks fill in step by step. onViewCreated must run first: it creates the request,
 * seeds the photo list, passenger counts and use date, and loads the user's groups. The first
 * group is then selected, which fetches that group's auditors and audit-process steps. onStart2
 * polls the current location every 3 seconds until it has an address name, then fills the pickup
 * fields and fetches service-point and route-rule data. showDriverCard checks all inputs, builds
 * the final request and submits it; a success opens the order detail screen and finishes this one.
 */
package app.charter.officialapply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.api.call.GetOrderRemarkCall
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.common.ui.LocationManager
import app.common.ui.UploadImageManager
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.PhotoPickerPresenter
import app.trip.order.view.OrderDetailListView
import app.trip.order.view.RideOrderView
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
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
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CreateOfficialVehiclesApplyRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.InstantRouteRuleRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.CreateOfficialVehiclesApplyResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.NearServicePointRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.NearServicePointResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RouteRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CanAuditorsProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.GroupAuditProcessTemplateListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.UserLinkInfosProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.CreateOfficialVehiclesApplyProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.NearServicePointProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.RouteRuleProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesApplyActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class OfficialApplyPresenter2(control: ActivityContext, view: WaitDialogView<*>) :
    PhotoPickerPresenter<OrderDetailListView>(control, view), RideOrderView {

    /**
     * Pickup position used at submit time. The location poll sets it, and a "TYPE_GET_ON" address
     * event replaces it; submission refuses while it is null or its latitude is -1.0.
     */
    private var currentPosition: PositionInfo? = null
    /**
     * Set only by applyGroup, so members that read it before the group list arrives would throw;
     * showCancelDialog and showDriverCard check isInitialized first.
     */
    private lateinit var selectedGroup: UserLinkInfosResponse
    /**
     * Created in onViewCreated; every handler that writes to it assumes that has already happened.
     */
    private lateinit var request: CreateOfficialVehiclesApplyRequest

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, OfficialVehiclesApplyActivity::class.java)
        }
    }

    private var cityAllSearch = false
    private var carGroupInfo = CarGroupInfo()
    /**
     * Auditors chosen for the current audit step. When a step has auditorsList "-1", a blank
     * AuditorInfo is kept as the last entry, and picks are inserted before it.
     */
    private var auditors = ArrayList<AuditorInfo>()
    /**
     * Holds the strings "1" to "30"; a list index picked in the view maps to passenger count index
     * + 1.
     */
    private var passengerNumberList = ArrayList<String>()
    private var cityInfo = CityInfo()
    private var routeRules = ArrayList<RouteRuleResponse>()

    // Message 1 retries locating the current position
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            1 -> {
                locateCurrentPosition()
            }
            else -> {
            }
        }
        // Every message counts as handled, including unknown ones, which do nothing.
        true
    })
    /**
     * Uploaded image URLs followed by the "DEFAULT_ADD" placeholder while fewer than 3 images
     * exist; request.fileIds lines up index for index with the real entries before the
     * placeholder.
     */
    private val photoPaths = ArrayList<String>()
    /**
     * Rebuilt on each remark load with the custom entry "自定义" at index 0, so view indexes map
     * directly into it.
     */
    private val reasonList = ArrayList<String>()
    /**
     * Text of the chosen preset reason plus a trailing space, or empty for the custom entry; it is
     * placed in front of the typed remark at submit.
     */
    private var reasonPreset = ""

    inner class ApplySubmitCallback :
        RequestCallback<BaseJsonResponse<CreateOfficialVehiclesApplyResponse>>() {
        override fun shouldShowErrorToast(): Boolean {
            return true
        }

        override fun onResponse(response: BaseJsonResponse<CreateOfficialVehiclesApplyResponse>?) {
            if (response == null) {
                return
            }
            // Only code 1 counts as success; other codes do nothing here beyond what the base
            // callback does.
            if (response.code == 1) {
                context.startActivity(
                    InstantOrderDetailPresenter.intentFactory.createIntent(
                        context,
                        response.result?.orderNo!!
                    )
                )
                finish2()
            }
        }
    }

    inner class UserLinkInfosCallback :
        RequestCallback<BaseJsonResponse<ArrayList<UserLinkInfosResponse>>>() {
        override fun onResponse(data: BaseJsonResponse<ArrayList<UserLinkInfosResponse>>) {
            val dataInfo = data.result
            if (dataInfo != null) {
                carGroupInfo.groupList = dataInfo
                getView2().showAddressHistory(carGroupInfo.getGroupNameList())
                // The first group is selected automatically, so a group is set as soon as any
                // group is returned; an empty list leaves selectedGroup uninitialized.
                if (carGroupInfo.groupList.size > 0) {
                    applyGroup(0)
                }
            }
        }
    }

    inner class NearServicePointCallback :
        RequestCallback<BaseJsonResponse<NearServicePointResponse>>() {
        override fun onResponse(data: BaseJsonResponse<NearServicePointResponse>) {
            val servicePointInfo = data.result
            if (servicePointInfo != null) {
                cityAllSearch = servicePointInfo.cityAllSearch
            }
        }
    }

    inner class RouteRuleCallback :
        RequestCallback<BaseJsonResponse<ArrayList<RouteRuleResponse>>>() {
        override fun onResponse(data: BaseJsonResponse<ArrayList<RouteRuleResponse>>) {
            val dataInfo = data.result
            if (dataInfo != null) {
                routeRules = dataInfo
            }
        }
    }

    inner class OrderRemarkCallback :
        RequestCallback<BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>>() {
        override fun onResponse(data: BaseJsonResponseCmd<ArrayList<GetOrderRemarkResponse>>) {
            // Clearing first keeps repeated loads from stacking duplicate entries.
            reasonList.clear()
            reasonList.add("自定义")
            val resultList = data.data
            if (resultList != null) {
                for (remark in resultList) {
                    reasonList.add(remark.remark)
                }
            }
            getView2().showTagList(reasonList)
        }
    }

    inner class GroupAuditProcessCallback :
        RequestCallback<BaseJsonResponse<ArrayList<GroupAuditProcessResponse>>>() {
        /**
         * Captures the group selected when the request was made, so a late response is stored on
         * that group even if the user has since switched.
         */
        private val group = selectedGroup

        /**
         * The result is stored on the group it was requested for, and it stays cached there for
         * later selections.
         */
        override fun onResponse(data: BaseJsonResponse<ArrayList<GroupAuditProcessResponse>>) {
            val result = data.result
            if (result != null) {
                group.auditProcess = result
                // Identity check: the list is only shown if the response's group is still the
                // selected one.
                if (group === selectedGroup) getView2().showPhotoList2(group.procListStrList)
            }
        }
    }

    inner class CanAuditorsCallback :
        RequestCallback<BaseJsonResponse<ArrayList<CanAuditorsResponse>>>() {
        /**
         * Captures the group at request time, as in GroupAuditProcessCallback; results are
         * appended to that group's customAuditors.
         */
        private val group = selectedGroup

        override fun onResponse(data: BaseJsonResponse<ArrayList<CanAuditorsResponse>>) {
            val result = data.result
            if (result != null) {
                for (item in result) {
                    val auditorInfo = AuditorInfo()
                    auditorInfo.accountId = item.accountId
                    auditorInfo.name = item.name
                    auditorInfo.phone = item.phone
                    auditorInfo.isCanDelete = true
                    group.customAuditors.add(auditorInfo)
                }
            }
        }
    }

    override fun onViewCreated(bundle: Bundle?, savedInstanceState: View?) {
        super.onViewCreated(bundle, savedInstanceState)
        request = CreateOfficialVehiclesApplyRequest()
        // The list starts empty here, so this adds the single placeholder that lets the user add
        // the first image.
        if (photoPaths.size < 3) {
            photoPaths.add("DEFAULT_ADD")
        }
        // Runs 30 times: after "30" is added, i becomes 31 and the loop stops.
        var i = 1
        while (true) {
            passengerNumberList.add((i++).toString())
            if (i > 30) {
                break
            }
        }
        getView2().showNoteList(photoPaths)
        // The default use time is today at midnight, stored as "yyyy/MM/dd 00:00:00" while only
        // the date is shown.
        val now = DateUtils.formatNow("yyyy/MM/dd")
        request.useTime = "$now 00:00:00"
        getView2().showOrigin(now)
        getView2().showCarModel(getStatus().getUserResponse().name ?: "")
        getView2().showContactPair(getStatus().getUserResponse().name ?: "", getStatus().getUserResponse().userId ?: "")
        loadUserLinkInfos()
    }

    override fun onStart2() {
        super.onStart2()
        // Locating runs only while no pickup position is set, so a manually chosen pickup is not
        // overwritten when the screen restarts.
        if (currentPosition == null) {
            locateCurrentPosition()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending retry, so the 3-second location poll stops with the screen.
        handler.removeMessages(1)
    }


    override fun getItemCount(): Int {
        // Number of images that can still be added while the placeholder is present. For example,
        // [url, DEFAULT_ADD] gives 3 - (2 - 1) = 2.
        return 3 - (photoPaths.size - 1)
    }

    override fun showCancelDialog() {
        // The remark list is keyed by group id, so nothing is requested before a group exists.
        if (!::selectedGroup.isInitialized) return
        val remarkRequest = GetOrderRemarkRequest()
        remarkRequest.groupID = selectedGroup.groupId
        GetOrderRemarkCall().request(remarkRequest, OrderRemarkCallback())
    }

    private fun onDateChosen(date: Date, view: View?) {
        val HHMMSS = DateUtils.formatDate(date, "yyyy/MM/dd")
        request.useTime = "$HHMMSS 00:00:00"
        getView2().showOrigin(request.useTime)
    }

    override fun showNoDriverTip() {
        // Selectable dates run from now + 10 minutes to 60 days after that; only year, month and
        // day are picked.
        val startDate = DateUtils.addMinutes(DateUtils.newCalendar(), 10)
        val endDate = DateUtils.addDays(DateUtils.addMinutes(DateUtils.newCalendar(), 10), 60)
        TimePickerView.Builder(context) { date, view -> onDateChosen(date, view) }
            .setSubmitColor(ContextCompat.getColor(context, R.color.ry_primary_color))
            .setCancelColor(ContextCompat.getColor(context, R.color.ry_primary_color))
            .setTextColorOut(ContextCompat.getColor(context, R.color.ry_color_666666_ff))
            .setTitleColor(ContextCompat.getColor(context, R.color.ry_primary_color))
            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setRangDate(startDate, endDate)
            .setTitleText(getString(R.string.ry_internal_tv_start_time_hint))
            .setCyclic(false)
            .build()
            .show()
    }

    override fun showDriverArrival(index: Int) {
        applyGroup(index)
    }

    private fun applyGroup(index: Int) {
        // Both this group's auditors and its audit steps are cached on the group object, so
        // switching back to a group only refetches lists that are still empty.
        selectedGroup = carGroupInfo.groupList[index]
        getView2().showDestination(selectedGroup.enterpriseName)
        if (selectedGroup.customAuditors.isEmpty()) {
            loadCanAuditors()
        }
        if (selectedGroup.auditProcess.isEmpty()) {
            loadAuditProcessTemplates()
        } else {
            getView2().showPhotoList2(selectedGroup.procListStrList)
        }
        // Switching groups clears the step label, chosen auditors and reason preset, and resets
        // the reason label to the custom entry, so nothing from the previous group carries over.
        getView2().showRemark("")
        this.auditors.clear()
        getView2().showAuditorList(this.auditors)
        request.auditRemark = ""
        reasonPreset = ""
        getView2().showPhone("自定义")
        // The selected group's id is sent in paidWallet.
        request.paidWallet = selectedGroup.groupId
    }

    override fun showEtaMinutes(index: Int) {
        // Example: index 0 maps to "1", so passengerCount becomes 1.
        request.passengerCount = passengerNumberList[index].toInt()
    }

    override fun showPickupProgress(index: Int) {
        val auditorInfo = selectedGroup.customAuditors[index]
        for (item in auditors) {
            if (item == auditorInfo) {
                return
            }
        }
        // Inserting at size - 1 keeps the blank auditor entry last. This needs at least one entry
        // in the list, as showRatingPrompt creates for a "-1" step.
        auditors.add(auditors.size - 1, auditorInfo)
        getView2().showAuditorList(auditors)
    }

    override fun hideRideDetails() {
        getView2().showServiceList(passengerNumberList)
    }

    private fun loadAuditProcessTemplates() {
        val request = GroupAuditProcessTemplateListRequest()
        request.groupId = selectedGroup.groupId
        request.groupingTemplateId = selectedGroup.groupingTemplateId
        request.userId = getStatus().getUserResponse().userId
        GroupAuditProcessTemplateListProtocol().request(request, GroupAuditProcessCallback())
    }

    private fun loadCanAuditors() {
        val request = CanAuditorsRequest()
        request.groupId = selectedGroup.groupId
        request.groupingTemplateId = selectedGroup.groupingTemplateId
        request.userId = getStatus().getUserResponse().userId
        CanAuditorsProtocol().request(request, CanAuditorsCallback())
    }

    override fun showFareEstimate(index: Int) {
        val txt = reasonList[index]
        // Example: picking "Meeting" stores "Meeting "; with the typed remark "downtown", submit
        // sends "Meeting downtown".
        reasonPreset = if (txt == "自定义") "" else "$txt "
        request.auditRemark = reasonPreset
        getView2().showPhone(txt)
    }

    private fun loadUserLinkInfos() {
        val request = UserLinkInfosRequest()
        // Group type 2 is requested for the current user id.
        request.groupType = 2
        request.userId = getStatus().getUserResponse().userId
        UserLinkInfosProtocol().request(request, UserLinkInfosCallback())
    }

    private fun locateCurrentPosition() {
        currentPosition = LocationManager.INSTANCE.locationInfo
        // A missing location or an empty address name schedules another attempt in 3000 ms;
        // removing message 1 first keeps at most one retry pending.
        if (currentPosition == null) {
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 3000)
        } else {
            if (currentPosition!!.addressName.isNullOrEmpty()) {
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 3000)
            } else {
                handler.removeMessages(1)
                currentPosition?.let {
                    getView2().showPlate(it.addressName)

                    request.underLat = it.latitude
                    request.underLng = it.longitude
                    request.underAddress = it.addressName
                    request.underCity = it.cityName

                    request.onAddrLat = it.latitude
                    request.onAddrLng = it.longitude
                    // The under* fields take addressName while onAddress takes the full address;
                    // at submit only the under* fields are refreshed from currentPosition.
                    request.onAddress = it.address
                    request.onCity = it.cityName

                    cityInfo.cityCode = it.cityCode
                    cityInfo.city = it.cityName
                    loadNearServicePoint(it)
                    loadRouteRule(it)
                }
            }
        }
    }

    private fun loadNearServicePoint(positionInfo: PositionInfo) {
        val request = NearServicePointRequest()
        request.onCity = positionInfo.cityName
        request.lat = positionInfo.latitude
        request.lng = positionInfo.longitude
        // platformId is sent only when getStatus().isLoggedIn() is true and platform info exists.
        if (getStatus().isLoggedIn()) {
            val platformInfo = getStatus().getUserResponse().platformInfo
            if (platformInfo != null) {
                request.platformId = platformInfo.platformID
            }
        }
        NearServicePointProtocol().request(request, NearServicePointCallback())
    }

    private fun loadRouteRule(positionInfo: PositionInfo) {
        val request = InstantRouteRuleRequest()
        if (getStatus().isLoggedIn()) {
            val platformInfo = getStatus().getUserResponse().platformInfo
            if (platformInfo != null) {
                request.platformId = platformInfo.platformID
            }
            // The user id is sent as userPhone, and only when logged in.
            request.userPhone = getStatus().getUserResponse().userId
        }
        request.lat = positionInfo.latitude
        request.lng = positionInfo.longitude
        RouteRuleProtocol().request(request, RouteRuleCallback())
    }

    override fun showWaitingTime(positionIndex: Int) {
        // Only a blank entry opens the picker of the group's custom auditor names; tapping a
        // chosen auditor does nothing.
        if (auditors[positionIndex].name == "") {
            if (selectedGroup.customAuditors.isEmpty()) {
                ToastUtils.toast("没有审核人")
                return
            }
            val names = ArrayList<String>()
            for (item in selectedGroup.customAuditors) {
                names.add(item.name)
            }
            getView2().showOptionList(names)
        }
    }

    override fun showPhotoList(photoPaths: ArrayList<String>) {
        uploadPhotos(photoPaths)
    }

    private fun openChooseAddress(startOrEnd: String) {
        val addrInfo = PositionInfo()

        addrInfo.latitude = request.onAddrLat
        addrInfo.longitude = request.onAddrLng
        addrInfo.addressName = request.onAddress
        addrInfo.cityName = request.onCity

        context.startActivity(
            ChooseAddressPresenterImpl.buildIntent(
                context,
                startOrEnd,
                cityInfo,
                routeRules,
                addrInfo,
                true
            )
        )
    }

    /** 尝试上传图片，如果队列中没有图片则结束并且回调完成 */
    private fun uploadPhotos(photoPaths: ArrayList<String>) {
        //如果没有了，回调上传完成
        if (photoPaths.size == 0) {
            getView2().hideLoading()
            return
        }
        // Takes the next path off the caller's list, changing it. Each upload starts the next one
        // from its callback, so images upload one at a time, and a failed upload is skipped
        // without stopping the rest.
        val photoPath = photoPaths.removeAt(0)
        UploadImageManager(context).uploadImage(photoPath,
            object : UploadImageManager.UploadCallback {
                override fun onError(msg: String) {
                    getView2().hideLoading()
                    uploadPhotos(photoPaths)
                    ToastUtils.toast(msg)
                }

                override fun onStart() {
                    getView2().showLoading(false)
                }

                override fun onSuccess(response: UploadImgFileResponse) {
                    getView2().hideLoading()
                    val uploadImgFileInfo = response
                    val filePath = uploadImgFileInfo.url
                    // The file id is appended while the URL is inserted before the last entry,
                    // which keeps the two lists aligned while the placeholder is last.
                    request.fileIds.add(uploadImgFileInfo.id)
                    this@OfficialApplyPresenter2.photoPaths.add(
                        this@OfficialApplyPresenter2.photoPaths.size - 1,
                        filePath
                    )
                    // Drops the placeholder once the list reaches 4 entries. For example, [a, b,
                    // DEFAULT_ADD] plus c gives [a, b, c, DEFAULT_ADD], which becomes [a, b, c].
                    if (this@OfficialApplyPresenter2.photoPaths.size > 3) {
                        this@OfficialApplyPresenter2.photoPaths.removeAt(this@OfficialApplyPresenter2.photoPaths.size - 1)
                    }
                    getView2().showNoteList(this@OfficialApplyPresenter2.photoPaths)
                    uploadPhotos(photoPaths)
                }
            })
    }

    override fun updateOrderState(positionIndex: Int) {
        // Tapping the placeholder calls the view's onCancel instead of opening the browser.
        if (photoPaths[positionIndex] == "DEFAULT_ADD") {
            getView2().onCancel()
            return
        }
        context.startActivity(
            PhotoBrowseActivity.createIntent(
                context,
                this.photoPaths,
                positionIndex
            )
        )
    }

    override fun showRatingPrompt(position: Int) {
        getView2().showRemark(selectedGroup.procListStrList[position])
        auditors.clear()
        // The value "-1" means this step's auditors are picked by the user, so a blank entry is
        // shown to open the picker; otherwise the step's full auditor list is shown.
        if (selectedGroup.auditProcess[position].auditorsList == "-1") {
            val auditorInfo = AuditorInfo()
            auditors.add(auditorInfo)
        } else {
            auditors.addAll(selectedGroup.auditProcess[position].allAuditorsList)
        }
        getView2().showAuditorList(auditors)
    }

    override fun refreshOrder() {
        openChooseAddress("TYPE_GET_ON")
    }

    override fun dismissOrderPanel() {
        openChooseAddress("TYPE_GET_OFF")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(eventInfo: ChooseAddressEvent) {
        when (eventInfo.type) {
            "TYPE_GET_ON" -> {
                // An event without a position is ignored; the chosen pickup only changes the
                // display and currentPosition, which submit copies into the under* fields.
                val eventAddress = eventInfo.positionInfo ?: return
                getView2().showPlate(eventAddress.addressName)
                currentPosition = eventAddress
            }
            "TYPE_GET_OFF" -> {
                val eventAddress = eventInfo.positionInfo ?: return
                getView2().showTitle(eventAddress.addressName)
                val offAddressInfo = OffAddressList()
                offAddressInfo.driverGoType = 1
                offAddressInfo.addrLat = eventAddress.latitude
                offAddressInfo.addrLng = eventAddress.longitude
                offAddressInfo.address = eventAddress.addressName
                offAddressInfo.cityId = eventAddress.cityCode
                offAddressInfo.cityName = eventAddress.cityName
                // Only one destination is kept: each new choice replaces the list with a single
                // entry using driverGoType 1.
                request.offAddressList.clear()
                request.offAddressList.add(offAddressInfo)
            }
        }
    }

    override fun showTripProgress(position: Int) {
        // Positions past the end are ignored.
        if (photoPaths.size <= position) {
            return
        }
        request.fileIds.removeAt(position)
        photoPaths.removeAt(position)

        // Removing from a full list brings the placeholder back. For example, [a, b, c] minus b
        // gives [a, c, DEFAULT_ADD].
        if (photoPaths.size < 3) {
            if (photoPaths[photoPaths.size - 1] != "DEFAULT_ADD") {
                photoPaths.add("DEFAULT_ADD")
            }
        }
        getView2().showNoteList(photoPaths)
    }

    /**
     * Checks run in this order: pickup, destination, passenger name, phone present, phone at least
     * 11 characters, group selected, auditor, reason. Each failure shows a toast and stops, except
     * a missing group, which returns silently.
     */
    override fun showDriverCard(passenger: String, phone: String, remark: String) {
        //检查参数

        if (currentPosition == null || currentPosition!!.latitude == -1.0) {
            ToastUtils.toast(getString(R.string.ry_instant_tv_start_address_hint))
            return
        }
        if (request.offAddressList.isEmpty()) {
            ToastUtils.toast(getString(R.string.ry_instant_tv_end_address_hint))
            return
        }
        if (NullPointUtils.isEmpty(passenger)) {
            ToastUtils.toast(getString(R.string.ry_instant_input_use_name_hint))
            return
        }
        if (NullPointUtils.isEmpty(phone)) {
            ToastUtils.toast(getString(R.string.ry_instant_input_use_phone_hint))
            return
        }
        if (phone.length < 11) {
            ToastUtils.toast("请输入正确手机号")
            return
        }
        if (!::selectedGroup.isInitialized) return
        if (selectedGroup.iOrderIsJoinAudit == 1 &&
            (auditors.size == 0 || auditors[0].name == "")
        ) {
            ToastUtils.toast("请选择审核人")
            return
        }
        // The reason is the preset plus the typed remark, so either one alone passes the empty
        // check.
        request.auditRemark = reasonPreset + remark
        if (NullPointUtils.isEmpty(request.auditRemark)) {
            ToastUtils.toast("请填写申请缘由")
            return
        }
        //组装参数
        request.underLat = currentPosition!!.latitude
        request.underLng = currentPosition!!.longitude
        request.underAddress = currentPosition!!.addressName
        request.underCity = currentPosition!!.cityName
        request.passengers = passenger
        request.passengerPhone = phone
        // The logged-in user's id is sent as the applicant phone.
        request.userPhone = getStatus().getUserResponse()?.userId
        if (selectedGroup.iOrderIsJoinAudit == 1) {//需要审核
            request.isAudit = 1
            // Joins the non-empty auditor phones with commas and then drops the trailing comma.
            // For example, "A,B," becomes "A,B".
            val auditSb = StringBuilder()
            for (item in this.auditors) {
                if (item.phone != "") {
                    auditSb.append(item.phone)
                        .append(",")
                }
            }
            auditSb.deleteCharAt(auditSb.length - 1)
            request.auditorsList = auditSb.toString()
        }
        CreateOfficialVehiclesApplyProtocol().request(request, ApplySubmitCallback())
    }

    override fun showOrderTimeout(index: Int) {
        // Removes the entry at the view's index, including the blank entry if that index is given.
        auditors.removeAt(index)
        getView2().showAuditorList(auditors)
    }
}
