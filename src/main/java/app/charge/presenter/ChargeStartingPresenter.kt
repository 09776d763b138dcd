/*
 * Shows a start-up progress screen for a charging order and leaves it once the order status is
 * known. Two handler loops run side by side and share orderInfo and pollCount. Message 2 advances
 * a progress counter from 0 to 100, and message 1 polls the order status every 3 s while the
 * screen is visible. Status 3 or 4 ends the screen at once, while status 2 leads to the charging
 * screen only after the counter reaches 100.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.charge.billing.contract.PlateNoInputView
import app.mvp.context.ActivityContext
import app.mvp.contract.BaseView
import app.mvp.presenter.BasePresenter
import app.mvp.base.WaitDialogView
import app.net.callback.ResponseCallback
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeStartingActivity
import com.briroria.draritra.coach.client.lib_net.BaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class ChargeStartingPresenter(contextInterface: ActivityContext, contentView: WaitDialogView<*>) : BasePresenter<PlateNoInputView>(contextInterface, contentView), BaseView {

    /**
     * When this is null, the status request keeps its default orderNo.
     */
    private var orderNo: String? = ""
    private var orderInfo = GetChargeOrderInfoResponse()    // 订单信息
    /**
     * Progress ticks from 0 to 100. The view shows them, and the status callback checks them
     * before moving on to the charging screen.
     */
    private var pollCount = 0

    override fun onViewCreated(savedInstanceState: Bundle?, convertView: View?) {
        super.onViewCreated(savedInstanceState, convertView)
        orderNo = (context as Activity).intent.getStringExtra("KEY_ORDER_NO")
        // Progress starts 300 ms after creation; status polling starts in onResume.
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(2, 300)
    }

    private val handler = Handler(Handler.Callback {
        when (it.what) {
            1 -> {
                requestOrderStatus()
            }
            2 -> {
                advancePoll()
            }
        }
        return@Callback true
    })

    fun requestOrderStatus() {
        val request = GetChargeOrderInfoRequest()
        orderNo?.let {
            request.orderNo = it
        }

        GetChargeOrderInfoProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetChargeOrderInfoResponse>>() {
            override fun onSuccess(t: BaseJsonResponse<GetChargeOrderInfoResponse>) {
                t.result?.let {
                    orderInfo = it
                }
                // With status 2, this callback navigates only if progress has already reached 100;
                // otherwise advancePoll finishes the count at the faster pace and navigates
                // itself. Any other status keeps waiting for the next poll.
                when (orderInfo.orderStatus) {
                    2 -> {
                        handler.removeMessages(1)
                        if (pollCount >= 100) {
                            context.startActivity(ChargingStatusPresenter.newIntent(context, orderNo))
                            finish2()
                        }
                    }
                    3 -> {
                        context.startActivity(ChargeOrderDetailsPresenter.createIntent(context, orderNo))
                        finish2()
                    }
                    4 -> {
                        ToastUtils.toast("充电设备启动失败，请重试。")
                        finish2()
                    }
                }
            }

            override fun onResponse(protocol: BaseProtocol<*>?, response: HttpResponse?) {
                handler.removeMessages(1)
                // Each response schedules the next poll 3 s later, but only while visible, so
                // polling pauses with the screen.
                if (isVisible) handler.sendEmptyMessageDelayed(1, 3000)

                super.onResponse(protocol, response)
            }
        })
    }

    /**
     * 进度累加，到100后进入充电中页面
     */
    fun advancePoll() {
        pollCount++

        view2.setMaxLength(pollCount)

        handler.removeMessages(2)
        // At 100 the loop stops for good. If status 2 is not yet known, the status poll navigates
        // later once it sees status 2.
        if (pollCount == 100) {
            if (orderInfo.orderStatus == 2) {
                // This posted task is not cleared by the removeMessages calls elsewhere, so
                // the 1 s navigation still runs unless the screen is destroyed.
                handler.postDelayed({
                    context.startActivity(ChargingStatusPresenter.newIntent(context, orderNo))
                    finish2()
                }, 1000)
            }
            return
        }

        // A full run at 300 ms per tick takes 30 s; if status 2 arrives at tick 40, the remaining
        // 60 ticks take 3 s.
        handler.sendEmptyMessageDelayed(2, if (orderInfo.orderStatus == 2) 50L else 300L)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(1)
        handler.removeMessages(2)
        // Clears both loops and the delayed navigation that advancePoll posted.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Polling stops while the screen is paused; onResume sends one poll at once, and
        // onResponse keeps rescheduling it from there.
        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
    }

    companion object {

        fun createIntent(context: Context?, orderNo: String?): Intent {
            val intent = Intent(context, ChargeStartingActivity::class.java)
            // orderNo may be null and is then read back as null.
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }
}
