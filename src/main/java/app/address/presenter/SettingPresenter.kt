/*
 * Backs the settings screen: it sets the switch to the current login state, sends the logout
 * request, and opens the security, agreement list, version info and agreement pages. Each handler
 * works on its own and keeps no state. Logout success is reported only by posting a LogoutEvent on
 * the default EventBus.
 */
package app.address.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.LogoutEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.AgreementListMsgResponse
import com.draritra.taxi.ry_trip_customer.show.impl.user.SettingActivity
import com.briroria.draritra.coach.client.lib_utils.io.SerializeUtils
import com.briroria.ruyueuser.R
import app.bridge.WebUrls
import app.init.AppContext
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import app.net.user.LogoutCall
import app.ui.view.MainView2
import app.ui.view.SwitchView
import app.web.launcher.WebPagePresenter
import org.greenrobot.eventbus.EventBus

/**
 * @Description 设置界面
 */
class SettingPresenter(control: ActivityContext, view: WaitDialogView<*>): ContentPresenter<SwitchView>(control, view), MainView2 {
    companion object launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        super.onViewCreated(savedInstanceState, view)
        this.view.setSwitchState(status.isLoggedIn())
    }

    override fun showHomeTab() {
        LogoutCall().request(LogoutCallback())
    }

    //跳转至安全界面
    override fun showMainLoading() {
        context.startActivity(SecurityPresenter.createIntent(context))
    }

    override fun showMainError() {
        context.startActivity(WebPagePresenter.createWebIntent(context, WebUrls.AGREEMENT_LIST_URL))
    }

    override fun showMainEmpty() {
        context.startActivity(VersionInfoPresenter.createIntent(context))
    }

    override fun showMenu() {
        // The agreement is stored as a serialized AgreementListMsgResponse under ry_sp_agreement.
        // If reading, deserializing or casting throws, an empty response is used instead, and its
        // url is opened as it stands.
        var response: AgreementListMsgResponse?
        response = try {
            SerializeUtils.antiSerialize(AppContext.getPreferences().get(R.string.ry_sp_agreement, "") as String) as AgreementListMsgResponse
        } catch (ex: Exception) {
            AgreementListMsgResponse()
        }
        context.startActivity(WebPagePresenter.createWebIntent(context, response.url))
    }

    /**
     * Nested rather than inner, so it holds no reference to the presenter; its only job is to post
     * the event.
     */
    class LogoutCallback : ResponseCallback<BaseJsonResponseCmd<*>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            EventBus.getDefault().post(LogoutEvent())
        }
    }
}
