/*
 * Shows a centered, non-cancelable coupon prompt with cancel and confirm buttons, sized to 80% of
 * the screen width. The constructor inflates the layout, reads the display size once and wires
 * both buttons. showWithCallback stores the listener, applies the window size and shows the
 * dialog. Cancel dismisses it, while confirm only calls the stored callback and leaves the dialog
 * open.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class CouponDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private val screenWidth: Int
    private val screenHeight: Int
    private val cancelView: TextView
    private val confirmView: TextView
    private var callback: CouponCallback? = null

    init {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_coupon_no_select)
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        }
        // Captured once at construction and used by setWindowParams for the dialog width; for
        // example, a screen 1080 px wide gives 864 px.
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        cancelView = findViewById(R.id.ry_tv_cancel)
        cancelView.setOnClickListener { onCancelClick(it) }

        confirmView = findViewById(R.id.ry_tv_confirm)
        confirmView.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onConfirmClick(view: View?) {
        callback?.onConfirm()
    }

    /**
     * If the dialog is already on screen, it is dismissed and shown again. The new callback, which
     * may be null, replaces the previous one.
     */
    fun showWithCallback(callback: CouponCallback?) {
        this.callback = callback
        if (isShowing) {
            dismiss()
        }
        setWindowParams()
        show()
    }

    private fun setWindowParams() {
        val window = this.window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window?.attributes
            params?.width = (screenWidth * 0.8).toInt()
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.alpha = 1.0f
            params?.gravity = Gravity.CENTER
            window?.attributes = params
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    interface CouponCallback {
        fun onConfirm()
    }
}
