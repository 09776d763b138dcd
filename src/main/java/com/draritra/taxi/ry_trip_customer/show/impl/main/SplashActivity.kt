/*
 * Runs the launch screen. On a first launch it stores a default agreement, fetches the real
 * agreement list and then shows AgreementDialog, and accepting it initialises analytics, map, pay
 * and share before continuing. On later launches it warms up location, refreshes the cached
 * agreement without a dialog and continues at once. Continuing means checkUpdate, then
 * fetchUserKey, which schedules a two-second navigation and, for a logged-in user, refreshes the
 * stored token through UserKeyCallback. The timed navigation sends logged-out users to login, and
 * sends logged-in users through checkAccountType to either password change or home.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocationClient
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AgreementListMsgRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetUserCurrentKeyRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.AgreementListMsgResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetUserCurrentKeyResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.AgreementListMsgProtocol
import com.draritra.taxi.ry_trip_customer.show.common.PermissionDescriptionDialog
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.briroria.draritra.coach.client.lib3rd_map.IMap
import com.briroria.draritra.coach.client.lib3rd_map.bean.MapMsg
import com.briroria.draritra.coach.client.lib3rd_share.ShareUtils
import com.briroria.draritra.coach.client.lib3rd_share.bean.ShareMsg
import com.briroria.draritra.coach.client.lib3rd_update.IUpdate
import com.briroria.draritra.coach.client.lib3rd_update.IUpdateCallback
import com.briroria.draritra.coach.client.lib3rd_update.UpdateUtils
import com.briroria.draritra.coach.client.lib_utils.io.SerializeUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.init.AppContext
import app.net.user.CurrentUserCheckCall
import app.net.user.GetUserCurrentKeyCall
import app.common.ui.AnalyticsManager
import app.common.ui.LocationManager
import app.ui.dialog.AgreementDialog
import app.main.presenter2.PermissionPresenter
import app.address.presenter.ChangePasswordPresenter
import app.address.presenter.LoginPresenter
import app.net.callback.ResponseCallback
import pay.PayChannel
import pay.core.PayMessage
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : RyBaseActivity() {

    /**
     * Set only by showAgreementDialog; each call builds a new AgreementDialog and overwrites this
     * reference without dismissing the previous one.
     */
    private var dialog: AgreementDialog? = null
    /**
     * Agreement data handed to the dialog: starts null, becomes an empty AgreementListMsgResponse
     * in saveDefaultAgreement on the first-launch path, and is replaced by the server result in
     * onSuccess.
     */
    private var agreement: AgreementListMsgResponse? = null

    /**
     * 获取协议列表
     */
    private fun requestAgreement(showDialogAfterRequest: Boolean) {
        // Both callbacks show the dialog only when showDialogAfterRequest is true, so on the
        // first-launch path the dialog appears whether the request succeeds or fails; on failure
        // it shows whatever agreement already holds, the default saved in onCreate.
        AgreementListMsgProtocol().request(
            AgreementListMsgRequest(), object : ResponseCallback<BaseJsonResponse<AgreementListMsgResponse>>() {

                override fun onError(msg: ErrorMsg) {
                    super.onError(msg)
                    if (showDialogAfterRequest) {
                        showAgreementDialog()
                    }
                }

                override fun onSuccess(data: BaseJsonResponse<AgreementListMsgResponse>) {
                    agreement = data.result
                    // 保存获取到的协议
                    val string = SerializeUtils.serialize(agreement)
                    // An empty serialization writes nothing, leaving the previously stored
                    // agreement, such as the default, in preferences.
                    if (!NullPointUtils.isEmpty(string)) {
                        AppContext.getPreferences().put(R.string.ry_sp_agreement, string)
                    }
                    if (showDialogAfterRequest) {
                        showAgreementDialog()
                    }
                }

            })
    }

    private fun startHomeActivity() {
        // Home is reached through PermissionPresenter's intent, and finish2 follows as on every
        // other navigation path in this activity.
        startActivity(PermissionPresenter.createIntent(activityContext))
        finish2()
    }

    private fun initMap() {
        // AMap's privacy-disclosure and consent flags are set before the map service is
        // initialised; initMap is called only from the dialog's onAgree.
        AMapLocationClient.updatePrivacyShow(AppContext.getContext(), true, true)
        AMapLocationClient.updatePrivacyAgree(AppContext.getContext(), true)

        // The cast throws ClassCastException if the service registered under this key is not an
        // IMap; the pay lookup below behaves the same way with PayChannel.
        val map = AppContext.getService("SERVICE_MAP") as IMap
        val mapMsg = MapMsg()
        mapMsg.app = AppContext.getContext() as Application
        mapMsg.appKey = AppContext.getContext().getString(R.string.map_key)
        mapMsg.dev = AppContext.isAgreed()
        map.init(mapMsg)
    }

    private fun initPay() {
        val payChannel = AppContext.getService("SERVICE_PAY") as PayChannel
        val payMessage = PayMessage()
        payMessage.app = AppContext.getContext() as Application
        // The pay key comes from channel info, and the version and package fields come from device
        // details, all read from the repository at call time.
        payMessage.payKey = AppContext.getRepository().getChannelInfo().getPayKey()
        payMessage.versionCode = AppContext.getRepository().getDeviceDetails().getVersionCode()
        payMessage.versionName = AppContext.getRepository().getDeviceDetails().getVersionName()
        payMessage.packageName = AppContext.getRepository().getDeviceDetails().getPackageName()
        payMessage.dev = AppContext.isAgreed()
        payMessage.wechatAppId = "YOUR_WECHAT_APP_ID"
        payChannel.init(payMessage)
    }

    private fun initShare() {
        val shareMsg = ShareMsg()
        shareMsg.app = AppContext.getContext() as Application
        shareMsg.dev = AppContext.isAgreed()
        shareMsg.wechatAppId = "YOUR_WECHAT_APP_ID"
        // Share is initialised through ShareUtils directly rather than through a service looked up
        // from AppContext.
        ShareUtils.init(shareMsg)
    }

    private fun saveDefaultAgreement() {
        // Gives the dialog non-null data even if requestAgreement later fails.
        agreement = AgreementListMsgResponse()
        // 默认协议
        val string = SerializeUtils.serialize(agreement)
        // Unlike requestAgreement, this write does not check for an empty serialization first.
        AppContext.getPreferences().put(R.string.ry_sp_agreement, string)
    }

    private fun showAgreementDialog() {
        // The current agreement reference is passed when the dialog is built; a later reassignment
        // of the field does not reach this dialog.
        dialog = AgreementDialog(activityContext, agreement)
        dialog?.setListener(object : AgreementDialog.Listener {
            // The SDKs are initialised only after consent; control then joins the same checkUpdate
            // path that a returning launch takes.
            override fun onAgree() {
                AnalyticsManager.INSTANCE.init(AppContext.getContext())
                initMap()
                initPay()
                initShare()
                // 协议被同意了，开始检查更新
                checkUpdate()
            }

            override fun onDisagree() {
                // Declining closes the splash without scheduling any navigation.
                finish2()
            }
        })
        dialog?.show()
    }

    private fun fetchUserKey() {
        // Navigation is scheduled before the login check, so logged-in and logged-out users both
        // leave after two seconds, and the key request below runs alongside that timer.
        delayNavigate()

        if (!AppContext.getRepository().getUserStore().isLoggedIn())
            return
        val request = GetUserCurrentKeyRequest()
        val store = AppContext.getRepository().getUserStore()
        // The stored token pair is sent, and UserKeyCallback later replaces only the token with
        // the one returned.
        request.UserToken = store.userResponse.token
        request.RefreshToken = store.userResponse.refreshToken
        GetUserCurrentKeyCall().request(request, UserKeyCallback())
    }

    override fun initStatusBar() {
        // Applies ImmersionBar's default settings to this activity's status bar.
        ImmersionBar.with(this).init()
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ry_main_activity_splash)

        // get returns an untyped value that is cast to Boolean; the false default sends a first
        // launch down the else branch.
        val allow =
            AppContext.getPreferences().get(R.string.ry_sp_user_allow_private, false) as Boolean
        if (allow) {
            // 隐私协议已被同意，提前请求定位
            LocationManager.INSTANCE.locationInfo
            // Passing false refreshes the stored agreement only; no dialog is shown on this path.
            requestAgreement(false)
            // 执行检查更新
            checkUpdate()
        } else {
            // 尚未同意隐私协议，则设定默认协议，请求协议后弹窗
            saveDefaultAgreement()
            requestAgreement(true)
            // This activity installs the interceptor only on the not-yet-allowed path, so the
            // permission description dialog is set up only on those launches.
            XXPermissions.setInterceptor(PermissionRequestInterceptor())
        }
    }

    /**
     * Adds a PermissionDescriptionDialog that lists the requested permissions while the
     * XXPermissions request is in progress, and otherwise defers to the library defaults.
     */
    class PermissionRequestInterceptor : IPermissionInterceptor {

        private var descriptionDialog: PermissionDescriptionDialog? = null

        override fun finishPermissionRequest(
            activity: Activity,
            allPermissions: MutableList<String>,
            skipRequest: Boolean,
            callback: OnPermissionCallback?
        ) {

            // Dismisses the dialog created in launchPermissionRequest, if it is still showing,
            // before the library finishes the request.
            descriptionDialog?.run {
                if (isShowing)
                    dismiss()
            }
            super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
        }

        override fun launchPermissionRequest(
            activity: Activity,
            allPermissions: MutableList<String>,
            callback: OnPermissionCallback?
        ) {
            // A new dialog is created for each request and replaces the reference, so
            // finishPermissionRequest can dismiss only the latest one.
            descriptionDialog = PermissionDescriptionDialog(activity)
            descriptionDialog?.run {
                showPermissions(*allPermissions.toTypedArray())
            }
            super.launchPermissionRequest(activity, allPermissions, callback)
        }

        override fun deniedPermissionRequest(
            activity: Activity,
            allPermissions: MutableList<String>,
            deniedPermissions: MutableList<String>,
            doNotAskAgain: Boolean,
            callback: OnPermissionCallback?
        ) {
            // Denied and granted results are passed on to the library defaults unchanged.
            super.deniedPermissionRequest(
                activity,
                allPermissions,
                deniedPermissions,
                doNotAskAgain,
                callback
            )
        }

        override fun grantedPermissionRequest(
            activity: Activity,
            allPermissions: MutableList<String>,
            grantedPermissions: MutableList<String>,
            all: Boolean,
            callback: OnPermissionCallback?
        ) {
            super.grantedPermissionRequest(
                activity,
                allPermissions,
                grantedPermissions,
                all,
                callback
            )
        }
    }

    /**
     * 检查更新
     */
    private fun checkUpdate() {
        // When AppContext.isAgreed() is true, the update service is not consulted and control goes
        // straight to fetchUserKey.
        if (AppContext.isAgreed()) {
            fetchUserKey()
            return
        }
        val update = AppContext.getService("SERVICE_UPDATE") as IUpdate
        // Cancel, newest and fail outcomes all continue to fetchUserKey, and only onUpdate can
        // stop the flow.
        update.checkUpdate(activityContext as Activity, object : IUpdateCallback {
            override fun onCancel() {
                fetchUserKey()
            }

            override fun onNewest() {
                fetchUserKey()
            }

            override fun onFail() {
                fetchUserKey()
            }

            override fun onUpdate() {
                // 如果不是强制更新，则继续
                val force = UpdateUtils.INSTANCE.force
                if (!force) fetchUserKey()
            }

        })
    }

    private fun checkAccountType() {
        // Error toasts are suppressed, and any error still falls through to home in onError.
        CurrentUserCheckCall().request(object : ResponseCallback<BaseJsonResponseCmd<Int>>() {
            override fun shouldShowErrorToast(): Boolean = false

            override fun onSuccess(data: BaseJsonResponseCmd<Int>) {
                // For example, data 1 opens password change, 0 or any other number opens home, and
                // null does neither, leaving the splash open.
                val type = data.data
                type?.let {
                    if (it == 1) {
                        // 强制修改密码
                        startActivity(ChangePasswordPresenter.launcher.createIntent(activityContext))
                        finish2()
                    } else {
                        startHomeActivity()
                    }
                }
            }

            override fun onError(msg: ErrorMsg) {
                super.onError(msg)
                startHomeActivity()
            }

        })
    }

    /**
     * 延迟进行页面导航
     */
    private fun delayNavigate() {
        // Runs on the main looper after 2000 ms, and reads the login state when the timer fires
        // rather than when it is scheduled.
        Handler(Looper.getMainLooper()).postDelayed({
            if (AppContext.getRepository().getUserStore().isLoggedIn()) {
                // 检测账号是否强制修改密码
                checkAccountType()
            } else {
                startActivity(
                    LoginPresenter.createLoginIntent(
                        activityContext
                    )
                )
                finish2()
            }
        }, 2000)
    }

    /**
     * Private and not inner, so it holds no reference to the activity and only writes to the user
     * store.
     */
    private class UserKeyCallback : ResponseCallback<BaseJsonResponseCmd<GetUserCurrentKeyResponse>>() {

        override fun shouldShowErrorToast(): Boolean = false

        override fun onSuccess(data: BaseJsonResponseCmd<GetUserCurrentKeyResponse>) {
            // If data or LoginModel is null, nothing is saved.
            data.data?.run {
                LoginModel?.run {
                    val store = AppContext.getRepository().getUserStore()
                    // These assignments target the LoginModel receiver, which is then saved; if
                    // Session is null the token is set to null, while refreshToken and both
                    // authorization types are copied from the currently stored response.
                    token = data.data?.Session?.UserToken
                    refreshToken = store.userResponse.refreshToken
                    recordingAuthorizationType = store.userResponse.recordingAuthorizationType
                    saveAuthorizationType = store.userResponse.saveAuthorizationType
                    // 保存数据到本地
                    store.saveUserResponse(this)
                }
            }
        }
    }

    companion object

}
