/*
 * Handles the location and storage permission request for the home screen. On a
 * RequestPermissionEvent, it either shows a description dialog and starts the system request, or
 * skips both if an earlier failure was saved in preferences. The failure and success paths both
 * end in onPermissionGranted, which closes the dialog, starts location updates and posts a
 * PermissionResultEvent. The presenter also sets up OpenCV and the QR-code detector when its view
 * is created, and forwards SwitchToHomeEvent to the view.
 */
package app.main.presenter2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.ui.LocationManager
import app.init.AppContext
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.presenter.contract.HomeView
import app.presenter.contract.PermissionActions
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.PermissionResultEvent
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.RequestPermissionEvent
import com.draritra.taxi.ry_trip_customer.show.common.PermissionDescriptionDialog
import com.draritra.taxi.ry_trip_customer.show.impl.main.MainActivity
import com.draritra.taxi.ry_trip_customer.show.impl.main.event.SwitchToHomeEvent
import com.briroria.ruyueuser.R
import kr.co.namee.permissiongen.PermissionGen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PermissionPresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<HomeView>(control, view), PermissionActions {

    var permissionDialog: PermissionDescriptionDialog? = null

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        org.opencv.OpenCV.initAsync(activityContext)
        com.king.wechat.qrcode.WeChatQRCodeDetector.init(activityContext)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RequestPermissionEvent) {
        // Once a failure has been saved, every later request goes straight to the granted path,
        // with no dialog and no system prompt.
        val isFailed = preferences[R.string.ry_sp_user_permission_fail, false] as Boolean
        if (isFailed) {
            onPermissionGranted()
        } else {
            requestPermissions()
        }
    }

    fun requestPermissions() {
        permissionDialog = PermissionDescriptionDialog(activityContext)
        // The dialog lists the same two permissions that are requested below, so the description
        // matches the prompt.
        permissionDialog!!.showPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionGen
                .with(activityContext as Activity)
                .addRequestCode(1)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request()
    }

    override fun onPermissionFailed() {
        if (null != permissionDialog) {
            if (permissionDialog?.isShowing!!) {
                permissionDialog!!.dismiss()
            }
        }
        // Saves the failure so later RequestPermissionEvents skip prompting. Nothing shown here
        // ever sets the flag back to false.
        AppContext.getPreferences().put(R.string.ry_sp_user_permission_fail, true)
        // A refusal still continues through the granted path, so location start and the result
        // event happen either way.
        onPermissionGranted()
    }

    override fun onPermissionGranted() {
        if (null != permissionDialog) {
            if (permissionDialog?.isShowing!!) {
                permissionDialog!!.dismiss()
            }
        }
        // Location is started before the result event is posted, so anything handling
        // PermissionResultEvent runs after startLocation has been called.
        LocationManager.INSTANCE.startLocation()
        EventBus.getDefault().post(PermissionResultEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SwitchToHomeEvent) {
        view2.switchToHome()
    }

    companion object {
        /**
         * Builds an Intent that opens MainActivity from the given context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}
