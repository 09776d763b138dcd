/*
 * Shows a centered, non-cancelable confirmation for a red envelope choice, sized to 90% of the
 * screen width. The constructor reads the display width and wires both buttons. showWithCallback
 * stores the listener, sizes the window and shows the dialog. Confirm calls the listener and then
 * dismisses, while cancel only dismisses.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

import app.mvp.listener.ClickListener

class RedEnvelopeConfirmDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    interface ConfirmCallback {
        fun onConfirm()
    }

    private val screenWidth: Int
    /**
     * Assigned by showWithCallback before show(), and read by the confirm button without a null
     * check.
     */
    private lateinit var mCallBack: ConfirmCallback

    init {
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        }
        screenWidth = metrics.widthPixels
        setContentView(R.layout.ry_dialog_select_red_envelope_confirm)

        findViewById<TextView>(R.id.ry_tv_cancel).setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                dismiss()
            }
        })

        findViewById<TextView>(R.id.ry_tv_confirm).setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // The callback runs before dismiss(), so it still sees the dialog showing.
                mCallBack.onConfirm()
                dismiss()
            }
        })
    }

    fun showWithCallback(callback: ConfirmCallback) {
        // While the dialog is already showing, the call is ignored and the earlier callback stays
        // in place.
        if (isShowing) return
        this.mCallBack = callback
        setWindowParams()
        show()
    }

    private fun setWindowParams() {
        val window = this.window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window?.attributes
            // For example, a screen 1080 px wide gives 972 px.
            params?.width = (screenWidth * 0.9).toInt()
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.alpha = 1.0f
            params?.gravity = Gravity.CENTER
            window?.attributes = params
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

}
