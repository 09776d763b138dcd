/*
 * Collects the fields of a new internal task report into one request object, checks them and
 * submits it. Overridden view callbacks carry user actions: they pick a group, start and end
 * times, addresses, task type, car, driver and photos. Event-bus messages from the car, driver and
 * address screens write their results into the same request. Setup in onViewCreated selects the
 * first group, sets default times and starts loading task types; the submit callback closes the
 * screen once the server accepts the record.
 */
package app.home.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.call.NewTaxiRecordTaskCall
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.common.ui.UploadImageManager
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.PhotoPickerPresenter
import app.trip.view.AddressSearchView
import app.trip.view.PaymentView
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.NewTaxiRecordTaskRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetItemsOfTaskTypeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.ServiceCheckResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal.GetItemsOfTaskTypeProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalTaskReportingActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectCarEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectDriverEvent
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date

class TaskReportLauncher(control: ActivityContext, view: WaitDialogView<*>) : PhotoPickerPresenter<AddressSearchView>(control, view), PaymentView {
    /**
     * Assigned only in onViewCreated, so any group-selecting callback that runs before it would
     * fail on the uninitialized property.
     */
    private lateinit var groupList: ArrayList<ServiceCheckResponse.Group>
    private lateinit var group: ServiceCheckResponse.Group
    /**
     * Holds every value of the form and is sent as-is on submit; the car-selection screen is also
     * given this object.
     */
    private val taskRecord = NewTaxiRecordTaskRequest()

    /**
     * Stays null until TaskTypeCallback succeeds; its indexes match the names shown by
     * showSuggestions, which showPayAmount relies on.
     */
    private var taskTypes: ArrayList<GetItemsOfTaskTypeResponse>? = null
    /**
     * Uploaded image URLs, followed by a trailing "DEFAULT_ADD" placeholder while fewer than 5 are
     * held; entry i lines up with taskRecord.fileIds[i].
     */
    private val imagePaths = ArrayList<String>()

    override fun showCountdownSeconds(past: Int) {
        // Ignores indexes outside groupList, so a stale picker position can't select a group.
        if (ListUtils.checkPositionRight(past, groupList)) {
            selectGroup(past)
        }
    }

    override fun showPayDialog() {
        context.startActivity(CarSelectPresenter.createIntent(context, taskRecord))
    }

    /**
     * Checks run in a fixed order and stop at the first empty field with a toast, so the user is
     * told about one missing item at a time.
     */
    override fun showPayResult(detail: String) {
        if (taskRecord.groupingTemplateName.isEmpty()) {
            ToastUtils.toast("请选择分组")
            return
        }
        if (taskRecord.startTime.isEmpty()) {
            ToastUtils.toast("请选择出发时间")
            return
        }
        if (taskRecord.endTime.isEmpty()) {
            ToastUtils.toast("请选择结束时间")
            return
        }
        if (taskRecord.begining.isEmpty()) {
            ToastUtils.toast("请选择出发地址")
            return
        }
        if (taskRecord.end.isEmpty()) {
            ToastUtils.toast("请选择目的地址")
            return
        }
        if (taskRecord.taskType < 0) {
            ToastUtils.toast("请选择任务类型")
            return
        }
        if (taskRecord.plateNo.isEmpty()) {
            ToastUtils.toast("请选择任务车辆")
            return
        }
        if (taskRecord.driver.isEmpty()) {
            ToastUtils.toast("请选择驾驶员")
            return
        }
        // User and organization fields are copied from the logged-in profile only after all checks
        // pass, just before the request is sent.
        taskRecord.userName = status.userResponse.name
        taskRecord.platformID = status.userResponse.platformInfo?.platformID.toString()
        taskRecord.organizationID = status.userResponse.organizationInfo?.organizationID.toString()
        taskRecord.remark = detail
        // 提交申请
        NewTaxiRecordTaskCall().request(taskRecord, SubmitCallback())
    }

    override fun enablePay() {
        openAddressPicker("TYPE_GET_ON")
    }

    override fun hideLoading() {
        // The end picker opens at start time plus 3 hours and reaches 15 days beyond that; for
        // example, a start of 10:00 allows 13:00 up to 13:00 fifteen days later.
        val start = DateUtils.addHours(DateUtils.parseDefaultCalendar(taskRecord.startTime), 3)
        val end = DateUtils.addDays(DateUtils.addHours(DateUtils.parseDefaultCalendar(taskRecord.startTime), 3), 15)
        // The year column is shown only when the range crosses a year boundary.
        val type = if (DateUtils.sameYear(start, end)) {
            TimePickerView.Type.MONTH_DAY_HOUR_MIN
        } else {
            TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        }
        TimePickerView.Builder(context) { date, _ ->
            onEndTimePicked(date)
        }
        .setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
        .setCancelColor(context.resources.getColor(R.color.ry_primary_color))
        .setTextColorOut(context.resources.getColor(R.color.ry_color_666666_ff))
        .setDividerColor(context.resources.getColor(R.color.ry_color_333333_ff))
        .setType(type)
        .setRangDate(start, end)
        .setTitleText(getString(R.string.ry_internal_tv_end_time_hint))
        .setCyclic(false)
        .build()
        .show()
    }

