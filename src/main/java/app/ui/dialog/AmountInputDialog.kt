/*
 * Collects an amount in a centered, non-cancelable dialog and hands the typed text to a
 * caller-supplied AmountInputCallback. showWithAmount pre-fills the field and stores the callback
 * before showing. Confirming passes the text to that callback without closing the dialog, so the
 * caller decides when to dismiss, while the cancel button only dismisses.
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
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class AmountInputDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * Replaced on each showWithAmount call; confirm does nothing until one has been set.
     */
    private var callback: AmountInputCallback? = null
    private var amountInput: EditText

    private var screenWidth = 0

    init {
        val dm = DisplayMetrics()
        val window : Window? = window
        if(!NullPointUtils.isEmpty(window)){
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        // Stays 0 if the window is null, which would give a zero-width dialog.
        screenWidth = dm.widthPixels
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_input_count)
        amountInput = findViewById(R.id.ry_edt_text)
        findViewById<View>(R.id.ry_btn_cancel).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        findViewById<View>(R.id.ry_btn_confirm).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // An empty input is reported as "0"
                callback?.onConfirm(if(amountInput.text.toString().isEmpty()) "0" else amountInput.text.toString())
            }
        })
        setWindow()
    }

    fun showWithAmount(text: String, callback: AmountInputCallback) {
        amountInput.setText(text)
        this.callback = callback
        // When the dialog is already visible, only the text and callback are refreshed and it is
        // not shown again.
        if(isShowing) {
            return
        }
        show()
    }

    private fun setWindow() {
        val window : Window? = window
        if(!NullPointUtils.isEmpty(window)){
            val p : WindowManager.LayoutParams = window!!.attributes
            p.width = (screenWidth * 0.8).toInt()
            // Width is 80% of the screen, for example 864 px on a 1080 px display, and the height
            // follows the content.
            p.height = WindowManager.LayoutParams.WRAP_CONTENT
            p.alpha = 1.0f
            p.gravity = Gravity.CENTER
            window.attributes = p
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    interface AmountInputCallback {
        fun onConfirm(amount: String)
    }
}
