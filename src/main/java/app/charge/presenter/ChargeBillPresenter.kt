/*
 * Runs a charge-bill screen for one vehicle and one month. Every query reads the plate number and
 * month held in baseRequest. On view creation it sets the month to the current one, fetches the
 * plate list and asks whether the check-service filter is shown. The first plate returned starts
 * reloadAll, which fires the stat, Ry-stat and bill-list requests separately. Picking a month,
 * receiving a car-selection event or saving an entry in the charge-log dialog updates baseRequest
 * or the server and reloads. The last loaded bill list is cached so that tapping a row can prefill
 * the dialog for editing.
 */
package app.charge.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.AddSingleChargeBillRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.BillBaseRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetBillPlateNoListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.IsShowCheckServiceRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetBillPlateNoListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeBillStatOnRyResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeBillStatResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.SelectBillListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.AddSingleChargeBillProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetBillPlateNoListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeBillStatOnRyProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeBillStatProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.IsShowCheckServiceProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.SelectBillListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.UpdateMileageProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeBillActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charge.event.SelectCarResultEvent
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.charge.billing.contract.BillStatView
import app.charge.billing.contract.BillingDetailPresenter
import app.ui.dialog.AddChargeLogDialog
import app.ui.dialog.CommonChargeDialog
import app.common.ui.PickerHelper
import app.bridge.WebUrls
import app.link.DateUtils
import app.link.JumpRouter
import app.net.callback.ResponseCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date

class ChargeBillPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<BillStatView>(control, view), BillingDetailPresenter {
    /**
     * Month-only format for queryDate. showTimePicker parses queryDate back with the literal
     * "yyyy-MM", so changing this pattern alone would break that parse.
     */
    private var pattern: String = "yyyy-MM"
    /**
     * Month picker, built on first use in submitBill and reused after that.
     */
    private var datePicker: TimePickerView? = null
    /**
     * Charge-time picker whose range is bound to one month. onDatePicked sets it to null so the
     * next use rebuilds it.
     */
    private var timePicker: TimePickerView? = null
    /**
     * Rows from the last successful list query. editBill indexes into this list, so positions must
     * match the order passed to showBillList.
     */
    private var billList: ArrayList<SelectBillListResponse>? = null
    /**
     * A new instance is created each time the dialog opens. The add and update callbacks dismiss
     * whichever instance is current.
     */
    private var chargeDialog: AddChargeLogDialog? = null

    /**
     * Mutable query state sent with the stat and list requests. The plate, the month or both are
     * replaced by the plate-list result, month picks and car-selection events.
     */
    private val baseRequest = BillBaseRequest()

    override fun onViewCreated(savedInstanceState: Bundle?, params: View?) {
        super.onViewCreated(savedInstanceState, params)

        // Starts on the current month, for example any day in March formats to the year followed
        // by "-03".
        baseRequest.queryDate = DateUtils.formatDate(Date(System.currentTimeMillis()), pattern)
        // showError receives the month label here, not an error.
        view.showError(baseRequest.queryDate)

        // 进入页面后紧接着进行当前车辆的刷新
        loadPlateNoList()

        // 查询是否显示检测服务
        checkServiceVisible()
    }

    /**
     * Stamps the selected plate onto the entry before sending. The dialog is closed and data
     * reloaded only in onSuccess, so after a failure the form stays as it was.
     */
    private fun uploadSingleBill(request: AddSingleChargeBillRequest) {
        request.plateNo = baseRequest.plateNo
        AddSingleChargeBillProtocol().request(request, object : ResponseCallback<BaseJsonResponse<*>>() {
            override fun onSuccess(data: BaseJsonResponse<*>) {
                ToastUtils.toastInCenter(data.getMessage())
                chargeDialog?.dismiss()
                reloadAll()
            }
        })
    }

