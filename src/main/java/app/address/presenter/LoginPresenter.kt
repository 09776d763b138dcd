/*
 * Drives a phone-and-SMS-code login screen: it checks the typed phone, runs a captcha before
 * asking the server for a code, counts down the resend wait, then logs in with two network
 * requests and leaves for the next screen. The view calls in through the TripView methods:
 * showTripFare records the phone, showTripEmpty starts the captcha whose success calls getVerCode,
 * and showTripDetail logs in once the agreement is accepted. phoneCheckMsg is shared state:
 * finished marks a valid phone, url holds it, and timestamp holds the seconds left, ticked by
 * handler messages.
 */
package app.address.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.common.ui.LocationManager
import app.init.AppContext
import app.link.Analytics
import app.link.DisplayUtils
import app.main.presenter2.PermissionPresenter
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.net.callback.ResponseCallback
import app.net.user.CurrentUserCheckCall
import app.net.user.LoginWithVercodeCall
import app.ui.dialog.CommonDialog
import app.ui.view.AgreementView
import app.ui.view.TripView
import app.web.state.PageState
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetVerificationCodeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.LoginForAppRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.LoginWithVerCodeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.AgreementListMsgResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.LoginForAppResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.LoginWithVerCodeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.GetVerCodeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.LoginForAppProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.user.LoginActivity
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.io.SerializeUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

/**
 * 登陆P
 */
class LoginPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    BasePresenter<AgreementView?>(control, view), TripView {
    /**
     * Set from the view's checkbox through setTripRefreshing or by confirming the agreement
     * dialog; while false, showTripDetail asks first instead of logging in.
     */
    private var agreementAccepted = false
    /**
     * Result of the first login request; LoginVerifyCallback reads it to copy its tokens into the
     * stored user, so it is set before the second request is sent.
     */
    private var loginResponse: LoginForAppResponse? = null
    /**
     * Created in initCaptcha and destroyed both when leaving for the next screen and in onDestroy,
     * after which it is null and the safe calls skip it.
     */
    private var captcha: Captcha? = null
    private val phoneCheckMsg = PageState()

    /**
     * This default instance stays in place when the stored agreement data cannot be read.
     */
    private var agreementList = AgreementListMsgResponse()

    override fun onViewCreated(savedInstanceState: Bundle?, root: View) {
        super.onViewCreated(savedInstanceState, root)

        // Draws the starting state of the code button before any phone has been typed.
        updateCountdown(false)

        // 已登录则直接进入下一步，否则清除本地用户信息
        if (repository.getUserStore().isLoggedIn()) {
            navigateToNextStep()
        } else {
            repository.getUserStore().clearUserWrapper()
        }

        try {
            // Any failure here, from a non-string value to a failed cast, is caught so the default
            // agreement list stays in place.
            val `object`: Any = AppContext.getPreferences().get(R.string.ry_sp_agreement, "")!!
            agreementList = SerializeUtils.antiSerialize<Any>(`object` as String) as AgreementListMsgResponse
        } catch (e: Exception) {
            // 读取失败时沿用默认的协议信息
        }

        view2!!.showAgreementList(agreementList)


        initCaptcha()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending countdown tick so the handler does not touch the view after the
        // presenter is gone.
        handler.removeMessages(1)
        captcha?.destroy()
        captcha = null
    }

