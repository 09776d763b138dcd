/*
 * Backs the version info screen, whose one action shows a hint toast and asks the update service
 * registered under SERVICE_UPDATE to check for a newer build. Results come back through
 * UpdateCallback, which shows a toast when the app is up to date, when the check is cancelled and
 * when it fails, and does nothing when an update is found.
 */
package app.address.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.draritra.taxi.ry_trip_customer.show.impl.user.VersionInfoActivity
import com.briroria.draritra.coach.client.lib3rd_update.IUpdate
import com.briroria.draritra.coach.client.lib3rd_update.IUpdateCallback
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import app.init.AppContext
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.StatusView
import app.mvp.presenter.ContentPresenter
import app.ui.view.ServiceView

/**
 * @Description 版本信息
 * */
class VersionInfoPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<StatusView>(control, view), ServiceView {
    companion object {
        fun createIntent(context: Context?): Intent {
            return Intent(context, VersionInfoActivity::class.java)
        }
    }

    override fun showServiceList() {
        ToastUtils.toast(R.string.ry_uploading_hint)
        // Both casts throw if the registered service is not an IUpdate or if the presenter's
        // context is not an Activity.
        val update = AppContext.getService("SERVICE_UPDATE") as IUpdate
        update.checkUpdate(context as Activity, UpdateCallback())
    }

    class UpdateCallback: IUpdateCallback {
        override fun onNewest() {
            ToastUtils.toast("已经是最新版本");
        }

        override fun onUpdate() {

        }

        override fun onCancel() {
            ToastUtils.toast("取消了升级");
        }

        override fun onFail() {
            ToastUtils.toast("检查失败");
        }

    }

}
