/*
 * Shows a centred payment notice that can't be cancelled and that only its confirm button closes.
 * The constructor inflates the layout, reads the screen width, wires the button and sizes the
 * window, and showDialog shows it again if it is already open.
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

class PaymentTipDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * 屏幕的宽度
     */
    var screenWidth: Int
    /** 我知道了按钮 */
    var confirmButton: TextView


    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_payment_tip)

        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(metrics)
        }
        // With no window the metrics stay at their defaults, making screenWidth 0 and the computed
        // window width 0 as well.
        screenWidth = metrics.widthPixels
        confirmButton = findViewById(R.id.ry_tv_know)

        confirmButton.setOnClickListener { view -> dismissDialog(this, view) }
        setupWindow()
    }

    /**
     * 显示支付提示窗口
     */
    fun showDialog() {
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /**
     * 设置窗口参数
     */
    fun setupWindow() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            // Width is 80% of the screen, truncated to an int, so a screen 1080 px wide gives 864
            // px.
            params.width = (screenWidth * 0.8).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1.0f
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        // Neither an outside tap nor the back key closes the dialog, which leaves confirmButton as
        // the way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    companion object {
        /**
         * The view argument goes unused; the dialog is simply dismissed.
         */
        private fun dismissDialog(dialog: PaymentTipDialog, view: View) {
            dialog.dismiss()
        }
    }

}
