/*
 * Shows a full-screen panel with HTML-rendered description text. It closes on a tap on its root
 * view, on an outside tap, or on the back key. All setup runs in the constructor, so display only
 * has to show the window.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class DescriptionDialog(context: Context, description: String) : Dialog(context, R.style.ry_dialog_style) {

    private fun dismissOnClick(dialog: DescriptionDialog, view: View) {
        dialog.dismiss()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_coupon_description)

        // 点击后关闭弹窗
        findViewById<View>(R.id.ry_ll_view).setOnClickListener {
            this.dismissOnClick(this, it)
        }

        // 设置描述文本
        val tvDescription = findViewById<TextView>(R.id.ry_tv_description)
        // Logs the full description string at error level before rendering it.
        RyLog.e("说明：：：" + description)
        // Uses the single-argument fromHtml, so tags such as <br> become line breaks.
        tvDescription.text = Html.fromHtml(description)
        applyWindowLayout()
    }


    /**
     * Dismisses first if the panel is already visible, then shows it again.
     */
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
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            params.alpha = 1.0f
            params.gravity = Gravity.TOP
            window.attributes = params
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
