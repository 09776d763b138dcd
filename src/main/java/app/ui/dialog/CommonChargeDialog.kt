/*
 * Shows a single-action charge prompt with a title, a body, one confirm button and a close icon.
 * The constructor inflates the layout, reads the display size and wires both clicks. Each
 * showSpannableContent or showContent call then fills the views, stores the listener, re-shows the
 * dialog and sizes the window. Close reports onCancel and dismisses, while confirm only reports
 * onConfirm and leaves the dialog open, so the listener has to dismiss it if needed. Back presses
 * and outside touches cannot close it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.link.HtmlLinkFormatter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class CommonChargeDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var confirmButton: Button
    private lateinit var closeButton: ImageView


    private var listener: ChargeListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_common_charge)
        // Display metrics are read once here; without a window they stay zero.
        val dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels

        closeButton = findViewById(R.id.ry_iv_close)
        closeButton.setOnClickListener {
            onCloseClick(it)
        }

        titleView = findViewById(R.id.ry_tv_title)
        contentView = findViewById(R.id.ry_tv_content)

        confirmButton = findViewById(R.id.ry_btn_confirm)
        confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    fun showSpannableContent(
        title: String?, content: SpannableString?,
        confirmText: String?, listener: ChargeListener?
    ) {
        // A null title leaves the earlier text in place, so a reused dialog keeps its old title,
        // and the title view is never hidden.
        if (title != null) {
            titleView.text = title
        }
        // Null or empty content hides the body view, but the text itself is only replaced when it
        // is non-null.
        contentView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (content != null) {
            contentView.text = content
        }

        if (confirmText != null) {
            confirmButton.text = confirmText
        }
        this.listener = listener
        // Dismissing first lets a dialog that is already visible be shown again with the new
        // content and window params.
        if (isShowing) {
            dismiss()
        }
        applyWindowParams()
        show()
    }

    fun showContent(
        title: String?, content: String?,
        confirmText: String?, isHtml: Boolean, listener: ChargeListener?
    ) {
        if (title != null) {
            titleView.text = title
        }
        contentView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (content != null) {
            if (isHtml) {
                // Content with an anchor end tag goes through HtmlLinkFormatter and gets
                // LinkMovementMethod so its links respond to taps. Other HTML uses Html.fromHtml,
                // with compact mode on API 24 and above and the legacy overload below that.
                if (content.contains("</a>")) {
                    contentView.text = HtmlLinkFormatter.format(context, content)
                    contentView.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentView.text =
                            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        contentView.text = Html.fromHtml(content)
                    }
                }
            } else {
                contentView.text = content
            }
        }
        if (confirmText != null) {
            confirmButton.text = confirmText
        }
        this.listener = listener
        if (isShowing) {
            dismiss()
        }
        applyWindowParams()
        show()
    }

    private fun applyWindowParams() {
        window?.let {
            val params = it.attributes
            // Width is 90% of the screen width, e.g. 1080 px gives 972 px, and the height wraps
            // the content.
            params.width = (screenWidth * 0.9).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1f
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    interface ChargeListener {
        fun onCancel()
        fun onConfirm()
    }
}