    private fun loadBillStat() {
        GetChargeBillStatProtocol().request(baseRequest, object : RequestCallback<BaseJsonResponse<GetChargeBillStatResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // Shows an empty stat object on error so the figures from a previous plate or
                // month do not remain on screen.
                view.showStat(GetChargeBillStatResponse())
            }

            override fun onSuccess(data: BaseJsonResponse<GetChargeBillStatResponse>) {
                // A null result leaves the current figures unchanged.
                data.result?.also { view.showStat(it) }
            }
        })
    }

    private fun loadBillStatOnRy() {
        GetChargeBillStatOnRyProtocol().request(baseRequest, object : RequestCallback<BaseJsonResponse<GetChargeBillStatOnRyResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // Same error handling as loadBillStat: an empty object replaces stale numbers.
                view.showStatOnRy(GetChargeBillStatOnRyResponse())
            }

            override fun onSuccess(data: BaseJsonResponse<GetChargeBillStatOnRyResponse>) {
                data.result?.also { view.showStatOnRy(it) }
            }
        })
    }

    /**
     * With an error or an empty list, the plate label is cleared and no stats or bills are
     * requested.
     */
    private fun loadPlateNoList() {
        GetBillPlateNoListProtocol().request(GetBillPlateNoListRequest(), object : RequestCallback<BaseJsonResponse<ArrayList<GetBillPlateNoListResponse>>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                view.showMessage2("")
            }

            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetBillPlateNoListResponse>>) {
                val result = data.result
                if (result.isNullOrEmpty()) {
                    view.showMessage2("")
                } else {
                    // Only the first plate is used. The user changes it later through
                    // SelectCarResultEvent.
                    baseRequest.plateNo = result[0].plateNo

                    view.showMessage2(baseRequest.plateNo)
                    // Stats and bills are loaded only after a plate is known, because they are
                    // filtered by baseRequest.plateNo.
                    reloadAll()
                }
            }
        })
    }

    private fun loadBillList() {
        SelectBillListProtocol().request(baseRequest, object : RequestCallback<BaseJsonResponse<ArrayList<SelectBillListResponse>>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // An error shows an empty list but keeps the old billList, so a later row tap can
                // still prefill data from the earlier result.
                view.showBillList(arrayListOf())
            }

            override fun onSuccess(data: BaseJsonResponse<ArrayList<SelectBillListResponse>>) {
                // A null result sets billList to null, and editBill then ignores every tap.
                billList = data.result
                view.showBillList(data.result)
            }
        })
    }

    /**
     * Both row callbacks, this one and selectItem, open the same edit dialog.
     */
    override fun selectBill(position: Int) {
        editBill(position)
    }

    private fun checkServiceVisible() {
        IsShowCheckServiceProtocol().request(IsShowCheckServiceRequest(), object : ResponseCallback<BaseJsonResponse<Boolean>>() {
            override fun onSuccess(data: BaseJsonResponse<Boolean>) {
                // A null result leaves the filter in whatever state the view already has.
                data.result?.also { view.setFilterEnabled(it) }
            }
        })
    }

    override fun queryDetail() {
        JumpRouter.openWebPage(activityContext, WebUrls.BATTERY_TESTING_URL)
    }

    /**
     * Only shows an informational dialog. It explains that the value is estimated from the mileage
     * entered in charge logs, and it triggers no request.
     */
    override fun reloadBill() {
        val dialog = CommonChargeDialog(activityContext)
        dialog.showContent("提示", "根据充电日志中填入的行驶公里数估算得出",
            "我知道了",
            false, object : CommonChargeDialog.ChargeListener {
                override fun onConfirm() {
                    dialog.dismiss()
                }

                override fun onCancel() {
                }
            })
    }

    override fun loadBillDetail() {
        // Passes the current plate, which is empty if no plate has been loaded yet.
        activityContext.startActivity(PlateNoPresenter.newIntent(activityContext, baseRequest.plateNo))
    }

    override fun selectItem(position: Int) {
        editBill(position)
    }

    private fun initChargeDialog() {
        // Each call replaces the previous dialog and its listener.
        chargeDialog = AddChargeLogDialog(activityContext)
        chargeDialog?.setListener(object : AddChargeLogDialog.ChargeLogListener {
            override fun onPickTime() {
                showTimePicker()
            }

            override fun onConfirm(request: AddSingleChargeBillRequest) {
                // 没有 id 且没有订单号时新增记录，否则只更新里程
                if(request.id <= 0 && request.orderNo.isNullOrEmpty()) {
                    uploadSingleBill(request)
                } else {
                    updateMileage(request)
                }
            }
        })
    }

    /**
     * Same flow as uploadSingleBill but through UpdateMileageProtocol: stamp the plate, then on
     * success toast, dismiss and reload.
     */
    private fun updateMileage(request: AddSingleChargeBillRequest) {
        request.plateNo = baseRequest.plateNo
        UpdateMileageProtocol().request(request, object : ResponseCallback<BaseJsonResponse<*>>() {
            override fun onSuccess(data: BaseJsonResponse<*>) {
                ToastUtils.toastInCenter(data.getMessage())
                chargeDialog?.dismiss()
                reloadAll()
            }
        })
    }

    override fun confirmBill() {
        initChargeDialog()

        // A null binding opens an empty form for a new entry.
        chargeDialog?.bindChargeBill(null)
    }

    override fun cancelBill() {
        // The parameters are appended with "&" as raw strings, so the month and plate reach the
        // page exactly as they are stored in baseRequest.
        JumpRouter.openWebPage(activityContext, WebUrls.CHARGE_BILL_ANALYSIS_URL
                + "&date=" + baseRequest.queryDate
                + "&plateNo=" + baseRequest.plateNo)
    }

    private fun editBill(position: Int) {
        // Does nothing when no list has loaded or ListUtils rejects the position.
        if(billList != null && ListUtils.checkPositionRight(position, billList!!)) {
            val request = AddSingleChargeBillRequest()
            request.id = billList!![position].id
            request.orderNo = billList!![position].orderNo
            request.orderCreateTime = billList!![position].orderCreateTime
            request.serviceProvider = billList!![position].serviceProvider
            request.stationName = billList!![position].stationName
            request.totalPower = billList!![position].totalPower.toDouble()
            request.totalPaid = billList!![position].totalPaid.toDouble()
            request.mileageNum = billList!![position].mileageNum

            initChargeDialog()

            chargeDialog?.bindChargeBill(request)
        }
    }

    private fun showTimePicker() {
        // The bounds come from the month currently being viewed, so charge times cannot be picked
        // outside that month.
        val selectedDate = DateUtils.parseDate(baseRequest.queryDate, "yyyy-MM")
        // Built once per query month, so its min/max range covers the month of queryDate when it
        // is built.
        if(timePicker == null) {
            // The range runs from the month's first moment to its last. Each bound is formatted as
            // text and then parsed back into a Calendar.
            val minCalendar = DateUtils.parseCalendar(DateUtils.formatMonthStart(selectedDate, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")
            val maxCalendar = DateUtils.parseCalendar(DateUtils.formatMonthEnd(selectedDate, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")

            timePicker = PickerHelper.createTimePickerView(activityContext, "请选择充电时间",
                    minCalendar,
                    maxCalendar, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN) { date, _ -> onTimePicked(date) }
            timePicker?.setDate(DateUtils.newCalendar())
        }

        timePicker?.show()
    }

    override fun submitBill() {
        if(datePicker == null) {
            // The lower bound is a fixed earliest month. The upper bound is the moment the picker
            // is first built and is not updated afterwards.
            val minCalendar = DateUtils.parseCalendar("2025-05-01 00:00:00", "yyyy-MM-dd HH:mm:ss")
            val maxCalendar = DateUtils.newCalendar()

            datePicker = PickerHelper.createTimePicker(activityContext, "选择日期",
                    minCalendar,
                    maxCalendar, TimePickerView.Type.YEAR_MONTH) { date, _ -> onDatePicked(date) }
            datePicker?.setDate(DateUtils.newCalendar())
        }

        datePicker?.show()
    }

    private fun reloadAll() {
        // The three requests run independently. Each callback updates only its own part of the
        // view, in whatever order they complete.
        loadBillStat()
        loadBillStatOnRy()
        loadBillList()
    }

    private fun onDatePicked(selectDate: Date) {
        baseRequest.queryDate = DateUtils.formatDate(selectDate, pattern)
        // Clearing this makes the next showTimePicker build a picker limited to the newly chosen
        // month.
        timePicker = null
        view.showError(baseRequest.queryDate)

        reloadAll()
    }

    private fun onTimePicked(selectDate: Date) {
        // Seconds are always zero, for example a pick of 14:05 becomes "yyyy-MM-dd 14:05:00".
        val selectTime = DateUtils.formatDate(selectDate, "yyyy-MM-dd HH:mm") + ":00"
        chargeDialog?.setTime(selectTime)
    }

    /**
     * Handled on the main thread, so the view calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCarResultEvent) {
        // A null or empty plate becomes "". The label is cleared, but nothing reloads, so the
        // previous stats and list stay visible.
        baseRequest.plateNo = if(event.plateNo.isNullOrEmpty()) "" else event.plateNo
        view.showMessage2(baseRequest.plateNo)
        if(baseRequest.plateNo.isNotEmpty()) {
            reloadAll()
        }
    }

    companion object Navigator {
        /**
         * Builds the intent that opens ChargeBillActivity.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ChargeBillActivity::class.java)
        }
    }
}