    /**
     * The callback runs on the main looper so ticks can update the view; message 1 is the
     * one-second countdown tick, and returning false lets the Handler's own handleMessage run as
     * well.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            1 -> updateCountdown(true)
        }

        false
    })

    private fun updateLoginButton(verCode: String?) {
        // Example: a valid phone with code "123456" (length 6) passes true; a five-digit code or
        // an invalid phone passes false.
        if (phoneCheckMsg.finished && verCode != null && verCode.length == 6) {
            view2!!.setAgreementChecked(true)
        } else {
            view2!!.setAgreementChecked(false)
        }
    }

    private fun updateCountdown(tick: Boolean) {
        // Countdown over and phone valid: the hint is shown enabled and no further tick is
        // scheduled, which ends the loop.
        if (phoneCheckMsg.finished && phoneCheckMsg.timestamp == 0L) {
            view2!!.showAgreementResult(true, activityContext.getString(R.string.ry_user_get_ver_code_hint))
            return
        }

        if (phoneCheckMsg.timestamp == 0L) {
            view2!!.showAgreementResult(false, activityContext.getString(R.string.ry_user_get_ver_code_hint))
        } else if (tick) {
            phoneCheckMsg.timestamp--
            view2!!.showAgreementResult(false, phoneCheckMsg.timestamp.toString())

            // Removing first keeps at most one tick queued, even when a new countdown starts while
            // an old tick is pending.
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    private fun attemptLogin(phone: String, verCode: String) {
        // First of two login steps: it sends phone, SMS code and the current location, and the
        // token it returns feeds the second step in onSuccess.
        val p = LoginForAppProtocol()
        val req = LoginForAppRequest()
        val info = LocationManager.INSTANCE.locationInfo
        req.city = info.cityName
        req.lat = info.latitude
        req.lng = info.longitude
        req.phone = phone
        req.deviceId = phone
        req.smsCode = verCode
        p.request(req, object :
            ResponseCallback<BaseJsonResponse<LoginForAppResponse>>() {
            override fun onBegin() {
                super.onBegin()
                // The loading dialog stays up across both requests; it is hidden here on error or
                // by LoginVerifyCallback after the second step.
                view2!!.showLoading(false)
            }

            override fun onError(errorMsg: ErrorMsg) {
                super.onError(errorMsg)

                view2!!.hideLoading()
            }

            override fun onSuccess(response: BaseJsonResponse<LoginForAppResponse>) {
                loginResponse = response.result
                val loginParams = LoginWithVerCodeRequest()
                loginParams.userId = phone
                loginParams.userToken = loginResponse?.token
                loginParams.vercode = verCode

                val getLoginState = LoginWithVercodeCall()
                getLoginState.setUserId(phone)
                // The second step uses the phone as user id plus the first step's token;
                // LoginVerifyCallback finishes the login.
                getLoginState.request(loginParams, LoginVerifyCallback(this@LoginPresenter))
            }
        })
    }

    override fun showTripStatus(verCode: String) {
        updateLoginButton(verCode)
    }

    override fun showTripDetail(phone: String, password: String, verCode: String) {
        Analytics.getInstance().record()
        // Without acceptance the dialog asks for it; its confirm handler sets the flag and calls
        // this method again, which then logs in. Cancelling does nothing.
        if (!agreementAccepted) {
            val dialog = CommonDialog(activityContext)
            dialog.showContent("阅读并同意协议", "我已阅读并同意 " + agreementList.getALabel(), "不同意", "同意", true,
                AgreementChoiceHandler(dialog, this, phone, password, verCode))
            return
        }
        attemptLogin(phone, verCode)
    }


    override fun showTripFare(url: String, verCode: String) {
        // A valid number marks the phone step finished and is kept in phoneCheckMsg.url for
        // getVerCode; anything else clears both, which disables the code hint and the login state.
        if (DisplayUtils.isValidPhone(url)) {
            phoneCheckMsg.finished = true
            phoneCheckMsg.url = url
            updateCountdown(false)
        } else {
            phoneCheckMsg.finished = false
            phoneCheckMsg.url = null
            updateCountdown(false)
        }

        updateLoginButton(verCode)
    }

    override fun setTripRefreshing(agreementChecked: Boolean) {
        agreementAccepted = agreementChecked
    }

    override fun showTripEmpty() {
        // Only the captcha's successful onValidate leads on to a code request.
        captcha?.validate()
    }

    /**
     * 获取验证码
     */
    private fun getVerCode(url: String) {
        val request = GetVerificationCodeRequest()
        // The same stored phone is sent as phone, user id and open id, and the captcha's validate
        // token goes in validate.
        request.phone = phoneCheckMsg.url
        request.userId = phoneCheckMsg.url
        request.openId = phoneCheckMsg.url
        request.captchaId = captchaId
        request.validate = url

        val protocol = GetVerCodeProtocol()
        protocol.request(request,
            object : ResponseCallback<BaseJsonResponse<String?>?>() {
                override fun shouldShowErrorToast(): Boolean {
                    return false
                }

                override fun onError(errorMsg: ErrorMsg) {
                    super.onError(errorMsg)

                    // On failure the countdown is reset to zero so the code button can be used
                    // again at once.
                    phoneCheckMsg.timestamp = 0
                    updateCountdown(true)
                }

                override fun onSuccess(response: BaseJsonResponse<String?>?) {
                    if (response != null) {
                        // Code 1 means sent: a 60-second countdown starts and the first tick shows
                        // 59 right away. Any other code only shows the server message and leaves
                        // the button as it was.
                        if (response.code == 1) {
                            ToastUtils.toast("验证码发送成功")
                            phoneCheckMsg.timestamp = 60
                            updateCountdown(true)
                        } else {
                            ToastUtils.toast(response.detailMessage)
                        }
                    }
                }
            })
    }