    override fun hidePayDialog() {
        // The start picker allows from 60 minutes after now up to 15 days after that.
        val start = DateUtils.addMinutes(DateUtils.newCalendar(), 60)
        val end = DateUtils.addDays(DateUtils.addMinutes(DateUtils.newCalendar(), 60), 15)
        val type = if (DateUtils.sameYear(start, end)) {
            TimePickerView.Type.MONTH_DAY_HOUR_MIN
        } else {
            TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        }
        TimePickerView.Builder(context) { date, _ ->
            onStartTimePicked(date)
        }
        .setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
        .setCancelColor(context.resources.getColor(R.color.ry_primary_color))
        .setTextColorOut(context.resources.getColor(R.color.ry_color_666666_ff))
        .setDividerColor(context.resources.getColor(R.color.ry_color_333333_ff))
        .setType(type)
        .setRangDate(start, end)
        .setTitleText(getString(R.string.ry_internal_tv_start_time_hint))
        .setCyclic(false)
        .build()
        .show()
    }

    override fun showPayStatus(pos: Int) {
        // Tapping the placeholder opens the photo picker; tapping any other entry previews the
        // list from that position.
        if (imagePaths[pos] == "DEFAULT_ADD") {
            // 添加图片
            view2.onCancel()
        } else {
            // 图片预览
            context.startActivity(PhotoBrowseActivity.createIntent(context, imagePaths, pos))
        }
    }

    override fun showPayProgress(pos: Int) {
        if (imagePaths.size > pos) {
            // 删除图片
            taskRecord.fileIds.removeAt(pos)
            imagePaths.removeAt(pos)
            // After a delete drops the list below 5, the add placeholder is put back at the end if
            // it is not already there.
            if (imagePaths.size < 5) {
                if (imagePaths[imagePaths.size - 1] != "DEFAULT_ADD") {
                    imagePaths.add("DEFAULT_ADD")
                }
            }
            view2.showNearby(imagePaths)
        }
    }

    override fun disablePay() {
        openAddressPicker("TYPE_GET_OFF")
    }

    override fun showPayAmount(pos: Int) {
        if (taskTypes != null && ListUtils.checkPositionRight(pos, taskTypes!!)) {
            view2.showHint(taskTypes!![pos].text)
            taskRecord.taskType = taskTypes!![pos].value.toInt()
        }
    }

    override fun showPayError() {
        context.startActivity(DriverInfoPresenter.newIntent(context, taskRecord.groupId, 2))
    }

    override fun getItemCount(): Int {
        // Number of photos still allowed, with the placeholder counted out; for example, [url,
        // DEFAULT_ADD] gives 5 - 1 = 4.
        return 5 - (imagePaths.size - 1)
    }

    override fun showPhotoList(pathList: ArrayList<String>) {
        uploadImages(pathList)
    }

    override fun onViewCreated(saved: Bundle?, host: View?) {
        super.onViewCreated(saved, host)
        // With no internal groups the user can't report a task, so the screen closes before any
        // group is read.
        if (serviceCheck.internalGroup.size == 0) {
            ToastUtils.toast("用户权限不足")
            finish2()
            return
        }
        groupList = serviceCheck.internalGroup
        view2.showHistory(serviceCheck.internalGroupStrList)
        selectGroup(0)
        if (imagePaths.size < 5) {
            imagePaths.add("DEFAULT_ADD")
        }
        view2.showNearby(imagePaths)
        // 取分组类型为 1 的分组的第一个服务类型 ID
        for (g in groupList) {
            if (g.groupType == 1) {
                if (g.serviceTypes == null || g.serviceTypes!!.isEmpty()) {
                    continue
                }
                if (g.serviceTypes!![0] == null) {
                    continue
                }
                taskRecord.serviceTypeID = g.serviceTypes!![0].iD
            }
        }
        // 设置出发时间
        applyStartTime(DateUtils.addHours(DateUtils.newCalendar(), 1).time)
        // 任务类型
        loadTaskTypes()
    }

