/*
 * General notice dialog with a title, a body and up to two buttons. The constructor binds the
 * views and records the screen size. showWithContent then fills or hides each part, stores a
 * NotifyCallback and shows the dialog, re-showing it if it is already visible. Window sizing is
 * posted to the content view, so it runs after show() attaches the layout. Each button click
 * reports to the stored callback and then dismisses; back press and outside taps are disabled.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.link.HtmlLinkFormatter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * 通用告知弹窗
 */
class NotifyInfoDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var titleView: TextView
    private var contentView: TextView
    private var cancelView: TextView
    private var confirmView: TextView
    private var divider: View

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private var callback: NotifyCallback? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_notify_info)

        // 获取屏幕尺寸
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(metrics)
        }
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        // 初始化视图
        divider = findViewById(R.id.ry_view_line)
        titleView = findViewById(R.id.ry_tv_title)
        contentView = findViewById(R.id.ry_tv_content)
        cancelView = findViewById(R.id.ry_tv_cancel)
        cancelView.setOnClickListener { cancelClick -> onCancelClick(cancelClick) }
        confirmView = findViewById(R.id.ry_tv_confirm)
        confirmView.setOnClickListener { confirmClick -> onConfirmClick(confirmClick) }
    }

    /**
     * - 显示内容/文本
     */
    fun showWithContent(
        title: String?,
        content: String?,
        cancelBtn: String?,
        confirmBtn: String?,
        isHtml : Boolean,
        callback: NotifyCallback?
    ) {
        // 标题
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null argument leaves the previous text in place, but the view is hidden anyway. An
        // empty string is assigned and also hidden.
        if (title != null) {
            titleView.text = title
        }

        // 内容
        contentView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (content != null) {
            if (isHtml) {
                // 可点击标签判断
                if (content.contains("</a>")) {
                    val span = HtmlLinkFormatter.format(context, content)
                    contentView.text = span
                    contentView.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        contentView.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        @Suppress("DEPRECATION")
                        contentView.text = Html.fromHtml(content)
                    }
                }
            } else {
                contentView.text = content
            }
        }

        // 取消按钮
        cancelView.visibility = if (cancelBtn.isNullOrEmpty()) View.GONE else View.VISIBLE
        // This handles the single-button case. When only the cancel label has non-blank text, it
        // takes the primary color; with both labels, or with neither, it uses the neutral color.
        if (!cancelBtn.isNullOrBlank() && confirmBtn.isNullOrBlank()){
            cancelView.setTextColor(ContextCompat.getColor(context, R.color.ry_primary_color))
        } else {
            cancelView.setTextColor(ContextCompat.getColor(context, R.color.ry_color_333333_ff))
        }
        //按钮间的分割线
        divider.visibility = if (confirmBtn.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (cancelBtn != null) {
            cancelView.setText(cancelBtn)
        }

        // 确认按钮
        confirmView.visibility = if (confirmBtn.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (confirmBtn != null) {
            confirmView.setText(confirmBtn)
        }

        //回调
        this.callback = callback;

        // 如果当前弹窗已显示，先关闭
        if (isShowing) {
            dismiss()
        }

        setupWindow()
        show()
    }

    /**
     * 设置Dialog的外观属性
     */
    private fun setupWindow() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            // 延迟设置窗口大小
            contentView.post {
                applyWindowSize(window!!)
            }
        }

        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * 应用窗口大小设置
     */
    private fun applyWindowSize(window: Window) {
        val layoutParams = window.attributes

        // 设置宽度为屏幕宽度的80%，高度为自适应
        layoutParams.width = (screenWidth * 0.8).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.alpha = 1f
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
    }

    /**
     * 确认按钮点击处理
     */
    private fun onConfirmClick(view: View) {
        // The callback is optional; with none set, either button only dismisses the dialog.
        callback?.onConfirm()
        dismiss()
    }

    /**
     * 取消按钮点击处理
     */
    private fun onCancelClick(view: View) {
        callback?.onCancel()
        dismiss()
    }


    interface NotifyCallback {
        //确认
        fun onConfirm()
        //取消
        fun onCancel()
    }
}
