/*
 * Shows a reusable confirm dialog with an optional title, a plain or HTML body, cancel and confirm
 * buttons, a close icon and an optional countdown. Views and click listeners are bound once in
 * init. Each showDialog call refills the views, stores a new callback, restarts the timer and
 * shows the window. Close and cancel both report onCancel and then dismiss, while confirm only
 * reports onConfirm and leaves dismissing to the callback. When the countdown ends it fires
 * onConfirm itself, and the dismiss override stops the timer.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.link.HtmlLinkFormatter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class CommonDialog2(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * Read once in init from the window's display. If the window is missing, both values stay 0.
     */
    private var screenWidth: Int
    private var screenHeight: Int
    private lateinit var closeButton: ImageView
    private lateinit var divider: View
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var cancelButton: TextView
    private lateinit var confirmButton: TextView
    /**
     * Replaced on every showDialog call. The listeners read this field at click time, so they
     * always reach the latest callback.
     */
    private var callback: Callback2? = null
    private var timer: CountDownTimer? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_common)

        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            val w = window
            val manager = w!!.windowManager
            manager.defaultDisplay.getMetrics(metrics)
        }
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        closeButton = findViewById(R.id.ry_iv_close)
        closeButton.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }

        divider = findViewById(R.id.ry_view_line)
        titleView = findViewById(R.id.ry_tv_title)
        contentView = findViewById(R.id.ry_tv_content)

        cancelButton = findViewById(R.id.ry_tv_cancel)
        cancelButton.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }
        confirmButton = findViewById(R.id.ry_tv_confirm)
        confirmButton.setOnClickListener {
            callback?.onConfirm()
        }
    }

    fun showDialog(
        title: String?, content: String?, cancelText: String?, confirmText: String?, isHtml: Boolean,
        callback: Callback2?, countdownMillis: Long, showClose: Boolean
    ) {
        closeButton.visibility = if (showClose) View.VISIBLE else View.GONE

        // A null or empty value hides the view. Text is set for any non-null value, so an empty
        // string is still written into the hidden view.
        titleView.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (title != null) {
            titleView.text = title
        }

        contentView.visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (content != null) {
            if (isHtml) {
                // Content containing anchor tags goes through HtmlLinkFormatter and gets
                // LinkMovementMethod so its links can be tapped. Other HTML uses the flags form of
                // Html.fromHtml on API 24 and up, and the single-argument form below that.
                if (content.contains("</a>")) {
                    val format = HtmlLinkFormatter.format(context, content)
                    contentView.text = format
                    contentView.movementMethod = LinkMovementMethod.getInstance()
                } else if (Build.VERSION.SDK_INT >= 24) {
                    contentView.text =
                        Html.fromHtml(
                            content,
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV)
                } else {
                    contentView.text = Html.fromHtml(content)
                }
            } else {
                contentView.text = content
                // Only plain text is centred horizontally; HTML keeps the layout's gravity.
                contentView.gravity = Gravity.CENTER_HORIZONTAL
            }
        }

        cancelButton.visibility = if (!cancelText.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The divider follows the cancel button, so when there is no cancel text there is no
        // separator beside confirm.
        divider.visibility = if (!cancelText.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (cancelText != null) {
            cancelButton.text = cancelText
        }

        confirmButton.visibility = if (!confirmText.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (confirmText != null) {
            confirmButton.text = confirmText
        }

        // A visible dialog is closed first, which also cancels the old timer through the dismiss
        // override before the new one is created.
        if (isShowing) {
            dismiss()
        }
        timer?.cancel()
        this.callback = callback

        if (countdownMillis > 0) {
            // Ticks once per second and shows the whole seconds left; for example, 4987ms
            // remaining shows 4 through integer division. onFinish restores the plain label and
            // confirms for the user without dismissing.
            timer = object : CountDownTimer(countdownMillis, 1000L) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = (millisUntilFinished / 1000).toString()
                    confirmButton.text = "$confirmText （${seconds}秒） "
                }

                override fun onFinish() {
                    confirmButton.text = confirmText
                    this@CommonDialog2.callback?.onConfirm()
                }
            }
            timer?.start()
        }

        applyWindowLayout()
        show()
    }

    fun applyWindowLayout() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            // The size change is posted to the content view so it runs after the view has been
            // attached and laid out. Back key and outside taps are disabled, so the user has to
            // use a button.
            contentView.post { adjustWindow(window!!, this) }
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
    }

    private fun adjustWindow(window: Window, dialog: CommonDialog2) {
        val params = window.attributes
        // Sets the width to 80% of the stored screen width (for example, 1080px gives 864px), with
        // the height following the content.
        params.width = (dialog.screenWidth * 0.8).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.alpha = 1.0f
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    interface Callback2 {
        fun onConfirm()
        fun onCancel()
    }
}
