/*
 * Lets a user set a new password, with a captcha check before the request is sent. onViewCreated
 * builds the captcha once. showPhoneVerify checks that the two entries match and meet the format
 * rule, stores the password in newPassword and opens the captcha. The captcha's onValidate
 * callback then calls submitPasswordChange, which encrypts newPassword and sends it with the
 * captcha token. So newPassword must be set before validate is called, and onDestroy releases the
 * captcha.
 */
package app.address.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.init.AppContext
import app.link.CryptoUtils
import app.main.presenter2.PermissionPresenter
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.StatusView
import app.mvp.presenter.ContentPresenter
import app.net.user.ResetPasswordCall
import app.ui.view.PhoneVerifyView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.ChangePasswordRequest
import com.draritra.taxi.ry_trip_customer.show.impl.user.ChangePasswordActivity
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class ChangePasswordPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<StatusView>(control, view), PhoneVerifyView {

    /**
     * Null until initCaptcha runs, so the safe calls make validate and destroy do nothing before
     * then.
     */
    var captcha: Captcha? = null
    /**
     * Carries the accepted password across the gap between showPhoneVerify and the asynchronous
     * captcha callback.
     */
    var newPassword: String = ""
    companion object launcher {

        fun createIntent(context: Context?): Intent {
            return Intent(context, ChangePasswordActivity::class.java)
        }
    }
    fun initCaptcha() {
        val id = "YOUR_CAPTCHA_ID"
        val builder = CaptchaConfiguration.Builder().captchaId(id).listener(object : CaptchaListener {
            override fun onCaptchaShow() {
                RyLog.i("验证码弹窗已显示")
            }

            override fun onClose(closeType: Captcha.CloseType?) {
                if (closeType == Captcha.CloseType.USER_CLOSE) {
                    ToastUtils.toast("用户关闭验证码")
                } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                    RyLog.i("校验通过，流程自动关闭")
                } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                    RyLog.i("loading关闭显示验证码弹窗")
                }
            }

            override fun onError(errorCode: Int, msg: String?) {
                RyLog.e("验证出错，错误码:${errorCode} 错误信息:${msg}")
            }

            override fun onValidate(
                result: String?,
                validate: String?,
                message: String?,
                isValidate: String?,
                isClient: String?
            ) {
                RyLog.i("验证成功: 结果${result} 校验码${validate} 错误信息:${message}")
                // Only a result of exactly "true" with a non-null token leads to submission; any
                // other outcome is only logged.
                if (result != null && "true" == result && validate != null) {
                    submitPasswordChange(validate)
                }
            }

        })
        // The captcha's debug mode is switched on whenever AppContext.isAgreed() returns true.
        if (AppContext.isAgreed()) {
            builder.debug(true)
        }
        // 禁止点击弹窗外部关闭验证码
        builder.touchOutsideDisappear(false)
        // The shared instance is configured here with this presenter's context and listener.
        captcha = Captcha.getInstance()
        captcha?.init(builder.build(getContext()))
    }


    /**
     * Requires 12 to 30 characters with at least one lowercase letter, one uppercase letter, one
     * digit and one of the listed symbols. For example, "Abcdefgh123!" (12 characters) passes,
     * while "abcdefgh123!" fails because it has no uppercase letter.
     */
    fun isPasswordValid(password: String): Boolean {
        val regex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#\$%^&*()\\-_=+\\[\\]{}<>?\\\\|;:'\",./]).{12,30}\$".toRegex()
        return regex.matches(password)
    }
    fun submitPasswordChange(captchaCode: String) {
        val request = ChangePasswordRequest()
        // The stored password goes through CryptoUtils.desEncrypt together with the current user's
        // id before it is sent, so the plain text is never put into the request.
        val newPwd = CryptoUtils.desEncrypt(newPassword, status.userResponse.userId)
        request.NewPassword = newPwd
        request.NECaptchaValidate = captchaCode
        val protocol = ResetPasswordCall()
        val callback = object : RequestCallback<BaseJsonResponseCmd<*>>() {

            // On success, the server's remark is shown, the PermissionPresenter screen is opened
            // and this screen is closed.
            override fun onSuccess(data: BaseJsonResponseCmd<*>) {
                ToastUtils.toastInCenter(data.remark)
                getContext().startActivity(PermissionPresenter.createIntent(getContext()))
                finish2()
            }

        }
        protocol.request(request, callback)
    }
    override fun onViewCreated(savedInstanceState: Bundle?, root: View) {
        super.onViewCreated(savedInstanceState, root)
        initCaptcha()
    }

    override fun onDestroy() {
        super.onDestroy()
        captcha?.destroy()
    }
    override fun showPhoneVerify(password: String?, passwordConfirm: String?) {
        // Inside the else branches, isNullOrEmpty lets password be used as non-null. A null
        // confirmation never equals a non-empty password, so it ends up at the first toast.
        if (password.isNullOrEmpty() || password != passwordConfirm) {
            ToastUtils.toast("密码不能为空，或密码不一致")
        } else if (!isPasswordValid(password)) {
            ToastUtils.toast("请输入符合格式要求的密码")
        } else {
            newPassword = password
            // Nothing is sent here; submission happens only after the captcha reports success in
            // onValidate.
            captcha?.validate()
        }
    }

}
