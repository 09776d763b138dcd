package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import app.address.presenter.SecurityCenterPresenter
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.charter.officialapply.InstantTaxiPresenter
import app.charter.officialapply.OfficialApplyPresenter2
import app.link.DisplayUtils
import app.location.RouteHelper
import app.pay.type.PayType
import app.ui.dialog.CommonDialog
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.trip.order.view.RideSummaryView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CancelOfficialVehiclesApplyRequest
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterPayOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.ConfirmAmountRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.GetInstantOrderDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.OrderAppealRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.QrcodePassengerOrderPushRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetInvoiceUrlRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.OnlinePayOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderLocationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.CancelOfficialVehiclesApplyProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.ConfirmAmountProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.GetInstantOrderDetailProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.OrderAppealProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.QrcodePassengerOrderPushProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.CreateOrderEvaluteProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetInvoiceUrlProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.OnlinePayOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.OrderLocationProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetEvaluteMsgListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetOrderEvaluteProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesOrderDetailActivity

/**
 * 公务用车订单详情: loads the order (InstantOrderDetailCallback decides timers, polling and what
 * the map shows), cancels it, and loads its evaluation. The page is a RideSummaryView.
 * Handler messages: 1 driver position (again every 5 s while the order sends it), 2 order refresh
 * (polled every 5 s), 4 forbid-cancel check (a reload).
 */
class OfficialVehiclesOrderDetailPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : ContentPresenter<RideSummaryView>(control, view) {

    companion object {
        @JvmField
        val intentFactory = IntentFactory()

        @JvmStatic
        fun createIntent(context: Context, orderNo: String?): Intent = intentFactory.createIntent(context, orderNo)

        @JvmStatic
        fun newIntent(context: Context, orderNo: String?): Intent = intentFactory.createIntent(context, orderNo)
    }

    class IntentFactory {
        fun createIntent(context: Context, orderNo: String?): Intent {
            val intent = Intent(context, OfficialVehiclesOrderDetailActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }

    var orderNo: String? = null
    var orderDetail: GetInstantOrderDetailResponse? = null
    val auditors = ArrayList<AuditorInfo>()
    var evaluate: GetOrderEvaluateResponse? = null
    var evaluateMsgList = ArrayList<GetEvaluateMsgListResponse>()
    var startPosition: PositionInfo? = null
    var endPosition: PositionInfo? = null
    var driverPosition: PositionInfo? = null
    lateinit var mRouteTask: RouteHelper

    /** Set before the invoice web page opens, so the order reloads on return. */
    var pendingRefresh = false

    var orderTimer: CountDownTimer? = null
    var refreshTimer: CountDownTimer? = null
    var routeTimer: CountDownTimer? = null
    var locationTimer: CountDownTimer? = null

    val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1 -> fetchDriverLocationAction()
            2 -> pollOrderDetail()
            4 -> fetchOrderDetailAction()
        }
        true
    }

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        orderNo = (context as Activity).intent.getStringExtra("KEY_ORDER_NO")
        mRouteTask = RouteHelper(context2)
        mRouteTask.setCallback { drivePath, fromPoint, toPoint, distance, duration ->
            (view2 as RideSummaryView).showSummaryDrivePath(
                drivePath, fromPoint, toPoint, startPosition?.addressName, endPosition?.addressName,
                distance.toInt(), duration, false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return reloads the order, the one after the invoice page included.
        pendingRefresh = false
        fetchOrderDetailAction()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        orderTimer?.cancel()
        refreshTimer?.cancel()
        routeTimer?.cancel()
        locationTimer?.cancel()
        super.onDestroy()
    }

    /** The title bar's retry reloads the order. */
    override fun refreshContent() {
        fetchOrderDetailAction()
    }

    private val pollRunnable = Runnable { fetchOrderDetailAction() }

    /** Message 2: the order is reloaded 5 s later, one pending reload at a time. */
    private fun pollOrderDetail() {
        handler.removeCallbacks(pollRunnable)
        handler.postDelayed(pollRunnable, 5000)
    }

    /** Message 1: the driver's position on the map, asked again 5 s later. */
    private fun fetchDriverLocationAction() {
        val request = OrderLocationRequest()
        request.tripOrderNo = orderDetail?.tripOrderNo ?: orderNo
        OrderLocationProtocol().request(request, object : RequestCallback<BaseJsonResponse<OrderLocationResponse>>() {
            override fun shouldShowLoading(): Boolean = false
            override fun shouldShowErrorToast(): Boolean = false
            override fun onSuccess(data: BaseJsonResponse<OrderLocationResponse>) {
                data.result?.let { (view2 as RideSummaryView).showOrderLocation(it) }
            }
        })
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 5000)
    }

    fun fetchOrderDetailAction() {
        val request = GetInstantOrderDetailRequest()
        request.orderNo = orderNo
        GetInstantOrderDetailProtocol().request(request, InstantOrderDetailCallback(this))
    }

    /** Cancels the order as the passenger; CancelApplyCallback reloads it. */
    fun cancelOrderAction() {
        val request = CancelOfficialVehiclesApplyRequest()
        request.orderNo = orderNo ?: return
        CancelOfficialVehiclesApplyProtocol().request(request, CancelApplyCallback(this))
    }

    /** A finished order: loads its evaluation (OrderEvaluateCallback asks for the phrases). */
    fun loadTrajectoryAction() {
        val request = GetOrderEvaluateRequest()
        request.thirdOrderId = orderDetail?.thirdOrderId
        GetOrderEvaluteProtocol().request(request, OrderEvaluateCallback(this))
    }

    fun requestEvaluateMsgsAction(score: Float, evaluate: Boolean, flag: Boolean) {
        GetEvaluteMsgListProtocol().request(null, EvaluateMsgCallback(this, evaluate, score, flag))
    }

