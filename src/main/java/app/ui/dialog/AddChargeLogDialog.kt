/*
 * Shows a bottom-sheet form for entering or editing one charging record and hands the filled
 * request back through ChargeLogListener. The constructor wires the views and window; the caller
 * then sets a listener and calls bindChargeBill, which fills the fields, locks most of them when
 * the record has an order number, and shows the dialog. Picking a time is handed to the host:
 * tapping the time field calls onPickTime, and the host writes the result back with setTime. On
 * confirm, validateInputs gates copying the field texts into the bound request, which goes to
 * onConfirm while the dialog stays open.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.AddSingleChargeBillRequest
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

/**
 * 添加充电记录弹窗
 *
 */
class AddChargeLogDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {
    private var timeEdit: EditText
    private var serviceNameEdit: EditText
    private var stationNameEdit: EditText
    private var electricityEdit: EditText
    private var costEdit: EditText
    private var mileageEdit: EditText

    private val screenHeight: Int
    /**
     * Request that confirm writes into; it starts as an empty request and is replaced by the
     * object passed to bindChargeBill, so the caller's own instance is the one updated and handed
     * back.
     */
    private var chargeBill = AddSingleChargeBillRequest()
    /**
     * Null until setListener is called; without a listener, tapping time or confirm only runs
     * validation toasts.
     */
    private var listener: ChargeLogListener? = null

    /**
     * Callbacks to the host: onPickTime asks it to open a time picker and later call setTime, and
     * onConfirm receives the filled request.
     */
    interface ChargeLogListener{
        fun onConfirm(chargeBill: AddSingleChargeBillRequest)
        fun onPickTime()
    }

    init {
        val metric = DisplayMetrics()
        if (!NullPointUtils.isEmpty(getWindow())) {
            getWindow()!!.getWindowManager().getDefaultDisplay().getMetrics(metric)
        }
        screenHeight = metric.heightPixels

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charge_add_charge_log)

        timeEdit = findViewById(R.id.ry_edt_time)
        // Tapping the time field asks the host for a time instead of handling the choice in this
        // dialog.
        timeEdit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                listener?.onPickTime()
            }
        })
        serviceNameEdit = findViewById(R.id.ry_edt_service_name)
        stationNameEdit = findViewById(R.id.ry_edt_station_name)
        electricityEdit = findViewById(R.id.ry_edt_electricity)
        costEdit = findViewById(R.id.ry_edt_cost)
        mileageEdit = findViewById(R.id.ry_edt_mileage)

        findViewById<View>(R.id.ry_btn_confirm).setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // Nothing is written to chargeBill unless the four required fields are non-empty;
                // service and station names may stay blank.
                if (validateInputs()) {
                    chargeBill.orderCreateTime = timeEdit.getText().toString()
                    chargeBill.serviceProvider = serviceNameEdit.getText().toString()
                    chargeBill.stationName = stationNameEdit.getText().toString()
                    // Numeric fields are parsed from text, so for example an electricity entry of
                    // "12.5" becomes totalPower 12.5 and a mileage entry of "230" becomes
                    // mileageNum 230.
                    chargeBill.totalPower = electricityEdit.getText().toString()
                        .toDouble()
                    chargeBill.totalPaid = costEdit.getText().toString().toDouble()
                    chargeBill.mileageNum = mileageEdit.getText().toString().toInt()
                    // The dialog is not dismissed here; closing after a confirmed entry is left to
                    // the listener.
                    if (listener != null) listener!!.onConfirm(chargeBill)
                }
            }
        })
        //关闭按钮点击事件
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })

        setupWindow()
    }

    /**
     * 当前的表单信息不为空
     */
    fun validateInputs(): Boolean {
        // 非空判断
        if (timeEdit.getText().toString().length == 0) {
            // Checks run in form order and stop at the first empty field, so only one toast
            // appears per tap.
            ToastUtils.toastInCenter("请选择充电时间")
            return false
        }
        if (electricityEdit.getText().toString().length == 0) {
            ToastUtils.toastInCenter("请填写充电量")
            return false
        }
        if (costEdit.getText().toString().length == 0) {
            ToastUtils.toastInCenter("请填写花费")
            return false
        }
        if (mileageEdit.getText().toString().length == 0) {
            ToastUtils.toastInCenter("请填写行驶公里数")
            return false
        }
        return true
    }

    fun setListener(listener: ChargeLogListener?) {
        this.listener = listener
    }

    /**
     * A null argument keeps the previously bound request and leaves the fields unchanged, but the
     * lock and color logic below still runs against whichever request is current.
     */
    fun bindChargeBill(chargeBill: AddSingleChargeBillRequest?) {
        if (chargeBill != null) {
            this.chargeBill = chargeBill
            timeEdit.setText(chargeBill.orderCreateTime)
            serviceNameEdit.setText(chargeBill.serviceProvider)
            stationNameEdit.setText(chargeBill.stationName)
            electricityEdit.setText(chargeBill.totalPower.toString())
            costEdit.setText(chargeBill.totalPaid.toString())
            mileageEdit.setText(chargeBill.mileageNum.toString())
        }

        //有订单号就禁止修改
        timeEdit.setEnabled(this.chargeBill.orderNo.isNullOrEmpty())
        serviceNameEdit.setEnabled(this.chargeBill.orderNo.isNullOrEmpty())
        stationNameEdit.setEnabled(this.chargeBill.orderNo.isNullOrEmpty())
        electricityEdit.setEnabled(this.chargeBill.orderNo.isNullOrEmpty())
        // Mileage is not in this list, so it stays editable even for records that have an order
        // number.
        costEdit.setEnabled(this.chargeBill.orderNo.isNullOrEmpty())

        // Text color follows the same rule as the enabled state: dark for editable fields, grey
        // for locked ones.
        if (this.chargeBill.orderNo.isNullOrEmpty()) {
            val enableCor: Int = getContext().getResources().getColor(R.color.ry_color_333333_ff)
            timeEdit.setTextColor(enableCor)
            serviceNameEdit.setTextColor(enableCor)
            stationNameEdit.setTextColor(enableCor)
            electricityEdit.setTextColor(enableCor)
            costEdit.setTextColor(enableCor)
        } else {
            val disableCor: Int = context.getResources().getColor(R.color.ry_color_999999_ff)
            timeEdit.setTextColor(disableCor)
            serviceNameEdit.setTextColor(disableCor)
            stationNameEdit.setTextColor(disableCor)
            electricityEdit.setTextColor(disableCor)
            costEdit.setTextColor(disableCor)
        }

        // Calling this again while visible only refreshes the fields and lock state.
        if (isShowing) {
            return
        }
        show()
    }

    /**
     * 设置窗口
     */
    fun setupWindow() {
        val window = getWindow()
        if (!NullPointUtils.isEmpty(window)) {
            val layoutParams = window!!.getAttributes()
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.alpha = 1f
            layoutParams.gravity = Gravity.BOTTOM
            window.setAttributes(layoutParams)
        }
        // The window sits at the bottom at full width; touches outside are ignored while the back
        // key still cancels.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    /**
     * Called by the host after onPickTime to fill the time field; chargeBill is not updated until
     * confirm.
     */
    fun setTime(time: String){
        timeEdit.setText(time)
    }
}
