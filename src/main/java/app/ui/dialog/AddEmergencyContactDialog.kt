/*
 * Bottom-sheet dialog that prompts the user to add an emergency contact. showWithCallback stores a
 * ConfirmCallback, applies full-width bottom window attributes and shows the dialog. The close
 * icon then reports false to that callback, and the add button opens the contact-adding screen and
 * reports true; each button dismisses the dialog afterwards. The nested listener reads the
 * dialog's private callback field directly, so both buttons share the one stored callback.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import app.address.presenter.EmergencyContactPresenter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class AddEmergencyContactDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * Null until showWithCallback runs. A back press or an outside tap cancels the dialog without
     * reaching this callback.
     */
    private var confirmCallback: ConfirmCallback? = null

    init {
        setContentView(R.layout.ry_dialog_add_emergency_contact)

        // 关闭按钮
        findViewById<AppCompatImageView>(R.id.ry_iv_close).setOnClickListener {
            onCloseClick(it)
        }

        // 添加联系人按钮
        findViewById<Button>(R.id.ry_btn_add_contact).setOnClickListener(AddContactClickListener(context, this))
    }

    private fun onCloseClick(view: View) {
        confirmCallback?.onConfirm(false)
        dismiss()
    }

    /**
     * 显示dialog并设置回调
     */
    fun showWithCallback(confirmCallBack: ConfirmCallback) {
        // A second call while the dialog is visible returns here, so the callback from the first
        // call stays in effect.
        if (isShowing) {
            return
        }
        this.confirmCallback = confirmCallBack
        setupWindow()
        show()
    }

    /**
     * 设置Dialog的外观属性
     */
    private fun setupWindow() {
        val window: Window? = window
        if (!NullPointUtils.isEmpty(window)) {
            val layoutParams: WindowManager.LayoutParams = window!!.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.alpha = 1f
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    class AddContactClickListener(
        private val context: Context,
        private val dialog: AddEmergencyContactDialog
    ): ClickListener() {
        override fun onViewClick(v: View?) {
            // 跳转到添加联系人页面
            context.startActivity(EmergencyContactPresenter.launcher.createIntent(context, null))
            dialog.confirmCallback?.onConfirm(true)
            dialog.dismiss()
        }
    }

    /**
     * 选择回调接口
     */
    interface ConfirmCallback {
        /**
         * @param confirm true：添加联系人按钮 , false：关闭按钮
         */
        fun onConfirm(confirm: Boolean)
    }
}
