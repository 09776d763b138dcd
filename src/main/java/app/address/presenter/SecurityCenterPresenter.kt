/*
 * Presenter for the security center screen: it shows the current location, emergency-contact and
 * authorization states, sends view actions to the contact, recording and safety prompt screens,
 * and handles the alarm action. On each resume it re-reads the location and user flags and fetches
 * the emergency contacts again, so the state is current after returning from another screen. The
 * alarm action dials 110 at once. At the same time it looks up any incomplete order, so the alarm
 * registered with the server carries that order number along with the current location.
 */
package app.address.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.ui.LocationManager
import app.link.DisplayUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import app.ui.view.InvoiceListView
import app.ui.view.NotificationView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetIncompleteOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetIncompleteOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.RegisterAlarmRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetIncompleteOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.GetEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.RegisterAlarmProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.user.RecordingPromptActivity
import com.draritra.taxi.ry_trip_customer.show.impl.user.SecurityCenterActivity
import com.draritra.taxi.ry_trip_customer.show.impl.user.SecurityPromptActivity

class SecurityCenterPresenter(control: ActivityContext, view: WaitDialogView<*>)
    : ContentPresenter<NotificationView>(control, view), InvoiceListView {

    /**
     * Closes the screen when no user is logged in.
     */
    override fun onViewCreated(bundle: Bundle?, view: View) {
        super.onViewCreated(bundle, view)
        if (!status.isLoggedIn) {
            finish2()
        }
    }

    /**
     * Runs on every return to the screen, so changes made in the screens opened from here show up.
     */
    override fun onResume() {
        super.onResume()

        // Reads the location cached in LocationManager at the time of resume; no new position is
        // requested here.
        val location = LocationManager.INSTANCE.locationInfo
        view2.showNotificationTip(location.address)

        // 加载紧急联系人信息
        loadEmergencyContacts()

        // 录音权限
        view2.setNotificationEnabled(status.userResponse.recordingAuthorizationType == 1)
        // 保存授权
        view2.setVibrateEnabled(status.userResponse.saveAuthorizationType == 1)
    }

    /**
     * 加载紧急联系人
     */
    private fun loadEmergencyContacts() {
        val request = GetEmergencyContactRequest()
        // Contacts are fetched with the user's userId as the account.
        request.userAccount = status.userResponse.userId

        GetEmergencyContactProtocol().request(request, EmergencyContactCallback())
    }

    inner class EmergencyContactCallback
        : RequestCallback<BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>>() {

        // Both indicators follow the same condition: any contact at all turns them on, and a null
        // or empty list turns them off.
        override fun onSuccess(data: BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>) {
            // 紧急联系人
            view2.setSoundEnabled(!data.result.isNullOrEmpty())
            // 紧急联系人
            view2.setBadgeEnabled(!data.result.isNullOrEmpty())
        }
    }

    override fun showInvoiceListLoading() {
        // 跳转紧急联系人
        context.startActivity(EmergencyContactPresenter2.createIntent(context))
    }

    override fun showInvoiceListEmpty() {
        // 跳转录音提示页
        context.startActivity(RecordingPromptActivity.createIntent(context))
    }

    override fun showInvoiceListError() {
        // 跳转安全提示页
        context.startActivity(SecurityPromptActivity.createIntent(context))
    }

    override fun showInvoiceListRefresh() {
        // The order lookup and the alarm registration run asynchronously, while the phone call
        // below starts at once, so dialing never waits on the network.
        GetIncompleteOrderProtocol().request(GetIncompleteOrderRequest(), object : ResponseCallback<BaseJsonResponse<GetIncompleteOrderResponse>>() {

            // The alarm is still registered when the lookup fails, with an empty order number.
            override fun onError(msg: ErrorMsg) {
                super.onError(msg)
                registerAlarm("")
            }

            override fun onSuccess(data: BaseJsonResponse<GetIncompleteOrderResponse>) {
                // A missing result gives a null order number, which is still passed to
                // registerAlarm.
                registerAlarm(data.result?.orderNo)
            }

        })

        // 拨打110
        DisplayUtils.callPhone(context, "110")
    }

    /**
     * Named companion that builds the intent opening SecurityCenterActivity.
     */
    companion object launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, SecurityCenterActivity::class.java)
        }
    }

    /**
     * 注册报警行为
     */
    private fun registerAlarm(orderNo: String?) {
        // The location is read when the order lookup completes, not when the action was tapped.
        val location = LocationManager.INSTANCE.locationInfo

        val request = RegisterAlarmRequest()
        request.address = location.address
        request.lat = location.latitude
        request.lng = location.longitude
        request.userPhone = status.userResponse.userId
        request.orderNo = orderNo

        RegisterAlarmProtocol().request(request, RegisterAlarmCallback())
    }

    /**
     * Success needs no follow-up, so the body is empty; onError is left to ResponseCallback.
     */
    private class RegisterAlarmCallback : ResponseCallback<BaseJsonResponse<Any>>() {
        override fun onSuccess(data: BaseJsonResponse<Any>) {

        }
    }

}
