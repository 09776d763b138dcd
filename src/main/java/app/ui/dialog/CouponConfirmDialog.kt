/*
 * Asks the user to confirm a coupon choice, showing a fixed title, a background image and four
 * fixed step texts. init reads the screen width and binds the views and button listeners.
 * showConfirm stores the callback, fills in the texts and shows a centred window. Cancel just
 * dismisses, while confirm calls the callback first and then dismisses.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.mvp.listener.ClickListener
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class CouponConfirmDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private val screenWidth: Int
    private lateinit var titleView: TextView
    private lateinit var imageView: AppCompatImageView
    private lateinit var topLeftText: TextView
    private lateinit var topRightText: TextView
    private lateinit var bottomLeftText: TextView
    private lateinit var bottomRightText: TextView
    /**
     * Declared lateinit, so showConfirm has to run before confirm is tapped, or reading this field
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: ConfirmCallback

    init {
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            val w = window
            val windowManager = w!!.windowManager
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        // Stays 0 when the window isn't available at construction.
        screenWidth = metrics.widthPixels
        setContentView(R.layout.ry_dialog_select_coupon_confirm)

        titleView = findViewById(R.id.ry_title)
        imageView = findViewById(R.id.ry_iv_img)
        topLeftText = findViewById(R.id.ry_tv_1_1)
        topRightText = findViewById(R.id.ry_tv_1_2)
        bottomLeftText = findViewById(R.id.ry_tv_2_1)
        bottomRightText = findViewById(R.id.ry_tv_2_2)

        findViewById<TextView>(R.id.ry_tv_cancel).setOnClickListener(object: ClickListener() {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })
        findViewById<TextView>(R.id.ry_tv_confirm).setOnClickListener(object: ClickListener() {
            override fun onViewClick(v: View) {
                callback.onConfirm()
                dismiss()
            }
        })
    }

    fun showConfirm(callback: ConfirmCallback) {
        // A second call while the dialog is visible is ignored, so the earlier callback stays in
        // place.
        if (isShowing) {
            return
        }
        this.callback = callback

        titleView.text = "确认选择 优惠卷 吗？"
        imageView.setImageResource(R.drawable.ry_select_coupon_confirm_bg)
        topLeftText.text = "到达目的地"
        topRightText.text = "点击 “扫码支付”"
        bottomLeftText.text = "扫描司机 “全能码”"
        bottomRightText.text = "付款享受立减优惠"

        applyWindowLayout()
        show()
    }

    fun applyWindowLayout() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            // Sets the width to 90% of the screen width (for example, 1080px gives 972px). Back
            // key and outside taps cannot close this dialog.
            params.width = (screenWidth * 0.9).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.alpha = 1.0f
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    interface ConfirmCallback {
        fun onConfirm()
    }
}
