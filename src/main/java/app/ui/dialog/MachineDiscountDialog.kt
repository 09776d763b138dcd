/*
 * Centered promotional dialog that back press and outside taps cannot dismiss; only its image or
 * its cancel button closes it. The constructor reads the screen width once and runs setupWindow
 * straight after, so the window is sized before any caller shows it. A caller-supplied lambda, set
 * through setClickListener, runs only when the image is tapped.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class MachineDiscountDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var clickListener: ((View) -> Unit)? = null
    private var screenWidth: Int = 0

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_machine_discount)

        // 获取屏幕宽度
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(metrics)
        }
        screenWidth = metrics.widthPixels

        // 注册点击事件
        val imageView = findViewById<AppCompatImageView>(R.id.ry_iv_sending_machine_dialog)
        val cancelBtn = findViewById<AppCompatImageView>(R.id.ry_btn_sending_machine_dialog_cancel)
        imageView.setOnClickListener {
            onIconClick(it)
        }
        cancelBtn.setOnClickListener {
            onCancelClick(it)
        }
        setupWindow()
    }

    /**
     * Invokes the listener, if one was set, with the tapped image view before dismissing. Without
     * a listener, the tap only closes the dialog.
     */
    private fun onIconClick(view: View) {
        clickListener?.invoke(view)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    fun setClickListener(clickListener: ((View) -> Unit)) {
        this.clickListener = clickListener
    }

    /**
     * 设置Dialog的外观属性
     */
    private fun setupWindow() {
        val window: Window? = window
        if (!NullPointUtils.isEmpty(window)) {
            val layoutParams: WindowManager.LayoutParams = window!!.attributes
            // 使用屏幕80%的宽
            layoutParams.width = (screenWidth * 0.8).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.alpha = 1f
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
