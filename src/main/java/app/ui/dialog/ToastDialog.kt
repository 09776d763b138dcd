/*
 * Shows a fixed message in a full-width, content-height window centred on screen. Back key and
 * outside taps are disabled, so it stays until code dismisses it. display re-shows it if it is
 * already visible.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class ToastDialog(context: Context, content: String) : Dialog(context, R.style.ry_dialog_style) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_toast)

        // The text is set only once, in the constructor; a new message needs a new instance.
        val contentView = findViewById<TextView>(R.id.ry_tv_content)
        contentView.text = content

        applyWindowLayout()
    }

    fun display() {
        if (isShowing) {
            dismiss()
        }
        show()
    }

    fun applyWindowLayout() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT
            params.alpha = 1.0f
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
