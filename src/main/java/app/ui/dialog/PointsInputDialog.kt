/*
 * Asks for a number of points to charge in a centered, non-cancelable dialog, with a hint line
 * built from a PrepayNoticeResponse. showPointsInput fills in the hint and the field, stores the
 * listener, sizes the window and shows it, then half a second later focuses the field and raises
 * the soft keyboard. Confirm forwards the raw text to the listener and leaves the dialog open;
 * only the close icon dismisses it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PrepayNoticeResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class PointsInputDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private lateinit var closeButton: ImageView
    private lateinit var contentView: TextView
    private lateinit var confirmButton: Button
    private lateinit var pointsInput: EditText

    private var screenWidth = 0
    /**
     * Nullable and replaced on each show; while it is null, confirm has no effect.
     */
    private var listener : PointsConfirmListener? = null

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_input_charge_points)
        val dm = DisplayMetrics()
        val window : Window? = window
        if(!NullPointUtils.isEmpty(window)){
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        // The window is sized only later, in setWindow during each show, from this width; it stays
        // 0 if the window was null.
        screenWidth = dm.widthPixels
        closeButton = findViewById(R.id.ry_iv_close)
        closeButton.setOnClickListener(::onCloseClick)
        contentView = findViewById(R.id.ry_tv_content)
        confirmButton = findViewById(R.id.ry_btn_confirm)
        pointsInput = findViewById(R.id.ry_edt_points)
        confirmButton.setOnClickListener(::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm(pointsInput.text.toString())
    }

    private fun focusInput() {
        pointsInput.requestFocus()
        // Places the cursor after the pre-filled text so that typing appends to it.
        pointsInput.setSelection(pointsInput.text.length)
        showKeyboard(pointsInput)
    }

    fun showPointsInput(points: String, info: PrepayNoticeResponse, listener: PointsConfirmListener?) {
        // Puts startAmount and currentDefStartAmount from the response into a fixed sentence.
        contentView.text = "${info.startAmount}积分起充，建议输入${info.currentDefStartAmount}积分！"
        pointsInput.setText(points)
        this.listener = listener
        if(isShowing) {
            dismiss()
        }
        setWindow()
        show()
        // Give the dialog time to appear before requesting focus and the keyboard
        Handler().postDelayed({
            focusInput()
        }, 500)
    }

    private fun setWindow() {
        val window : Window? = window
        if(window != null){
            val p : WindowManager.LayoutParams = window.attributes
            // The width is 90% of the screen, for example 972 px on a 1080 px display.
            p.width = (screenWidth * 0.9).toInt()
            p.height = WindowManager.LayoutParams.WRAP_CONTENT
            p.alpha = 1.0f
            p.gravity = Gravity.CENTER
            window.attributes = p
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun showKeyboard(text: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks the input method to show without forcing it, so the system may
        // decline.
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
    }

    interface PointsConfirmListener {
        fun onConfirm(points: String)
    }
}
