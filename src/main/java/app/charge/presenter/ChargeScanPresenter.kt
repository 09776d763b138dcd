/*
 * Drives the scan-to-charge flow: showNotice opens the QR scanner screen, and onMessage picks up
 * ScanResultEvents of type 1 from EventBus. Each scanned string is first validated through
 * CheckQrCodeProtocol. Only a result with checkResult 1 leads to placeChargeOrder; any other reply
 * toasts the server message. The order reply then decides navigation: status 0 opens the charging
 * screen for the returned order number, and status 3 shows a dialog about an unpaid order whose
 * button opens that order's details. Any other status does nothing.
 */
package app.charge.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.charge.billing.contract.ChargeNoticeView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.mvp.contract.PageView
import app.link.DialogUtils
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.ScanResultEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CheckQrCodeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.PlaceChargeOrderIndividualRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CheckQrCodeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PlaceChargeOrderIndividualResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.CheckQrCodeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.PlaceChargeOrderIndividualProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeMainActivity
import com.draritra.taxi.ry_trip_customer.show.impl.main.WeChatQRCodeActivity
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChargeScanPresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<PageView>(control, view),
    ChargeNoticeView {
    override fun onViewCreated(savedInstanceState: Bundle?, args: View?) {
        super.onViewCreated(savedInstanceState, args)
    }

    override fun showNotice() {
        // Passes 1 as the second argument; onMessage handles only scan events whose type is 1.
        context.startActivity(WeChatQRCodeActivity.createIntent(context, 1))
    }

    /**
     * Priority 90 runs this before lower-priority subscribers, and POSTING mode is required for
     * cancelEventDelivery to work.
     */
    @Subscribe(priority = 90, threadMode = ThreadMode.POSTING)
    fun onMessage(event: ScanResultEvent) {
        // Events of other types are left for other subscribers.
        if (event.type == 1) {
            // Consume the scan result so lower-priority subscribers don't receive it
            EventBus.getDefault().cancelEventDelivery(event)
            checkQrCode(event.result)
        }
    }

    /**
     * The scanned string is sent as-is, with no local check, even if it is empty.
     */
    fun checkQrCode(qrcode: String) {
        val request = CheckQrCodeRequest()
        request.qrCodeContent = qrcode
        val protocol = CheckQrCodeProtocol()
        protocol.request(
            request,
            object : RequestCallback<BaseJsonResponse<CheckQrCodeResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<CheckQrCodeResponse>) {
                    // A null result counts as a failure. For example, checkResult 0 only toasts
                    // the response message and places no order.
                    if(data.result == null || data.result?.checkResult != 1) {
                        ToastUtils.toast(data.getMessage())
                        return
                    }
                    // The order reuses the scanned string rather than any value from the check
                    // response.
                    placeChargeOrder(qrcode)
                }
            }
        )
    }

    fun placeChargeOrder(qrcode: String) {
        val request = PlaceChargeOrderIndividualRequest()
        request.qrCodeContent = qrcode
        val protocol = PlaceChargeOrderIndividualProtocol()
        protocol.request(
            request,
            object : RequestCallback<BaseJsonResponse<PlaceChargeOrderIndividualResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<PlaceChargeOrderIndividualResponse>) {
                    // Because of the safe call, a null result matches neither branch and nothing
                    // happens.
                    if(data.result?.orderStatus == 0){
                        context.startActivity( ChargePresenter.createIntent(context, data.result?.sysOrderNo))
                    }else if(data.result?.orderStatus == 3){
                        // The dialog's button opens the details of the existing unpaid order
                        // returned in sysOrderNo.
                        DialogUtils.showDialog(
                            "提示",
                            "您有一笔未支付的充电订单，请先交纳订单费用后再扫码充电。",
                            context,
                            "查看未支付订单"
                        ) { _, _ ->
                            context.startActivity(ChargeOrderDetailsPresenter.createIntent(context, data.result?.sysOrderNo))
                        }
                    }
                }
            }
        )
    }

    companion object Launcher {
        /**
         * Carries no extras, only the target screen.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, ChargeMainActivity::class.java)
        }
    }
}