    /**
     * Uploads one file at a time and recurses from both callbacks, removing each path from the
     * passed list until it is empty, so a failed file doesn't stop the rest.
     */
    private fun uploadImages(imagePaths: ArrayList<String>) {
        if (imagePaths.size == 0) {
            view2.hideLoading()
            return
        }
        val path = imagePaths.removeAt(0)
        UploadImageManager(context).uploadImage(path, object : UploadImageManager.UploadCallback {
            override fun onStart() {
                view2.showLoading(false)
            }
            override fun onSuccess(data: UploadImgFileResponse) {
                view2.hideLoading()
                val fileUrl = data.url
                taskRecord.fileIds.add(data.id)
                // Inserts before the last entry, keeping the placeholder at the end.
                this@TaskReportLauncher.imagePaths.add(this@TaskReportLauncher.imagePaths.size - 1, fileUrl)
                // For example, [u1, u2, u3, u4, DEFAULT_ADD] becomes six entries after the insert,
                // and removing the last one leaves five URLs with no placeholder.
                if (this@TaskReportLauncher.imagePaths.size > 5) {
                    this@TaskReportLauncher.imagePaths.removeAt(this@TaskReportLauncher.imagePaths.size - 1)
                }
                view2.showNearby(this@TaskReportLauncher.imagePaths)
                uploadImages(imagePaths)
            }
            override fun onError(error: String) {
                view2.hideLoading()
                uploadImages(imagePaths)
                // The toast is shown after the next upload has been started.
                ToastUtils.toast(error)
            }
        })
    }

    private fun loadTaskTypes() {
        GetItemsOfTaskTypeProtocol().request(TaskTypeCallback())
    }

    private fun selectGroup(it: Int) {
        // 更新显示
        group = groupList[it]
        view2.showDetail(group.groupStr)
        taskRecord.groupId = group.groupID
        taskRecord.groupingTemplateId = group.groupingTemplateId
        taskRecord.groupingTemplateName = group.groupingTemplateName
        // 重置车牌和驾驶员
        taskRecord.plateNo = ""
        taskRecord.driver = ""
        view2.showCity(taskRecord.plateNo)
        view2.showKeyword(taskRecord.driver)
    }

    private fun openAddressPicker(type: String) {
        // 上下车地点
        context.startActivity(ChooseAddressPresenterImpl.newIntentSelectCommon(context, type, true))
    }

    /**
     * Sets only the end time, leaving the start unchanged.
     */
    private fun onEndTimePicked(millseconds: Date) {
        val endTime = DateUtils.formatDateTime(millseconds)
        taskRecord.endTime = endTime
        view2.showPoiName(taskRecord.endTime)
    }

    private fun onStartTimePicked(millseconds: Date) {
        applyStartTime(millseconds)
    }

    private fun applyStartTime(millseconds: Date) {
        val startTime = DateUtils.formatDateTime(millseconds)
        taskRecord.startTime = startTime
        view2.showTag(taskRecord.startTime)

        // Any change of start time resets the end to start plus 3 hours, matching the lower bound
        // of the end picker.
        val defaultEndTime = DateUtils.formatCalendarDefault(DateUtils.addHours(DateUtils.parseDefaultCalendar(startTime), 3))
        taskRecord.endTime = defaultEndTime
        view2.showPoiName(taskRecord.endTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCarEvent) {
        taskRecord.plateNo = event.plateNo
        view2.showCity(event.plateNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectDriverEvent) {
        // Only the first passenger of the event is used: its phone is stored as the driver and its
        // name is shown.
        taskRecord.driver = event.passengers[0].phone
        view2.showKeyword(event.passengers[0].name)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        if (event != null) {
            // The type strings match those passed to openAddressPicker, which tells pickup and
            // drop-off results apart; events with other types or without a position are ignored.
            when (event.type) {
                "TYPE_GET_ON" -> {
                    val positionInfo = event.positionInfo
                    if (positionInfo != null) {
                        view2.showAddressText(positionInfo.addressName)
                        taskRecord.begining = positionInfo.addressName
                        taskRecord.bgInputLat = positionInfo.latitude
                        taskRecord.bgInputLon = positionInfo.longitude
                    }
                }
                "TYPE_GET_OFF" -> {
                    val positionInfo = event.positionInfo
                    if (positionInfo != null) {
                        view2.showSubtitle(positionInfo.addressName)
                        taskRecord.end = positionInfo.addressName
                        taskRecord.edInputLat = positionInfo.latitude
                        taskRecord.edInputLon = positionInfo.longitude
                    }
                }
            }
        }
    }

    inner class TaskTypeCallback : RequestCallback<BaseJsonResponse<ArrayList<GetItemsOfTaskTypeResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<GetItemsOfTaskTypeResponse>>) {
            // The result may be null, in which case an empty name list is shown.
            taskTypes = data.result
            val names = ArrayList<String>()
            if (taskTypes != null) {
                for (o in taskTypes!!) {
                    names.add(o.text)
                }
            }
            view2.showSuggestions(names)
        }
    }

    inner class SubmitCallback : RequestCallback<BaseJsonResponseCmd<*>>() {
        /**
         * Only success is handled here, and it closes the report screen.
         */
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            finish2()
        }
    }

    companion object IntentFactory {
        /**
         * Opens the activity that hosts this presenter.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, InternalTaskReportingActivity::class.java)
        }
    }
}
