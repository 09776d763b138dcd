/*
 * Polls the status of one charging order, identified by the order number from the launch intent,
 * through a Handler message loop. Each MSG_POLLING_ORDER_STATUS message sends one
 * GetChargeOrderInfoProtocol request carrying the last server timestamp. After a failure, or a
 * success that is not final, the callback re-posts the message reqTimespan seconds later while the
 * screen is visible. onResume starts the loop and onPause removes queued messages. Polling ends
 * when the order reaches status 3, 4 or 5: the matching result screen opens and this one finishes.
 * Stopping a charge asks for confirmation, calls EndChargeOrderProtocol and then polls at once.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.EndChargeOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.EndChargeOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeChargingActivity

import app.link.DialogUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.charge.billing.contract.BillOperationPresenter
import app.charge.billing.contract.ChargeDetailsView
import app.net.callback.ResponseCallback

/**
 * The only message code used by the loop; every send is preceded by removeMessages, so at most one
 * poll is queued at a time.
 */
private const val MSG_POLLING_ORDER_STATUS = 1

class ChargingStatusPresenter(
    context: ActivityContext,
    wDialog: WaitDialogView<*>
) : ContentPresenter<ChargeDetailsView>(context, wDialog),
    BillOperationPresenter {

    /**
     * Starts as an empty response, so the first power comparison and reqTimespan use its default
     * field values until the first success replaces it.
     */
    private var chargingOrder: GetChargeOrderInfoResponse = GetChargeOrderInfoResponse()
    private var orderNo: String? = ""
    /**
     * Sent with each poll and replaced by the value from each successful reply.
     */
    private var lastTimestamp: String = ""

    private val handler = Handler(Handler.Callback {
        when (it.what) {
            MSG_POLLING_ORDER_STATUS -> {
                // A request is sent only while the screen is not finishing. Otherwise the message is
                // consumed and nothing is re-posted.
                if (!isFinishing) {
                    pollChargingStatus()
                }
            }
        }
        // Returning true marks every message as handled, including codes other than
        // MSG_POLLING_ORDER_STATUS.
        true
    })

    fun pollChargingStatus() {
        GetChargeOrderInfoProtocol().request(GetChargeOrderInfoRequest().apply {
            this@ChargingStatusPresenter.orderNo?.let { this.orderNo = it }
            this.lastTimestamp = this@ChargingStatusPresenter.lastTimestamp
        }, object : ResponseCallback<BaseJsonResponse<GetChargeOrderInfoResponse>>() {

            override fun onError(msg: ErrorMsg) {
                super.onError(msg)
                handler.removeMessages(MSG_POLLING_ORDER_STATUS)
                // With reqTimespan 5, for example, the next poll is queued 5 * 1000 = 5000 ms
                // later.
                if (isVisible) handler.sendEmptyMessageDelayed(MSG_POLLING_ORDER_STATUS,
                    (chargingOrder.reqTimespan * 1000).toLong())
            }

            override fun onSuccess(data: BaseJsonResponse<GetChargeOrderInfoResponse>) {
                data.result?.let {
                    it.apply {
                        // The view is updated only when totalPower rises, e.g. from 3.2 to 3.5.
                        // Even when the reading is unchanged, chargingOrder and lastTimestamp are
                        // still replaced.
                        if (chargingOrder.totalPower < it.totalPower) {
                            view.showOrderInfo(it)
                        }
                        chargingOrder = it
                        this@ChargingStatusPresenter.lastTimestamp = chargingOrder.lastTimestamp
                    }
                    // The status 5 plus incrementType 1 case is checked first and leads to
                    // ChargeOrderPresenter's screen; status 3, 4 or any other 5 leads to order
                    // details. Both branches return before rescheduling, which ends the loop.
                    if (chargingOrder.orderStatus == 5 && chargingOrder.incrementType == 1) {
                        view.showEmpty()
                        context.startActivity(ChargeOrderPresenter.createIntent(context, orderNo))
                        finish2()
                        return
                    } else
                        if (chargingOrder.orderStatus == 3
                            || chargingOrder.orderStatus == 4
                            || chargingOrder.orderStatus == 5) {
                            view.showEmpty()
                            context.startActivity(
                                ChargeOrderDetailsPresenter.createIntent(context, orderNo)
                            )
                            finish2()
                            return
                        }
                }
                // Reached for statuses that are not final and for a null result. When the screen
                // is not visible, no poll is queued, and onResume restarts the loop later.
                handler.removeMessages(MSG_POLLING_ORDER_STATUS)
                if (isVisible) handler.sendEmptyMessageDelayed(MSG_POLLING_ORDER_STATUS,
                    (chargingOrder.reqTimespan * 1000).toLong())
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        // The cast requires an Activity context. A missing extra leaves orderNo null, and the poll
        // request then keeps its own default orderNo.
        orderNo = (context as Activity).intent.getStringExtra(ChargingStatusPresenter.Launcher.KEY_ORDER_NO)
    }

    override fun onPause() {
        super.onPause()
        // Dropping the queued poll stops the loop while the screen is paused.
        handler.removeMessages(MSG_POLLING_ORDER_STATUS)
    }

    override fun cancelOperation() {
        // Restarts polling immediately instead of waiting out the pending delay.
        handler.removeMessages(MSG_POLLING_ORDER_STATUS)
        handler.sendEmptyMessage(MSG_POLLING_ORDER_STATUS)
    }

    override fun onResume() {
        super.onResume()
        handler.removeMessages(MSG_POLLING_ORDER_STATUS)
        handler.sendEmptyMessage(MSG_POLLING_ORDER_STATUS)
    }

    override fun confirmOperation() {
        // Shows the charge details from the most recent successful poll, if it had any.
        chargingOrder.chargeDetails?.let {
            view.showChargeDetails(it)
        }
    }

    override fun submitOperation() {
        DialogUtils.showConfirmDialog("提示", "确定停止充电？", null, null, context, { _, which ->
            if (which == 0) {
                EndChargeOrderProtocol().request(EndChargeOrderRequest().apply {
                    this@ChargingStatusPresenter.orderNo?.let { this.orderNo = it }
                }, object : ResponseCallback<BaseJsonResponse<Any>>() {
                    override fun onBegin() {
                        super.onBegin()
                        view.showMessage("正在停止充电设备，请稍候...")
                    }

                    override fun onError(msg: ErrorMsg) {
                        super.onError(msg)
                        view.showEmpty()
                    }

                    override fun onSuccess(data: BaseJsonResponse<Any>) {
                        // 需重新查询订单详情，点击停止充电时，状态更新为"订单确费中"
                        view.showEmpty()
                        view.showMessage("订单确费中，请稍候...")
                        // Polls immediately so that the new order status arrives without waiting
                        // for the next scheduled poll.
                        handler.removeMessages(MSG_POLLING_ORDER_STATUS)
                        handler.sendEmptyMessage(MSG_POLLING_ORDER_STATUS)
                    }
                })
            }
        })
    }

    companion object Launcher {
        private const val KEY_ORDER_NO = "KEY_ORDER_NO"
        /**
         * The order number is put under the private KEY_ORDER_NO, which onViewCreated reads back.
         */
        fun newIntent(context: Context, orderNo: String?): Intent {
            return Intent(context, ChargeChargingActivity::class.java)
                .apply {
                    putExtra(KEY_ORDER_NO, orderNo)
                }
        }
    }

}
