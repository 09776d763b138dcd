/*
 * Presenter behind the personal center screen: it loads the user's certification status and WeChat
 * binding, and answers view actions by opening certification screens, editing name and gender, or
 * binding and unbinding WeChat. The certification response fills certificationStatus,
 * certificationInfo and freeCertificationMode, and these later decide where showWalletRecharge
 * navigates. WeChat state is reloaded on every onResume and after each bind or unbind, and
 * wechatBound decides whether showWalletLoading unbinds or starts authorization. The presenter
 * registers as the SDK event handler, so an authorization response returns through onResp and
 * becomes a bind request. Name and gender edits update both the in-memory user and the serialized
 * login info in preferences.
 */
package app.address.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.init.AppContext
import app.link.DialogUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import app.net.user.CertificatesStatusCall
import app.net.user.UpdateUserInfoRequest2
import app.ui.view.UserInfoView
import app.ui.view.WalletView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.global.config.UserResponseWrapper
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.ChangeNameEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.BindWithWechatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetWxInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.UnBindWithWechatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.UpdateUserInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.CertificatesStatusResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetWxInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.BindWithWechatProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.GetWxInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.UnBindWithWechatProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.user.FreeCertificationActivity
import com.draritra.taxi.ry_trip_customer.show.impl.user.PersonalCenterActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.briroria.draritra.coach.client.lib_utils.io.SerializeUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus
import wechat.sdk.WechatSdkManager

/**
 * Implements WalletView and IWXAPIEventHandler, so the view's callbacks and WeChat SDK events both
 * land here; the methods with wallet names act as this screen's actions.
 */
