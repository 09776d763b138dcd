/*
 * Polls a charging order's info every five seconds while the screen is resumed, using the order
 * number read from the launching intent. onResume posts message 1 at once, each refreshOrderInfo
 * call re-arms the delayed message before sending its request, and onPause and onDestroy remove
 * the message to stop the loop. OrderInfoCallback stores each non-null result in orderInfo and
 * pushes it to the view. When the status is 3 or 4, it opens the order-details screen and finishes
 * this one. confirmAction reuses the last stored response, while cancelAction forces a refresh
 * with a loading indicator and a success toast.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.charge.billing.contract.ChargeActionPresenter
import app.charge.billing.contract.OrderDetailsView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeSeatingActivity
import com.briroria.draritra.coach.client.lib_net.BaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class ChargeOrderPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<OrderDetailsView>(control, view),
    ChargeActionPresenter {
    /**
     * Null when the intent lacks the extra, in which case request.orderNo is left unset.
     */
    private var orderNo: String? = ""
    /**
     * Starts as a fresh response so confirmAction can run before any reply arrives; nothing is
     * shown while its chargeDetails is null.
     */
    private var orderInfo: GetChargeOrderInfoResponse = GetChargeOrderInfoResponse()
    // Message 1 triggers a refresh, which schedules the next one five seconds later
    private val handler = Handler(
        Handler.Callback { message ->
            if (message.what == 1) {
                // Skipping the refresh while finishing also ends polling, because only
                // refreshOrderInfo schedules the next message.
                if (!isFinishing()) refreshOrderInfo()
            }
            // Returning true marks every message as handled, including ones with other what
            // values.
            true
        }
    )

    override fun onViewCreated(savedInstanceState: Bundle?, args: View?) {
        super.onViewCreated(savedInstanceState, args)
        // The key must match the one Launcher.createIntent writes.
        orderNo = (context as Activity).intent.getStringExtra("KEY_ORDER_NO")
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(1)
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending message stops polling, but a request already in flight still
        // reaches its callback.
        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        // Removing before sending keeps at most one pending refresh after repeated resumes.
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
    }

    fun refreshOrderInfo(showLoading: Boolean = false) {
        // Scheduling before the request keeps polling going whether or not this request succeeds,
        // and removing first keeps a single pending message: a manual refresh at 2 s moves the
        // next poll to 7 s.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 5000)
        val request = GetChargeOrderInfoRequest()
        orderNo?.let {
            request.orderNo = it
        }
        val protocol = GetChargeOrderInfoProtocol()
        protocol.request(request, OrderInfoCallback(showLoading, this))
    }

    /**
     * Uses the last stored response rather than fetching.
     */
    override fun confirmAction() {
        orderInfo.chargeDetails?.let {
            view2.showChargeDetails(it)
        }
    }

    override fun cancelAction() {
        refreshOrderInfo(true)
    }

    companion object Launcher {
        fun createIntent(context: Context?, orderNo: String?): Intent {
            val intent = Intent(context, ChargeSeatingActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }

    class OrderInfoCallback(
        private val refresh: Boolean,
        private val presenter: ChargeOrderPresenter
    ) : ResponseCallback<BaseJsonResponse<GetChargeOrderInfoResponse>>() {
        override fun onBegin() {
            super.onBegin()
            // Only user-triggered refreshes show the loading indicator; polled ones stay silent.
            if (refresh) presenter.view2.showLoading(true)
        }

        override fun onResponse(protocol: BaseProtocol<*>?, response: HttpResponse?) {
            super.onResponse(protocol, response)
            // Hidden on every response, even for silent polls that never showed it.
            presenter.view2.hideLoading()
        }

        override fun onSuccess(data: BaseJsonResponse<GetChargeOrderInfoResponse>) {
            if (refresh) {
                ToastUtils.toastInCenter("订单信息刷新成功")
            }
            // A null result leaves both orderInfo and the view as they were.
            data.result?.let { info ->
                presenter.orderInfo = info
                presenter.view2.showOrderInfo(presenter.orderInfo)

                // Status 3 or 4 hands over to the details screen; finishing this one leads to
                // onDestroy, which removes the pending poll.
                if (presenter.orderInfo.orderStatus == 3
                    || presenter.orderInfo.orderStatus == 4
                ) {
                    presenter.context.startActivity(
                        ChargeOrderDetailsPresenter.createIntent(
                            presenter.context,
                            presenter.orderNo
                        )
                    )
                    presenter.finish2()
                }
            }
        }
    }
}
