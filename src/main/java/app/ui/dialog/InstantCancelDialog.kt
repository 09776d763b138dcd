/*
 * Shows a centered confirmation dialog whose title, body and two buttons are all optional, and
 * reports the choice through InstantCancelListener. showContent is the single entry point: it
 * fills or hides views depending on which strings are empty, stores the listener, optionally
 * starts a countdown that keeps the confirm button disabled, then sizes and shows the window.
 * Close and cancel report onCancel and dismiss; confirm only reports onConfirm. The countdown
 * timer is shared state that dismiss cancels, so reopening or closing stops an old timer from
 * updating the button.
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
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class InstantCancelDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {
    private var closeIcon: ImageView
    private var lineView: View
    private var titleView: TextView
    private var contentView: TextView
    private var cancelView: TextView
    private var confirmView: TextView

    /**
     * Screen size is read once in init; setWindowSize scales the window from these values.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Holds the timer from the most recent showContent call that asked for a countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    private var listener: InstantCancelListener? = null

    interface InstantCancelListener {
        fun onConfirm()
        fun onCancel()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_instant_cancel_use_car)

        //获取屏幕宽高
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(getWindow())) {
            getWindow()!!.getWindowManager().getDefaultDisplay().getMetrics(metrics)
        }
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        closeIcon = findViewById(R.id.ry_iv_close)
        closeIcon.setOnClickListener { v: View -> onCloseClick(v) }

        lineView = findViewById(R.id.ry_view_line)
        titleView = findViewById(R.id.ry_tv_title)
        contentView = findViewById(R.id.ry_tv_content)
        cancelView = findViewById(R.id.ry_tv_cancel)
        cancelView.setOnClickListener { v: View -> onCancelClick(v) }
        confirmView = findViewById(R.id.ry_tv_confirm)
        confirmView.setOnClickListener { v: View -> onConfirmClick(v) }
    }

    /**
     * Close and cancel behave the same: notify onCancel, then dismiss.
     */
    private fun onCloseClick(view: View) {
        if (listener != null) {
            listener!!.onCancel()
        }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        if (listener != null) {
            listener!!.onCancel()
        }
        dismiss()
    }

    /**
     * Confirm leaves the dialog open; the listener decides when to dismiss.
     */
    private fun onConfirmClick(view: View){
        if (listener != null) {
            listener!!.onConfirm()
        }
    }

    /**
     * 设置窗口大小
     *
     * @param window
     */
    private fun setWindowSize(window: Window) {
        // Width is 80% of the screen, e.g. 864 px on a 1080 px wide display. Bodies longer than
        // six lines get a fixed half-screen height (960 px on a 1920 px tall display); shorter
        // ones wrap their content.
        val layoutParams = window.attributes
        layoutParams.width = (screenWidth * 0.8).toInt() //按屏幕宽度八成显示
        val contentLineCount = contentView.lineCount
        if (contentLineCount > 6) {
            layoutParams.height = (screenHeight * 0.5).toInt() //按屏幕高度的五成显示
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        layoutParams.alpha = 1f
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
    }


    /**
     * 关闭的时候取消正在计时的逻辑
     */
    override fun dismiss() {
        // Cancelling after super.dismiss keeps onTick from changing the button of a dialog that is
        // no longer shown.
        super.dismiss()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    fun showContent(
        title: String?,
        content: String?,
        cancel: String?,
        confirm: String?,
        htmlFormat: Boolean,
        listener: InstantCancelListener?,
        countDownMills: Long = 0,
        showClose: Boolean = false
    ) {
        closeIcon.visibility = if (showClose) View.VISIBLE else View.GONE
        // A null or empty title hides the title view; the same empty-means-hidden rule applies to
        // the body and both buttons below.
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (title != null) {
            titleView.text = title
        }
        contentView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (content != null) {
            if (htmlFormat) {
                // Bodies containing anchor tags go through HtmlLinkFormatter and get
                // LinkMovementMethod so the links respond to taps; other HTML is rendered with
                // Html.fromHtml, in compact mode where the API level allows it.
                if (content.contains("</a>")) {
                    //转换出超链接格式
                    val spannableStringBuilder = HtmlLinkFormatter.format(context, content)
                    contentView.text = spannableStringBuilder
                    contentView.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentView.text = Html.fromHtml(
                            content,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        contentView.text = Html.fromHtml(content)
                    }
                }
            } else {
                contentView.text = content
                // Plain text is centered horizontally; the HTML paths keep the view's own gravity.
                contentView.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        cancelView.visibility = if (cancel.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The divider is tied to the cancel button, so a confirm-only dialog shows no separator
        // line.
        lineView.visibility = if (cancel.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (cancel != null) {
            cancelView.text = cancel
        }
        confirmView.visibility = if (confirm.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (confirm != null) {
            confirmView.text = confirm
        }

        this.listener = listener

        // Dismissing first also cancels any countdown left from an earlier call before a new one
        // may start.
        if (isShowing) {
            dismiss()
        }

        // Confirm is reset to its enabled look each time, since an earlier countdown may have left
        // it disabled.
        confirmView.setTextColor(Color.parseColor("#1783DC"))
        confirmView.isEnabled = true

        // 添加倒计时
        if (countDownMills > 0) {
            // Ticks every 1000 ms over countDownMills; a value of 0 or less skips the countdown
            // entirely.
            countDownTimer = object : CountDownTimer(countDownMills, 1000) {
                //倒计时结束时调用
                override fun onFinish() {
                    // When time runs out, the original label, color and enabled state come back.
                    confirmView.text = confirm
                    confirmView.setTextColor(Color.parseColor("#1783DC"))
                    confirmView.isEnabled = true
                }

                //每隔一秒回调一次
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division rounds down, so 4300 ms remaining shows as 4 seconds.
                    val countdown =
                        (millisUntilFinished / 1000).toString()
                    confirmView.text = "$confirm （${countdown}秒） "
                    confirmView.setTextColor(Color.parseColor("#AAD2EF"))
                    confirmView.isEnabled = false
                }

            }
            countDownTimer!!.start()
        }

        setupWindow()
        show()
    }

    /**
     * 设置窗口
     */
    private fun setupWindow() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {

            // Posted so it runs after layout, when contentView.lineCount reflects the rendered
            // text; before layout the count is zero and the six-line check could never choose the
            // half-screen height.
            contentView.post { setWindowSize(window!!) }
        }

        // Outside touches are ignored too, which leaves the buttons as the only way to close.
        setCanceledOnTouchOutside(false)
        setCancelable(false) //点击返回按钮时不关闭对话框
    }
}
