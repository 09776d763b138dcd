/*
 * Shows a centred pop-up with a car's plate, model, remaining oil, hygiene and condition. The
 * constructor reads the screen width, inflates the layout, wires the confirm button to close the
 * dialog and sizes the window. bindCarInfo then fills and colours the fields and shows the dialog,
 * so it can be called again on the same instance to refresh it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.mvp.listener.ClickListener
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class CarConditionDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var plateNoText: TextView
    private var carModelText: TextView
    private var oilText: TextView
    private var hygieneText: TextView
    private var statusText: TextView

    /**
     * Width in pixels of the default display, read once in init. It stays 0 when the dialog has no
     * window, and in that case setupWindow skips sizing as well.
     */
    val screenWidth: Int

    init {
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            val win = window
            win!!.windowManager.defaultDisplay.getMetrics(metrics)
        }
        screenWidth = metrics.widthPixels
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_car_condition_info)
        plateNoText = findViewById(R.id.ry_tv_plate_no)
        carModelText = findViewById(R.id.ry_tv_car_model)
        oilText = findViewById(R.id.ry_tv_oil_remaining)
        hygieneText = findViewById(R.id.ry_tv_car_hygiene)
        statusText = findViewById(R.id.ry_tv_car_condition)
        findViewById<Button>(R.id.ry_btn_confirm).setOnClickListener(object :
            ClickListener() {
            override fun onViewClick(view: View?) {
                dismiss()
            }
        })
        setupWindow()
    }

    fun bindCarInfo(carInfo: GetAppOrderInfoResponse) {
        plateNoText.text = carInfo.plateNo
        carModelText.text = carInfo.taxiModelName
        oilText.text = "${carInfo.residualOilInt}%"
        hygieneText.text = carInfo.carHygieneStr
        statusText.text = carInfo.carStatusStr

        // Oil below 50 gets the ff4747 colour resource and anything else gets the 29E6AF one, so
        // 49 and 50 fall on opposite sides.
        if (carInfo.residualOilInt < 50) {
            oilText.setTextColor(context.resources.getColor(R.color.ry_color_ff4747_ff))
        } else {
            oilText.setTextColor(context.resources.getColor(R.color.ry_color_29E6AF_ff))
        }
        // Hygiene and status get the 29E6AF colour only for the code 1; any other code, including
        // 0, gets the ff4747 colour.
        if (carInfo.carHygiene == 1) {
            hygieneText.setTextColor(context.resources.getColor(R.color.ry_color_29E6AF_ff))
        } else {
            hygieneText.setTextColor(context.resources.getColor(R.color.ry_color_ff4747_ff))
        }
        if (carInfo.carStatus == 1) {
            statusText.setTextColor(context.resources.getColor(R.color.ry_color_29E6AF_ff))
        } else {
            statusText.setTextColor(context.resources.getColor(R.color.ry_color_ff4747_ff))
        }
        // An already visible dialog is dismissed and shown again, so the new values appear either
        // way.
        if (isShowing) {
            dismiss()
        }
        show()
    }

    fun setupWindow() {
        val win = window
        if (!NullPointUtils.isEmpty(win)) {
            val lp = win!!.attributes
            // The dialog takes 80 percent of the screen width, truncated to an int: a width of
            // 1080 pixels gives 864.
            lp.width = (screenWidth * 0.8).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f
            lp.gravity = Gravity.CENTER
            win.attributes = lp
        }
        // A tap outside the dialog or the back key closes it, the same as the confirm button.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }


}
