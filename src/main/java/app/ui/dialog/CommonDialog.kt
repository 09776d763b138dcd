/*
 * Shows a general prompt with an optional title, body, cancel button, confirm button and close
 * icon. The constructor inflates the layout, reads the display size and wires the clicks.
 * showContent then sets each part's visibility and text, stores the listener, can start a
 * countdown that keeps confirm disabled, and shows the dialog. Cancel and close both report
 * onCancel and dismiss, while confirm only reports onConfirm. Sizing runs after the content view
 * is laid out, so the window height can be capped from the measured text, and the overridden
 * dismiss stops any running countdown.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.link.HtmlLinkFormatter
import com.briroria.ruyueuser.R

class CommonDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private lateinit var dividerView: View
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var cancelButton: TextView
    private lateinit var confirmButton: TextView
    private lateinit var closeButton: ImageView

    private var listener: CommonDialogListener? = null
    private var timer: CountDownTimer? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_common)
        val dm = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels

        closeButton = findViewById(R.id.ry_iv_close)
        closeButton.setOnClickListener {
            onCloseClick(it)
        }

        dividerView = findViewById(R.id.ry_view_line)
        titleView = findViewById(R.id.ry_tv_title)
        contentView = findViewById(R.id.ry_tv_content)
        cancelButton = findViewById(R.id.ry_tv_cancel)
        cancelButton.setOnClickListener {
            onCancelClick(it)
        }

        confirmButton = findViewById(R.id.ry_tv_confirm)
        confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    /**
     * Cancelling the timer here stops onTick and onFinish from changing the button after the
     * dialog is gone. This includes the dismiss that runs before a re-show.
     */
    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
    }

    fun showContent(
        title: String?, content: String?,
        cancelText: String?, confirmText: String?, isHtml: Boolean, listener: CommonDialogListener?, updateDuration: Long = 0L, showCloseButton : Boolean = false
    ) {
        if(showCloseButton) {
            closeButton.visibility = View.VISIBLE
        } else {
            closeButton.visibility = View.GONE
        }

        // Null or empty title hides the title view; the text is only replaced when non-null.
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (title != null) {
            titleView.text = title
        }

        contentView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (content != null) {
            if (isHtml) {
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
                // Only plain text is centred horizontally; the HTML paths leave the view's gravity
                // as it was.
                contentView.gravity = Gravity.CENTER_HORIZONTAL
            }
        }

        cancelButton.visibility = if (cancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The divider is shown and hidden with the cancel button, so a confirm-only dialog shows
        // no separator.
        dividerView.visibility = if (cancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (cancelText != null) {
            cancelButton.text = cancelText
        }

        confirmButton.visibility = if (confirmText.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (confirmText != null) {
            confirmButton.text = confirmText
        }

        this.listener = listener
        if (isShowing) {
            dismiss()
        }
        // With updateDuration 5000, onTick runs about once a second and shows the remaining whole
        // seconds by integer division, so 3999 ms left reads as 3, with confirm disabled. onFinish
        // restores the plain confirm text, switches to another color and enables the button.
        if (updateDuration > 0L) {
            // 弹窗后，确定按钮禁止点击，倒计时结束后才可以点击
            timer = object : CountDownTimer(updateDuration, 1000) {
                override fun onFinish() {
                    confirmButton.text = confirmText
                    confirmButton.setTextColor(Color.parseColor("#1783DC"))
                    confirmButton.isEnabled = true
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    val prc = (millisUntilFinished / 1000).toString()
                    confirmButton.text = "${confirmText} （${prc}秒） "
                    confirmButton.setTextColor(Color.parseColor("#AAD2EF"))
                    confirmButton.isEnabled = false
                }
            }
            timer!!.start()
        }
        applyWindowParams()
        show()
    }

    private fun applyWindowParams() {
        window?.also {
            // Posting to contentView defers sizing until the view has been laid out, so
            // contentView.height can reflect the rendered text.
            contentView.post {
                applyCenterLayout(it)
            }
        }
        // Back presses and outside touches are ignored, so the dialog closes only through cancel,
        // close or the caller.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun applyCenterLayout(window: Window) {
        // Width is 80% of the screen and the height cap is 60%. On a 1080x2340 screen the window
        // is 864 px wide; if the content view is taller than 1404 px the window is fixed at 1404
        // px, otherwise it wraps its content.
        val maxHeight = (screenHeight * 0.6).toInt()
        val params = window.attributes
        params.width = (screenWidth * 0.8).toInt()
        params.height = if (contentView.height > maxHeight) maxHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        params.alpha = 1f
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.ry_dialog_center_anim
        window.attributes = params
    }

    interface CommonDialogListener {
        fun onCancel()
        fun onConfirm()
    }
}
