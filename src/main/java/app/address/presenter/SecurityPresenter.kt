/*
 * Drives the account security screen: once the view exists it shows the signed-in user's id, a
 * form request opens the password form, and a submit request sends a destroy-user call. Success of
 * that call is reported only by posting a LogoutEvent on the default EventBus, so whatever
 * subscribes to that event does the actual sign-out. Apart from one fixed flag, this presenter
 * keeps no state of its own.
 */
package app.address.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.LogoutEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.DestroyUserRequest
import com.draritra.taxi.ry_trip_customer.show.impl.user.SecurityActivity
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.user.DestroyUserCall
import app.ui.view.ComplaintView
import app.ui.view.PasswordView
import org.greenrobot.eventbus.EventBus

/**
 * 账号安全界面
 */
class SecurityPresenter(control: ActivityContext, view: WaitDialogView<*>): ContentPresenter<PasswordView>(control, view), ComplaintView{
    /**
     * Fixed at true, so the check in showComplaintForm always passes and showPasswordResult always
     * receives true.
     */
    private val loggedIn: Boolean = true
    companion object{
        fun createIntent(context: Context): Intent {
            return Intent(context, SecurityActivity::class.java)
        }
    }

    override fun showComplaintForm() {
        if (loggedIn) {
            view.showPasswordForm()
        }
    }

    override fun showComplaintSubmitted() {
        DestroyUserCall().request(DestroyUserRequest(),DestroyUserCallback())
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        super.onViewCreated(savedInstanceState, view)
        if (status.isLoggedIn()) {
            this.view.showPasswordResult(status.userResponse.userId, loggedIn)
        }
    }
    inner class DestroyUserCallback: RequestCallback<BaseJsonResponseCmd<*>>(){

        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            EventBus.getDefault().post(
                    LogoutEvent()
            )
        }
    }
}