    /**
     * 初始化验证码SDK
     */
    private fun initCaptcha() {
        val config = CaptchaConfiguration.Builder()
            .captchaId(captchaId) //设置验证码
            .listener(object : CaptchaListener {
                // 设置验证码监听
                override fun onValidate(
                    result: String?,
                    validate: String?,
                    msg: String?,
                    extra4: String?,
                    extra5: String?,
                ) {
                    RyLog.i("验证成功: 结果" + result + " 校验码" + validate + " 错误信息:" + msg)
                    // Only a passing result with a token requests an SMS code; every other outcome
                    // is just logged.
                    if (result == "true" && validate != null)
                        getVerCode(validate)
                }

                override fun onCaptchaShow() {
                    // 验证码弹窗显示时触发
                    RyLog.i("验证码弹窗已显示")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    // 设置验证码弹窗将要关闭时触发的事件
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        ToastUtils.toast("用户关闭验证码")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        RyLog.i("校验通过，流程自动关闭")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        RyLog.i("loading关闭显示验证码弹窗")
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    // 设置验证出错时触发的事件
                    RyLog.e("验证出错，错误码:" + code + " 错误信息:" + msg)
                }
            })


        if (AppContext.isAgreed()) {
            config.debug(true)
        }

        // Touching outside the captcha popup does not close it.
        config.touchOutsideDisappear(false)

        captcha = Captcha.getInstance()
        captcha?.init(config.build(activityContext))
    }

    private class AgreementChoiceHandler(
        private val dialog: CommonDialog,
        private val presenter: LoginPresenter,
        private val loginAccount: String,
        private val password: String,
        private val verCode: String,
    ) :
        CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
            // Marking acceptance before calling showTripDetail keeps the dialog from appearing a
            // second time.
            presenter.agreementAccepted = true

            presenter.view2!!.setAgreementEnabled(true)
            presenter.showTripDetail(loginAccount, password, verCode)
        }

        override fun onCancel() {
        }
    }


    private class LoginVerifyCallback(private val presenter: LoginPresenter) :
        ResponseCallback<BaseJsonResponseCmd<LoginWithVerCodeResponse>>() {
        override fun onEnd() {
            super.onEnd()

            presenter.view2!!.hideLoading()
        }

        override fun onError(errorMsg: ErrorMsg) {
            super.onError(errorMsg)

            presenter.view2!!.hideLoading()
        }

        override fun onSuccess(response: BaseJsonResponseCmd<LoginWithVerCodeResponse>) {
            // 把登录返回的令牌与授权信息写入用户信息后保存，再检查账号状态
            val repository = presenter.repository
            // The second step returns the user profile; the tokens and authorization types from
            // the first step are copied into it before saving, so the stored user holds both. If
            // the first response is missing, the profile is saved without them.
            val userResponse: UserResponse? = response.data
            val loginResponse = presenter.loginResponse
            if (loginResponse != null) {
                userResponse?.token = loginResponse.token
                userResponse?.refreshToken = loginResponse.refreshToken
                userResponse?.recordingAuthorizationType = loginResponse.recordingAuthorizationType
                userResponse?.saveAuthorizationType = loginResponse.saveAuthorizationType
            }
            repository.getUserStore().saveUserResponse(userResponse)

            presenter.view2!!.hideLoading()

            // The account status check decides which screen comes next.
            presenter.requestAccountStatus()
        }
    }

    private fun requestAccountStatus() {
        val call = CurrentUserCheckCall()
        call.request(object :
            ResponseCallback<BaseJsonResponseCmd<Int>>() {
            override fun onError(errorMsg: ErrorMsg) {
                super.onError(errorMsg)

                // A failed status check still moves on, and no toast is shown for it.
                navigateToNextStep()
            }

            override fun shouldShowErrorToast(): Boolean {
                return false
            }

            override fun onSuccess(response: BaseJsonResponseCmd<Int>) {
                // A null status leaves the user on this screen; 1 sends them to change the initial
                // password, any other value to the next step.
                if (response.data != null) {

                    if (response.data == 1) {
                        // 修改初始密码
                        activityContext.startActivity(
                            ChangePasswordPresenter.launcher.createIntent(
                                activityContext))
                        finish2()
                    } else {
                        navigateToNextStep()
                    }
                }
            }
        })
    }

    private fun navigateToNextStep() {
        // Releases the captcha before the next screen starts and finish2 closes this one.
        if (captcha != null) {
            captcha!!.destroy()
        }
        activityContext.startActivity(PermissionPresenter.createIntent(activityContext))
        finish2()
    }

    companion object {
        private const val captchaId = "YOUR_CAPTCHA_ID"

        // 打开登录页并清空原有任务栈
        fun createLoginIntent(context: Context): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so
            // both are set and the new task starts with the login screen alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }
}
