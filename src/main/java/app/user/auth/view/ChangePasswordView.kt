/*
 * Shows the change-password screen, with two password inputs and a confirm button. Each input has
 * an eye icon that switches it between plain and masked text. Two boolean flags hold the display
 * state, one per field, and applyPasswordVisibility reads and flips them, so the two icons toggle
 * independently. The confirm button sends the trimmed text of both inputs to a
 * ChangePasswordPresenter. The title bar hides its left icon on this screen.
 */
package app.user.auth.view

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.address.presenter.ChangePasswordPresenter
import app.mvp.context.ActivityContext
import app.mvp.contract.StatusView
import app.mvp.listener.ClickListener
import app.ui.view.PhoneVerifyView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityChangePasswordBinding
import com.briroria.ruyueuser.R

class ChangePasswordView(control: ActivityContext, binding: RyUserActivityChangePasswordBinding)
    : TitleView<PhoneVerifyView>(control), StatusView {
    private var binding: RyUserActivityChangePasswordBinding

    /**
     * Both flags start false. While a flag is false, the next tap on that eye shows plain text and
     * sets the flag to true. While it is true, the next tap masks the text and sets it back to
     * false.
     */
    private var newPasswordHidden = false
    private var repeatPasswordHidden = false

    init {
        this.binding = binding
    }

    override fun createView(): ChangePasswordPresenter {
        return ChangePasswordPresenter(hostControl, this)
    }

    override fun initView(root: View) {
        super.initView(root)
        getTopTitle().setTitle("修改密码")
        getTopTitle().setLeftIvVisible(false)

        // Each eye icon toggles the field beside it; isRepeat selects which flag is read
        // and flipped.
        binding.ryIvNewPasswordEye.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                applyPasswordVisibility(false, binding.ryEdtNewPassword.editText, binding.ryIvNewPasswordEye)
            }
        })
        binding.ryIvRepeatPasswordEye.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                applyPasswordVisibility(true, binding.ryEdtRepeatPassword.editText, binding.ryIvRepeatPasswordEye)
            }
        })

        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // This view does not compare the two passwords or check their length; both trimmed
                // strings go straight to the presenter.
                presenter.showPhoneVerify(binding.ryEdtNewPassword.getText().toString().trim(), binding.ryEdtRepeatPassword.getText().toString().trim())
            }
        })
    }

    /**
     * 切换密码明文/密文显示
     * isRepeat true=切换重复密码框，false=切换新密码框
     * targetView 需要切换的密码框对应的EditText
     * toggleIcon 对应密码眼图标ImageView
     */
    private fun applyPasswordVisibility(isRepeat: Boolean, targetView: EditText, toggleIcon: ImageView) {
        // Reads the current flag of the chosen field. From the initial false state, the else
        // branch below runs first.
        val currentlyHidden = if (isRepeat) repeatPasswordHidden else newPasswordHidden
        if (currentlyHidden) {
            // 切换为密文显示
            targetView.transformationMethod = PasswordTransformationMethod.getInstance()
            toggleIcon.setImageResource(R.drawable.ry_user_ic_password_invisible)
        } else {
            // 切换为明文显示
            targetView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            toggleIcon.setImageResource(R.drawable.ry_user_ic_password_visible)
        }
        // Stores the negation of the value just read, so repeated taps on the same icon alternate
        // false, true, false. The other field's flag is left unchanged.
        if(isRepeat)
            repeatPasswordHidden = !currentlyHidden
        else
            newPasswordHidden = !currentlyHidden

        // 光标移到末尾
        val length = targetView.text?.length ?: 0
        // If the text is null, the length falls back to 0 and the cursor is placed at position 0.
        targetView.setSelection(length)
    }

}
