/*
 * Drives a list of charging orders in one of two modes, chosen once from a boolean launch extra.
 * One mode is a paged list fetched by GetListOfChargingProtocol; the other is a single
 * GetChargeOrdersProtocol query over the past month with status "2". Both loaders feed the shared
 * orders list, which refresh clears and which the view receives whole after each success. Tapping
 * an item opens a status or details screen according to its orderStatus, while selecting it for
 * evaluation opens the evaluation dialog, first fetching evaluation settings when needed. A
 * successful submit closes the dialog and asks the view to refresh.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ChargeOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrdersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetListOfChargingRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetAllEvaluateSettingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersV2Response
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ChargeOrderEvaluateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetAllEvaluateSettingProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeOrdersProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetListOfChargingProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeChargingOrderActivity
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.link.DateUtils
import app.ui.dialog.ChargeEvaluateDialog
import app.charge.billing.contract.ChargeListPresenter
import app.charge.billing.contract.ChargeOrderView
import app.net.callback.ResponseCallback

import java.util.ArrayList

class ChargeOrderListPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : ContentPresenter<ChargeOrderView>(control, view),
    ChargeListPresenter {
    /**
     * Holds the dialog most recently created by showEvaluateDialog, so that the submit callback
     * can dismiss it; each showEvaluateDialog call replaces it.
     */
    private var evaluateDialog: ChargeEvaluateDialog? = null
    /**
     * Item positions from the view index into this list. In charging mode each page is appended to
     * it, in pending mode it is replaced outright, and refresh clears it.
     */
    private var orders: ArrayList<GetChargeOrdersResponse> = arrayListOf()
    /**
     * Set only in onViewCreated from the launch extra; when true, refresh uses loadPendingOrders
     * and loadMore does nothing.
     */
    private var pendingPayment = false
    /**
     * Reused across calls so that pageIndex persists: refresh resets it to 1 and loadMore
     * increments it before each fetch.
     */
    private var request: GetListOfChargingRequest = GetListOfChargingRequest()

    /**
     * Fetches the page named by request.pageIndex and appends it to orders. A short page, e.g. 7
     * items (fewer than 20), calls finishLoadMore so that no further page is offered. A null
     * result still re-shows the existing list.
     */
    fun loadChargingOrders() {
        GetListOfChargingProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<GetChargeOrdersResponse>>>() {
            override fun onError(msg: ErrorMsg) {
                super.onError(msg)
                // On failure the view shows its empty state and orders keeps whatever it already
                // held.
                view.showEmpty3()
            }

            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetChargeOrdersResponse>>) {
                data.result?.let {
                    orders.addAll(it)
                    if (it.size < 20) {
                        view.finishLoadMore()
                    }
                }
                view.showOrders(orders)
            }
        })
    }

    /**
     * Sends one request covering DateUtils.lastMonth() up to today's date in yyyy-MM-dd form, with
     * status "2". There is no paging, so finishLoadMore is called whenever a list arrives.
     */
    fun loadPendingOrders() {
        GetChargeOrdersProtocol().request(GetChargeOrdersRequest().apply {
            startDate = DateUtils.lastMonth()
            endDate = DateUtils.formatCalendarLocale(DateUtils.newCalendar(), "yyyy-MM-dd")
            status = "2"
        }, object : ResponseCallback<BaseJsonResponse<GetChargeOrdersV2Response>>() {
            override fun onError(msg: ErrorMsg) {
                super.onError(msg)
                view.showEmpty3()
            }

            override fun onSuccess(data: BaseJsonResponse<GetChargeOrdersV2Response>) {
                data.result?.let {
                    it.list?.let {
                        // Replaces the list reference instead of appending to it, so a later
                        // refresh clears this new list.
                        orders = it
                        view.finishLoadMore()
                    }
                }
                view.showOrders(orders)
            }
        })
    }

    /**
     * Keeps the selected order until the evaluation settings arrive, then builds the dialog from
     * both; a null result shows no dialog.
     */
    inner class ChargeEvaluateSettingCallback(private val response: GetChargeOrderInfoResponse) : RequestCallback<BaseJsonResponse<ArrayList<GetAllEvaluateSettingResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<GetAllEvaluateSettingResponse>>) {
            data.result?.let {
                showEvaluateDialog(response, it)
            }
        }

    }

    /**
     * Creates a new dialog on every call and binds the order and settings to it; the dialog's
     * submit is routed to submitEvaluate.
     */
    private fun showEvaluateDialog(
        response: GetChargeOrderInfoResponse,
        settingResponseList: ArrayList<GetAllEvaluateSettingResponse>
    ) {
        evaluateDialog = ChargeEvaluateDialog(context, callback = object : ChargeEvaluateDialog.ChargeEvaluateSubmitListener{
            override fun onSubmit(request: ChargeOrderEvaluateRequest) {
                submitEvaluate(request)
            }

        })
        evaluateDialog?.bindOrder(response, settingResponseList)
    }

    /**
     * On success it shows the server message, closes the current dialog and asks the view to
     * refresh so that the evaluated order reloads.
     */
    private inner class ChargeEvaluateSubmitCallback : RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            ToastUtils.toast(data.getMessage())
            evaluateDialog?.dismiss()
            view.refresh()
        }
    }

    private fun submitEvaluate(request: ChargeOrderEvaluateRequest) {
        ChargeOrderEvaluateProtocol().request(request, ChargeEvaluateSubmitCallback())
    }

    /*** Presenter ***/
    override fun refresh() {
        // Clearing the list and resetting pageIndex to 1 make the next load start from the first
        // page instead of appending to stale rows.
        orders.clear()
        request.pageIndex = 1
        if (pendingPayment) {
            loadPendingOrders()
        } else {
            loadChargingOrders()
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        // The cast requires the presenter's context to be an Activity. A missing extra defaults to
        // false, which selects charging mode.
        pendingPayment = (context as Activity).intent.getBooleanExtra(ChargeOrderListPresenter.Launcher.KEY_IS_PENDING_PAYMENT, false)
        view.showOrderNo(getString(if (pendingPayment) R.string.ry_charge_title_pending_payment_order else R.string.ry_charge_title_charging_order))
    }

    override fun loadMore() {
        // Pending mode loads everything in one request, so load-more requests are ignored there.
        if (!pendingPayment) {
            request.pageIndex++
            loadChargingOrders()
        }
    }

    /**
     * Copies the fields the evaluation dialog needs into a GetChargeOrderInfoResponse. With
     * evaluateFlag 1 and scoring above 2 (e.g. 4), the dialog opens at once with an empty settings
     * list. Any other case, such as scoring 2 or a different evaluateFlag, fetches all evaluation
     * settings first.
     */
    override fun selectChargeItem(position: Int) {
        // Positions outside the list are ignored.
        if (!ListUtils.checkPositionRight(position, orders)) {
            return
        }
        val item = orders[position]
        val response = GetChargeOrderInfoResponse()
        response.sysOrderNo = item.sysOrderNo
        response.evaluateFlag = item.evaluateFlag
        response.scoring = item.scoring
        response.valOfComplaint = item.valOfComplaint
        response.contentOfComplaint = item.contentOfComplaint
        if (response.evaluateFlag == 1 && response.scoring > 2) {
            showEvaluateDialog(response, ArrayList())
        } else {
            GetAllEvaluateSettingProtocol().request(ChargeEvaluateSettingCallback(response))
        }
    }

    /**
     * Every resume asks the view to refresh, so the list reloads when the user returns from a
     * detail screen.
     */
    override fun onResume() {
        super.onResume()
        view.refresh()
    }

    override fun onItemClick(position: Int) {
        if (!ListUtils.checkPositionRight(position, orders)) {
            return
        }
        val order = orders[position]
        // A status 5 order with incrementType 1 opens ChargeOrderPresenter's screen and returns
        // before the switch below, which would otherwise send it to order details.
        if (order.orderStatus == 5 && order.incrementType == 1) {
            context.startActivity(ChargeOrderPresenter.createIntent(context, order.sysOrderNo))
            return
        }
        // Status 2 opens ChargingStatusPresenter's screen, and 3, 4 or 5 open order details with
        // false passed as the third argument; any other status does nothing.
        when(order.orderStatus) {
            2 -> {
                context.startActivity(ChargingStatusPresenter.Launcher.newIntent(context, order.sysOrderNo))
            }
            3, 4, 5 -> {
                context.startActivity(
                    ChargeOrderDetailsPresenter.createIntent(context, order.sysOrderNo, false)
                )
            }
        }
    }

    companion object Launcher {
        const val KEY_IS_PENDING_PAYMENT = "KEY_IS_PENDING_PAYMENT"
        /**
         * Builds the intent for ChargeChargingOrderActivity; pendingPayment defaults to false,
         * which opens charging mode.
         */
        fun newIntent(context: Context, pendingPayment: Boolean = false): Intent {
            return Intent(context, ChargeChargingOrderActivity::class.java)
                .apply {
                    putExtra(ChargeOrderListPresenter.Launcher.KEY_IS_PENDING_PAYMENT, pendingPayment)
                }
        }
    }

}