    /**
     * Confirms the fare: 1 from the confirm button, 2 when the confirm countdown ends.
     * CancelTimerCallback stops the countdown and reloads the order.
     */
    fun showEvaluateScore(from: Int) {
        val request = ConfirmAmountRequest()
        request.orderNo = orderNo ?: return
        ConfirmAmountProtocol().request(request, CancelTimerCallback(this))
    }

    /** The security button: the security centre. */
    fun hideEvaluateLoading() {
        context.startActivity(SecurityCenterPresenter.createIntent(context))
    }

    /** The location button: back to the driver, or else the pick-up point. */
    fun showEvaluateLoading() {
        (view2 as RideSummaryView).moveSummaryCamera(driverPosition ?: startPosition, 16f)
    }

    /** The QR-code entry: the order's QR code. */
    fun showEvaluateNotice() {
        (view2 as RideSummaryView).showSummaryEmpty()
    }

    /** The QR push entry: pushes this order to the car whose QR code the order carries. */
    fun showEvaluateError() {
        val detail = orderDetail ?: return
        val request = QrcodePassengerOrderPushRequest()
        request.qrcode = detail.orderQrCode
        request.tripOrderNo = detail.tripOrderNo
        QrcodePassengerOrderPushProtocol().request(request, QrcodePushCallback(this))
    }

    /** 价格明细 */
    fun clearEvaluateForm() {
        orderDetail?.let { (view2 as RideSummaryView).showOrderInfo(it) }
    }

    /** 审核详情: the auditors of the order. */
    fun showSubmitButton() {
        (view2 as RideSummaryView).hideSummary()
        (view2 as RideSummaryView).showAuditorSummary(auditors)
    }

    /** The refresh button. */
    fun showEvaluateForm() {
        fetchOrderDetailAction()
    }

    /** The pay button: asks for the payment of the order; the order reloads after it. */
    fun showEvaluationPayload(payType: PayType) {
        val request = OnlinePayOrderRequest()
        request.orderNo = orderNo ?: return
        OnlinePayOrderProtocol().request(request, object : RequestCallback<BaseJsonResponse<CharterPayOrderResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<CharterPayOrderResponse>) {
                fetchOrderDetailAction()
            }
        })
    }

    /** 去审核: the application for the instant official car's company qualification. */
    fun showEvaluateSuccess() {
        context.startActivity(OfficialApplyPresenter2.createIntent(context))
    }

    /** 开发票 / 查看发票: InvoiceStatusCallback opens the returned page. */
    fun showEvaluateHint() {
        val detail = orderDetail ?: return
        val request = GetInvoiceUrlRequest()
        request.orderNo = detail.orderNo ?: return
        request.invoiceStatus = detail.invoiceStatus
        request.leasesCompanyId = detail.leasesCompanyId ?: ""
        GetInvoiceUrlProtocol().request(request, InvoiceStatusCallback(this))
    }

    /** 服务评价: a new evaluation, or the one given. */
    fun hideSubmitButton() {
        if (orderDetail?.evaluateStatus == 0) {
            requestEvaluateMsgsAction(0f, false, false)
        } else if (evaluate != null) {
            requestEvaluateMsgsAction(evaluate!!.overallEvaluation, true, false)
        } else {
            loadTrajectoryAction()
        }
    }

    /** The evaluation dialog's submit: the order reloads once it is stored. */
    fun showEvaluateRequest(request: CreateOrderEvaluateRequest) {
        request.thirdOrderId = orderDetail?.thirdOrderId
        CreateOrderEvaluteProtocol().request(request, object : RequestCallback<BaseJsonResponse<*>>() {
            override fun onSuccess(data: BaseJsonResponse<*>) {
                evaluate = null
                fetchOrderDetailAction()
            }
        })
    }

    /** The evaluation dialog's stars: the phrases for that score. */
    fun showStarRating(rating: Float) {
        requestEvaluateMsgsAction(rating, false, true)
    }

    /** 费用申诉 */
    fun showEvaluateResult() {
        val request = OrderAppealRequest()
        request.orderNo = orderNo ?: return
        request.reason = "费用有误"
        OrderAppealProtocol().request(request, ComplaintSubmitCallback(this))
    }

    /** 重新叫车 */
    fun showEvaluateFooter() {
        callAgain()
    }

    /** 再次叫车 */
    fun showCommentBox() {
        callAgain()
    }

    /** Opens the instant official taxi with this order's ends and company group. */
    private fun callAgain() {
        val detail = orderDetail ?: return
        val start = startPosition ?: return
        context.startActivity(InstantTaxiPresenter.createIntent(context, start, endPosition ?: PositionInfo(), detail.groupId, orderNo))
    }

    /** 修改目的地: the drop-off picker. */
    fun showEvaluateTags() {
        context.startActivity(ChooseAddressPresenterImpl.newIntent(context, "TYPE_GET_OFF"))
    }

    /** 联系客服 */
    fun showTagSelector() {
        orderDetail?.let { DisplayUtils.callPhone(context, it.dispatchPhone) }
    }

    /** 联系司机 */
    fun showUploadProgress() {
        orderDetail?.driverPhone?.let { DisplayUtils.callPhone(context, it) }
    }

    /** 取消订单, after the passenger confirms. */
    fun showEvaluateExtras(status: String, titles: HashMap<String, String>) {
        val dialog = CommonDialog(context)
        dialog.showContent(titles[status], "确定取消订单？", "再等等", "确定取消", false,
            object : CommonDialog.CommonDialogListener {
                override fun onConfirm() {
                    dialog.dismiss()
                    cancelOrderAction()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            })
    }
}
