/*
 * Drives a charter order detail screen: it reads the order number from the launching intent,
 * fetches the order details and pushes them to its own view and to two sibling presenters. A
 * Handler message with code 1 runs a loop that polls the order status every 5 seconds. Each
 * details response queues the next poll, and a poll that sees a changed status fetches the details
 * again. Payment requests get WeChat pay parameters from the server and hand them to
 * PayDialogHelper, and a successful payment refreshes the details. On destroy the screen stops the
 * countdown and the polling loop.
 */
package app.charter.content.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import app.charter.info.view.CharterActionView
import app.charter.info.view.CharterCreateView
import app.charter.info.view.CharterDayView
import app.charter.info.view.CharterTaxiView
import app.common.ui.PayDialogHelper
import app.link.DateUtils
import app.main.presenter2.PermissionPresenter
import app.mvp.base.WaitDialogView
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterCancelOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterGetOrderStatusRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterPayOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterPayOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterCancelOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterGetOrderStatusProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterPayOrderProtocol
import com.draritra.taxi.ry_trip_customer.show.common.CharterCostDetailsDialog
import com.draritra.taxi.ry_trip_customer.show.impl.charter.CharterOrderInfoActivity
import com.briroria.ruyueuser.R
import app.mvp.context.ActivityContext
import pay.core.PayCallback
import pay.core.request.PayRequest
import pay.core.request.WechatPayRequest
import pay.core.result.ResultCode

class CharterOrderInfoPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<CharterDayView>(control, view),
    CharterActionView {
    /**
     * Shows and tracks the pay dialogs for this screen. Its callbacks are paused in onPause and
     * resumed in onResume, and its dialogs are dismissed in onDestroy.
     */
    private val requestManager: PayDialogHelper

    init {
        requestManager = PayDialogHelper(context)
    }

    override fun onPayClick() {
        // Type 1 is the same payment request that is made automatically on entry for a newly
        // created order. Type 2 is used for the last payment.
        requestPay(1)
    }

    companion object {
        /**
         * Generates a Java overload without accountStatus, and that overload passes 0 for it.
         */
        @JvmOverloads
        fun createIntent(
            context: Context,
            poolOrderNo: String?,
            isOrderSuccess: Boolean,
            accountStatus: Int? = 0
        ): Intent {
            val intent = Intent(context, CharterOrderInfoActivity::class.java)
            intent.putExtra("KEY_POOL_ORDER_NO", poolOrderNo)
            intent.putExtra("KEY_IS_ORDER_SUCCESS", isOrderSuccess)
            intent.putExtra("KEY_ACCOUNT_STATUS", accountStatus)
            return intent
        }
    }

    /**
     * Holds the last details received. It stays null until the first successful fetch, so the cost
     * dialog cannot open before then.
     */
    private var charterInfo: CharterInfoResponse? = null

    override fun refreshContent() {
        // A just-created order is not reloaded here. Instead the screen closes and the permission
        // screen opens.
        if (isOrderSuccess) {
            finish2()
            context.startActivity(PermissionPresenter.createIntent(context))
        } else {
            super.refreshContent()
        }
    }

    private var isOrderSuccess = false
    private var accountStatus: Int? = null   //订单状态
    private var poolOrderNo: String? = ""

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        //获取传下来的单号,支付，取消订单传value
        val intent = (context as Activity).intent
        poolOrderNo = intent.getStringExtra("KEY_POOL_ORDER_NO")
        isOrderSuccess = intent.getBooleanExtra("KEY_IS_ORDER_SUCCESS", false)
        // Read into a local that only the auto-pay check below uses. The accountStatus field is
        // filled later from poll and details responses.
        val accountStatus = intent.getIntExtra("KEY_ACCOUNT_STATUS", 0)
        // A freshly created order with status 0 goes straight to payment with type 1, without
        // waiting for a click.
        if (isOrderSuccess && accountStatus == 0) {
            requestPay(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen closes leftover pay dialogs and stops the countdown and pending poll.
        requestManager.dismissAll()
        autoCancelTimer?.cancel()
        // Responses still in flight may call sendEmptyMessageDelayed after this point, and this
        // flag makes the handler ignore those late messages.
        pollStopped = true
        handler.removeMessages(1)
    }

    override fun onRenewalClick() {
        context.startActivity(CharterRenewalPresenter.createIntent(context, poolOrderNo))
    }

    private fun requestOrderInfo() {
        val request = CharterInfoRequest()
        request.carPoolOrderNo = poolOrderNo
        CharterInfoProtocol().request(request, OrderInfoCallback())
    }

    private fun pollOrderStatus() {
        val request = CharterGetOrderStatusRequest()
        request.carPoolNo = poolOrderNo
        CharterGetOrderStatusProtocol().request(request, object :ResponseCallback<BaseJsonResponse<Int>>(){
            // A failed poll retries after 5 seconds.
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 5000)
            }

            override fun onSuccess(data: BaseJsonResponse<Int>) {
                // polling stops once the order reaches status 8, 10 or 11
                if (data.result == 8 || data.result == 10 || data.result == 11) {
                    handler.removeMessages(1)
                } else {
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 5000)
                }
                // Only a status change leads to a details fetch, and the field holds the last
                // status from either source. Example: if 3 is stored and the poll returns 3,
                // nothing more happens. If the poll returns 8, the field becomes 8 and the refetch
                // queues one more poll, which then sees 8 unchanged and stops.
                if (this@CharterOrderInfoPresenter.accountStatus == data.result) return
                this@CharterOrderInfoPresenter.accountStatus = data.result
                requestOrderInfo()
            }

        })
    }

    private var autoCancelTimer: CountDownTimer? = null
    override fun onActionClick() {
        // Does nothing until the details have loaded.
        charterInfo?.let{
            CharterCostDetailsDialog(context).showCharterCost(it)
        }

    }

    override fun onCancelClick() {
        val request = CharterCancelOrderRequest()
        request.carPoolNo = poolOrderNo
        // Only a successful cancel refreshes the details.
        CharterCancelOrderProtocol().request(request, CancelOrderCallback())
    }

    override fun onLastPaymentClick() {
        requestPay(2)
    }

    /**
     * Asks the server for pay parameters for this order. payObjectType selects what is paid: 1
     * comes from the pay button and auto-pay, 2 from the last-payment button.
     */
    private fun requestPay(payObjectType: Int) {
        val request = CharterPayOrderRequest()
        request.carPoolNo = poolOrderNo
        request.payObjectType = payObjectType
        CharterPayOrderProtocol().request(request, object : ResponseCallback<BaseJsonResponse<CharterPayOrderResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // On failure the details are fetched again so the view shows the current order
                // state.
                requestOrderInfo()
            }

            override fun onSuccess(data: BaseJsonResponse<CharterPayOrderResponse>) {
                // Every field is read through null-safe access, so a missing result builds a
                // request with null fields rather than throwing here.
                val appPayData = data.result?.payOrderInfoObj?.appPayData
                val wechatPayRequest = WechatPayRequest()

                wechatPayRequest.setPrepayId(appPayData?.prepayId)
                wechatPayRequest.setPartnerId(appPayData?.partnerId)
                wechatPayRequest.setAppId(appPayData?.appId)
                wechatPayRequest.setPackageName(appPayData?.packageName)
                wechatPayRequest.setNonceStr(appPayData?.nonceStr)
                wechatPayRequest.setTimestamp(appPayData?.timestamp)
                wechatPayRequest.setSign(appPayData?.sign)
                // The string resource is the hint given to the helper for a failed WeChat call.
                // The outcome arrives later in payCallback.
                requestManager.requestPay(
                    PayRequest(wechatPayRequest),
                    context.getString(R.string.ry_pay_wechat_call_fail_hint),
                    payCallback
                )
            }

        })
    }

    private val payCallback = PayCallback { response ->
        if (response.code == ResultCode.RESULT_OK) {
            onPayOk()
        }
    }


    private fun onPayOk() {
        requestOrderInfo()
    }

    override fun onPause() {
        super.onPause()
        requestManager.pausePayCallbacks()
    }

    override fun onResume() {
        super.onResume()
        requestManager.resumePayCallbacks()
        // Refetching on resume also reschedules polling, because every info response queues the next
        // poll.
        requestOrderInfo()
    }

    inner class OrderInfoCallback : RequestCallback<BaseJsonResponse<CharterInfoResponse>>() {
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            // A failed fetch keeps the poll loop alive by queuing a poll in 5 seconds.
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 5000)

        }

        override fun onSuccess(data: BaseJsonResponse<CharterInfoResponse>) {
            // Removing before sending keeps at most one poll message pending, however many
            // responses arrive.
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 5000)
            charterInfo = data.result
            accountStatus = charterInfo?.orderStatus
            // Any earlier countdown is cancelled before a new one may start, so only one timer
            // updates the day text.
            autoCancelTimer?.cancel()
            view.showCharterInfo(data.result)
            (getPresenter(CharterTaxiView::class.java) as CharterTaxiView).showCharterInfo(data.result)
            (getPresenter(CharterCreateView::class.java) as CharterCreateView).showCharterInfo(data.result)

            // A countdown runs only for an unpaid order in status -3 whose useType is not 0.
            if (data.result?.orderStatus == -3 &&
                data.result?.paymentStatus == 0 &&
                data.result?.useType != 0
            ) {
                val countdown = DateUtils.secondsUntil(data.result?.autoCancelTime)
                // The seconds value is scaled to milliseconds with one tick per second. For an
                // auto-cancel time 90 seconds away that gives 90000 ms and about 90 text updates,
                // then a fetch picks up the new status.
                autoCancelTimer = object : CountDownTimer(countdown * 1000, 1000) {
                    override fun onTick(l: Long) {
                        view.showDayText(DateUtils.formatCountdown(data.result?.autoCancelTime))
                    }

                    override fun onFinish() {
                        requestOrderInfo()
                    }
                }
                autoCancelTimer?.start()
            }
            // Order days are shown from status 2 upward, except for status 8.
            if (data.result?.orderStatus!! >= 2) {
                if (data.result?.orderStatus != 8) {
                    data.result?.orderDayList?.let {
                        view.showOrderDays(it)
                    }

                }
            }
        }
    }


    inner class CancelOrderCallback : RequestCallback<BaseJsonResponse<CharterInfoResponse>>() {
        /**
         * Fetching after a cancel updates all views and restarts the poll loop through the details
         * callback.
         */
        override fun onSuccess(data: BaseJsonResponse<CharterInfoResponse>) {
            requestOrderInfo()
        }
    }

    /**
     * Set once in onDestroy and never cleared.
     */
    private var pollStopped = false

    /**
     * A callback-style handler, and returning true marks each message as handled.
     */
    private val handler = Handler{
        // Message 1 is the only one handled; it triggers a status poll until the screen is destroyed.
        if (it.what == 1 && !pollStopped) {
            pollOrderStatus()
        }
        return@Handler true
    }
}