class PersonalCenterPresenter(control: ActivityContext, view: WaitDialogView<*>)
    : ContentPresenter<UserInfoView>(control, view), WalletView, IWXAPIEventHandler {

    // 为 false 时显示免认证
    private var freeCertificationMode = true
    /**
     * Holds values 0 to 3, as read by the when blocks: 0 not certified, 1 and 2 certified, 3
     * failed. It stays 0 until CertificationStatusCallback answers, so a tap before then opens the
     * ID card certification screen.
     */
    private var certificationStatus = 0
    /**
     * Set only by the loadWechatInfo response. While it is false, including before the first
     * response arrives, showWalletLoading starts WeChat authorization instead of offering to
     * unbind.
     */
    private var wechatBound = false
    /**
     * Holds the last certification payload, which is passed to the authentication and result
     * screens. It is null until the status request succeeds, and in that case those screens
     * receive null.
     */
    private var certificationInfo: CertificatesStatusResponse? = null

    override fun showWalletLoading() {
        if (wechatBound) {
            val custom = "确定解绑微信账号？"
            // Only which == 0 triggers the unbind; any other value does nothing.
            DialogUtils.showConfirmDialog(custom, null, null, null, context) { _, which ->
                if (which == 0) {
                    // After a successful unbind, loadWechatInfo runs again so that wechatBound and
                    // the displayed nickname follow the server state.
                    UnBindWithWechatProtocol().request(UnBindWithWechatRequest(), object : RequestCallback<BaseJsonResponse<*>>() {
                        override fun onSuccess(data: BaseJsonResponse<*>) {
                            ToastUtils.toast(data.getMessage())
                            loadWechatInfo()
                        }
                    })
                }
            }
        } else {
            // Builds the authorization request for the WeChat SDK. The result arrives
            // asynchronously in onResp, which passes the returned code to bindWechat.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_login"
            WechatSdkManager.INSTANCE.getInstance().sendReq(req)
        }
    }

    override fun showWalletBalance(gender: Int) {
        // Only gender is set here. The view and the stored user are updated in
        // GenderUpdateCallback after the server accepts the change, not before.
        val request = UpdateUserInfoRequest()
        request.gender = gender
        // 更新性别
        UpdateUserInfoRequest2().request(request, GenderUpdateCallback(gender))
    }

    override fun showWalletEmpty() {
        // Does nothing when no user is logged in.
        if (status.isLoggedIn) {
            if (certificationStatus == 2) {
                // 已经完成实名，不需要修改
                return
            }

            // A userType 1 account cannot rename here; it gets an informational dialog instead of
            // the edit prompt.
            if (status.userResponse.userType == 1) {
                val message = "        由于您的账号为公务用车账号，\n如需更改名字请联系本单位管理员更改。"
                DialogUtils.showDefaultDialog("提醒", message, context, null)
                return
            }

            // Prefills the edit prompt with the current name; the entered name comes back through
            // showWalletTip.
            view2.showUserTip(status.userResponse.name)
        }
    }

    override fun showWalletError() {
        // Gives the index into the list below. A logged-out user or gender 0 selects index 0, and
        // any other gender value selects 1; for example, gender 2 gives 1.
        val selection = if (status.isLoggedIn && status.userResponse.gender != 0) 1 else 0
        val data = ArrayList<String>()
        data.add("男")
        data.add("女")

        // 更改性别
        view2.showUserImages(data, selection)
    }

    override fun showWalletTip(name: String) {
        val request = UpdateUserInfoRequest()
        request.name = name
        // Carries the stored gender along with the new name, so both fields are sent together.
        request.gender = status.userResponse.gender
        // 更新名字
        UpdateUserInfoRequest2().request(request, NameUpdateCallback(name))
    }

    override fun showWalletRecharge() {
        when (freeCertificationMode) {
            // A status outside 0 to 3 matches no branch, so the tap does nothing.
            true -> when (certificationStatus) {
                0 -> {
                    // 没有实名
                    context.startActivity(IdCardCertificationPresenter.createIntent(context, null))
                }

                1,
                2 -> {
                    // 已经实名
                    context.startActivity(AuthenticationPresenter.createIntent(context, certificationInfo))
                }

                3 -> {
                    // 实名失败
                    context.startActivity(IdCardResultPresenter.createIntent(
                        context, -1,
                        certificationInfo?.failReason, false
                    ))
                }
            }
            // Reached once CertificationStatusCallback has seen isNeedCertification == 2, whatever
            // certificationStatus holds.
            false -> context.startActivity(FreeCertificationActivity.createIntent(context))
        }
    }

    override fun onViewCreated(bundle: Bundle?, root: View) {
        super.onViewCreated(bundle, root)

        // The login check guards the reads of status.userResponse below. A logged-out user gets a
        // toast instead and the screen is closed.
        if (status.isLoggedIn) {
            view2.showUserInfo(status.userResponse)
            loadCertificationStatus()

            // Registration is skipped when the SDK is not initialized, and in that case
            // authorization responses do not reach onResp.
            WechatSdkManager.INSTANCE.let {
                if (it.isInit) {
                    it.registerApiHandler(this)
                }
            }
        } else {
            ToastUtils.toast("用户信息错误")
            finish2()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters unconditionally, matching the conditional registration in onViewCreated, so
        // the destroyed presenter no longer receives SDK events.
        WechatSdkManager.INSTANCE.unRegisterApiHandler(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume, not only on creation, picks up binding changes made while the
        // screen was in the background.
        loadWechatInfo()
    }

    /**
     * 载入实名认证信息
     */
    private fun loadCertificationStatus() {
        CertificatesStatusCall().request(CertificationStatusCallback())
    }

    /**
     * 载入微信信息
     */
    private fun loadWechatInfo() {
        val request = GetWxInfoRequest()
        // The user's userId is sent in the mobile field.
        request.mobile = status.userResponse.userId

        GetWxInfoProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetWxInfoResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetWxInfoResponse>) {
                // A null result leaves wechatBound and the label unchanged. A non-empty openId
                // counts as bound and shows the nickname; otherwise the label shows as unbound.
                data.result?.let {
                    if (!it.openId.isNullOrEmpty()) {
                        wechatBound = true
                        view2.showUserNameError(it.nickName)
                    } else {
                        wechatBound = false
                        view2.showUserNameError("未绑定")
                    }
                }
            }
        })

    }

    /**
     * 绑定微信
     */
    private fun bindWechat(code: String) {
        val request = BindWithWechatRequest()
        request.code = code
        // WechatBindCallback shows the server message and then reloads the WeChat info.
        BindWithWechatProtocol().request(request, WechatBindCallback())
    }

    override fun onReq(baseReq: BaseReq) {}

    /**
     * Each SendAuth.Resp is forwarded with its code; other response types are ignored.
     */
    override fun onResp(baseResp: BaseResp) {
        if (baseResp is SendAuth.Resp) {
            bindWechat(baseResp.code)
        }
    }

    /**
     * Decodes the certification response into the presenter's fields and into the label shown by
     * the view.
     */
    inner class CertificationStatusCallback
        : RequestCallback<BaseJsonResponseCmd<CertificatesStatusResponse>>() {

        override fun onSuccess(data: BaseJsonResponseCmd<CertificatesStatusResponse>) {
            certificationInfo = data.data
            // Missing data or a missing status falls back to 0, the uncertified state.
            certificationStatus = certificationInfo?.certificationStatus ?: 0

            // The field is only ever assigned false, never true again, so once free certification
            // is reported it stays in effect for the presenter's lifetime.
            if (certificationInfo?.isNeedCertification == 2) {
                // 判断是否为免
                freeCertificationMode = false
            }

            var statusDesc = "未认证"
            // The name is filled only for status 2; every other status passes an empty string.
            var userName: String? = ""
            when (certificationStatus) {
                0 -> {
                }

                1 -> {
                    statusDesc = "已实名"
                }

                2 -> {
                    statusDesc = "已认证"

                    if (!NullPointUtils.isEmpty(certificationInfo)) {
                        userName = certificationInfo?.name
                    }
                }

                3 -> {
                    statusDesc = "认证失败"
                }
            }

            // Overrides the label computed above, while the status code and name passed to the
            // view stay as computed. For example, status 2 together with isNeedCertification == 2
            // shows "免认证" alongside the certified name.
            if (!freeCertificationMode) {
                statusDesc = "免认证"
            }

            view2.showUserSaved(certificationStatus, statusDesc, userName)
        }
    }

    inner class WechatBindCallback : RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            ToastUtils.toast(data.getMessage())
            loadWechatInfo()
        }
    }

    /**
     * Keeps the requested gender so it can be applied once the server accepts; nothing is updated
     * when the request fails.
     */
    inner class GenderUpdateCallback(private val gender: Int) : RequestCallback<BaseJsonResponseCmd<*>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            ToastUtils.toast(data.remark)
            view2.showUserStatus(gender)
            // Keeps the in-memory user consistent, so that showWalletError and showWalletTip read
            // the new gender.
            this@PersonalCenterPresenter.status.userResponse.gender = gender

            // The login info is stored as a serialized UserResponseWrapper string. It is read,
            // patched and written back, so the change lasts beyond the in-memory status. Each step
            // is skipped if the stored or reserialized value is empty.
            val logInfo = AppContext.getPreferences().get(R.string.ry_sp_user_login_info, "") as String
            if (!NullPointUtils.isEmpty(logInfo)) {
                val logWrapper = SerializeUtils.antiSerialize(logInfo) as UserResponseWrapper
                if (!NullPointUtils.isEmpty(logWrapper)) {
                    logWrapper.userResponse.gender = gender
                    val newLogInfo = SerializeUtils.serialize(logWrapper)
                    if (!NullPointUtils.isEmpty(newLogInfo)) {
                        AppContext.getPreferences().put(R.string.ry_sp_user_login_info, newLogInfo)
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as GenderUpdateCallback but for the name, and also posts a
     * ChangeNameEvent so that other EventBus subscribers can refresh.
     */
    inner class NameUpdateCallback(private val name: String?) : RequestCallback<BaseJsonResponseCmd<*>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            ToastUtils.toast(data.remark)
            // A null name skips the view update but is still written to the in-memory user and the
            // stored login info.
            name?.let {
                view2.showUserPhoneError(it)
            }
            this@PersonalCenterPresenter.status.userResponse.name = name
            val logInfo = AppContext.getPreferences().get(R.string.ry_sp_user_login_info, "") as String
            if (!NullPointUtils.isEmpty(logInfo)) {
                val logWrapper = SerializeUtils.antiSerialize(logInfo) as UserResponseWrapper
                if (!NullPointUtils.isEmpty(logWrapper)) {
                    logWrapper.userResponse.name = name
                    val newLogInfo = SerializeUtils.serialize(logWrapper)
                    if (!NullPointUtils.isEmpty(newLogInfo)) {
                        AppContext.getPreferences().put(R.string.ry_sp_user_login_info, newLogInfo)
                    }
                }
            }

            // 通知成功修改
            EventBus.getDefault().post(ChangeNameEvent())
        }
    }

    /**
     * Named companion that builds the intent opening PersonalCenterActivity.
     */
    companion object launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalCenterActivity::class.java)
        }
    }

}
