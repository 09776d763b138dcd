/*
 * Drives an order detail screen: it reads an order number from the launching intent, polls the
 * order-info endpoint through a main-looper Handler, and pushes each result to OrderDetailView
 * together with the route and the payment and dispatch countdowns. The latest response is cached
 * in orderInfo. The first response with data also fixes startPosition and endPosition, which feed
 * the route search and later redraws. Payment, cancellation, invoice, phone and evaluation actions
 * each send one request and, where the order can change, reload the order. onViewCreated must run
 * before any order response arrives, because it creates the route helper that the response handler
 * uses.
 */
package app.city.select.presenter

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterPayOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetEvaluateTagsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetInvoiceUrlRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.OnlineCancelOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.OnlineOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.OnlinePayOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.OnlineOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.CreateOrderEvaluteProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetEvaluteMsgListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetInvoiceUrlProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetOrderEvaluteProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.OnlineCancelOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.OnlineOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.OnlinePayOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

import app.common.ui.PayDialogHelper
import app.common.ui.MapCameraListener
import app.link.Analytics
import app.link.DateUtils
import app.link.DisplayUtils
import app.location.RouteHelper
import app.map.view.MapView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import app.route.view.OrderDetailView
import app.route.view.OrderEvaluateView
import app.web.launcher.WebPagePresenter
import pay.core.PayCallback
import pay.core.request.PayRequest
import pay.core.request.WechatPayRequest
import pay.core.result.ResultCode

import java.util.ArrayList

/**
 * Serves as the presenter for OrderDetailView and also implements OrderEvaluateView, so the
 * overridden view callbacks below are the entry points for user actions.
 */
class OnlineOrderPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<OrderDetailView>(control, view), OrderEvaluateView {
    companion object

    /**
     * Looked up from the host activity while the presenter is being constructed, so the activity
     * must already hold a MapView presenter at that point.
     */
    private val presenter2 = activityHost.activity.getPresenter(MapView::class.java) as MapView
    /**
     * Set only in onMapReady and stays null until the map is ready.
     */
    private var aMap: AMap? = null
    /**
     * Holds the tag list from the last successful tags request; it starts empty and each new
     * result replaces it rather than merging into it.
     */
    private var evaluateTags: ArrayList<GetEvaluateMsgListResponse> = ArrayList()
    private val helper = PayDialogHelper(context)
    private lateinit var mRouteTask: RouteHelper
    /**
     * Read from the intent in onViewCreated; while it is null, onResume never starts polling.
     */
    private var orderNo: String? = null
    /**
     * Overwritten by every successful order-info response, even with null when the result is
     * absent, so each action that reads it sees the newest state.
     */
    private var orderInfo: OnlineOrderInfoResponse? = null
    /**
     * Built only from the first response with data; once it is non-null the route search is not
     * repeated.
     */
    private var startPosition: PositionInfo? = null
    private var endPosition: PositionInfo? = null
    /**
     * Created at most once per presenter. After it is cancelled it stays non-null, so no new
     * payment countdown is built.
     */
    private var payTimer: CountDownTimer? = null
    private var dispatchTimer: CountDownTimer? = null
    /**
     * Caches an existing evaluation; once it is set, showSubmitSuccess shows it without a network
     * call.
     */
    private var evaluateResponse: GetOrderEvaluateResponse? = null
    /**
     * Set in onDestroy; it blocks a message 2 posted afterwards by a late network callback,
     * because removeMessages clears only what is already queued.
     */
    private var destroyed = false

    // message 2 reloads the order info; message 1 is only posted and removed
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        if (it.what == 2 && !destroyed) {
            loadOrderInfo()
        }
        // Returning true marks every message as handled.
        true
    }
    private val payResultListener = PayCallback {
        // Only RESULT_OK reacts; any other code leaves the payment countdown running.
        if (it.code == ResultCode.RESULT_OK) {
            onPayResultOk() // 支付成功
        }
    }
    private val mapCallback: MapCameraListener = object : MapCameraListener() {
        override fun onMapReady(aMap: AMap) {
            this@OnlineOrderPresenter.aMap = aMap
            // Removes anything already drawn on the shared map before this view binds it.
            aMap.clear()
            this@OnlineOrderPresenter.view.bindMap(aMap)
            // Shows the location layer only when an order number was supplied.
            presenter2.setLocationVisible(!orderNo.isNullOrEmpty())
        }

        override fun onCameraChange(position: CameraPosition) {
            super.onCameraChange(position)
        }

        override fun onCameraChangeFinish(position: CameraPosition) {
            super.onCameraChangeFinish(position)
        }
    }

    /**
     * Asks the server for a pay order for orderNo, then copies each WeChat app-pay field from
     * result.payOrderInfoObj.appPayData into a WechatPayRequest; a missing level leaves those
     * fields null instead of failing here. The outcome comes back through payResultListener, which
     * on success cancels the payment countdown and reloads the order.
     */
    override fun showEvaluateDialog() {
        val protocol = OnlinePayOrderProtocol()
        val request = OnlinePayOrderRequest().apply {
            // With a null orderNo, the request keeps its default order number.
            this@OnlineOrderPresenter.orderNo?.let { orderNo = it }
        }
        protocol.request(
            request,
            object : ResponseCallback<BaseJsonResponse<CharterPayOrderResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<CharterPayOrderResponse>) {
                    val payWxAppOrderResponse =
                        data.result?.payOrderInfoObj?.appPayData
                    val wxPayRequest = WechatPayRequest()
                    wxPayRequest.setPrepayId(payWxAppOrderResponse?.prepayId)
                    wxPayRequest.setPartnerId(payWxAppOrderResponse?.partnerId)
                    wxPayRequest.setAppId(payWxAppOrderResponse?.appId)
                    wxPayRequest.setPackageName(payWxAppOrderResponse?.packageName)
                    wxPayRequest.setNonceStr(payWxAppOrderResponse?.nonceStr)
                    wxPayRequest.setTimestamp(payWxAppOrderResponse?.timestamp)
                    wxPayRequest.setSign(payWxAppOrderResponse?.sign)
                    helper.requestPay(
                        PayRequest(wxPayRequest),
                        context.getString(R.string.ry_pay_wechat_call_fail_hint),
                        payResultListener
                    )
                }
            })
    }

    /**
     * Each rating change requests the tag list for that rating truncated to an Int (4.5 sends 4)
     * and marks the result as the user's choice.
     */
    override fun setRating(rating: Float) {
        loadEvaluateTags(rating, true, false)
    }

    override fun hideKeyboard() {
        // Builds the invoice-URL request from the cached order; with no cached order the request
        // goes out with its defaults.
        val request = GetInvoiceUrlRequest().apply {
            orderInfo?.let {
                var invoiceStatus = it.invoiceStatus
                // Status 2 is sent as 3 only in the request; orderInfo keeps 2, so the response
                // branch below still sees 2.
                if (invoiceStatus == 2) invoiceStatus = 3
                this.invoiceStatus = invoiceStatus
                leasesCompanyId = it.leasesCompanyId
                orderNo = it.orderNo
            }
        }
        GetInvoiceUrlProtocol().request(request,
            object : RequestCallback<BaseJsonResponse<String>>() {
                override fun onSuccess(data: BaseJsonResponse<String>) {
                    // Reads orderInfo again when the response arrives, so a poll in between can
                    // change the branch. Status 1 opens the URL in an in-app titled web page, 2
                    // passes it to DisplayUtils.openUrl, and any other value does nothing.
                    orderInfo?.let {
                        when (it.invoiceStatus) {
                            1 -> {
                                context.startActivity(
                                    WebPagePresenter.createWebIntentWithTitle(
                                        context,
                                        "开具发票",
                                        data.result
                                    )
                                )
                            }
                            2 -> {
                                DisplayUtils.openUrl(context, data.result)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Refreshes the order from the server.
     */
    override fun showCommentError() {
        loadOrderInfo()
    }

    /**
     * Sends a cancellation with cancelType as the cancelling party; the payment countdown calls
     * this with 1 when it expires.
     */
    override fun onCancelClick(cancelType: Int) {
        val request = OnlineCancelOrderRequest().apply {
            cancelParty = cancelType
            orderNo = this@OnlineOrderPresenter.orderNo
        }
        OnlineCancelOrderProtocol().request(request,
            object : RequestCallback<BaseJsonResponse<*>>() {
                override fun onSuccess(data: BaseJsonResponse<*>) {
                    // Removing first and then posting immediately replaces any pending 5-second
                    // poll with a single reload right now, so the cancelled state appears without
                    // waiting.
                    handler.removeMessages(2)
                    handler.sendEmptyMessage(2)
                }
            })
    }

    override fun clearComments() {
        // Re-renders the cached order; does nothing before the first response.
        orderInfo?.let { view.showOrderInfo(it) }
    }

    override fun submitEvaluate() {
        // Dials the driver number from the cached order; that number is null before the first
        // response.
        DisplayUtils.callPhone(context, orderInfo?.driverPhone)
    }

    private fun onPayResultOk() {
        // Cancels before reloading so the countdown cannot reach onFinish and cancel an order that
        // has just been paid.
        payTimer?.cancel()
        loadOrderInfo()
    }

    /**
     * Requests tags for the truncated rating. With showEvaluate true it shows the saved evaluation
     * plus tags, which needs evaluateResponse to be set first (showSubmitSuccess does that);
     * otherwise it shows the editable tag list with rating and fromUser. A null result leaves the
     * tags and the view unchanged.
     */
    private fun loadEvaluateTags(rating: Float, fromUser: Boolean, showEvaluate: Boolean) {
        val request = GetEvaluateTagsRequest().apply {
            overallEvaluation = rating.toInt()
        }
        GetEvaluteMsgListProtocol().request(request,
            object : RequestCallback<BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>) {
                    data.result?.let {
                        evaluateTags = it
                        if (showEvaluate) {
                            view.showOrderEvaluate(evaluateResponse!!, evaluateTags)
                        } else view.showEvaluateList(evaluateTags, rating, fromUser)
                    }
                }
            })
    }

    /**
     * Runs one poll cycle: it fetches the order, renders its status, schedules the next poll, and
     * starts whichever countdown the status calls for.
     */
    private fun loadOrderInfo() {
        val request = OnlineOrderInfoRequest().apply { orderNo = this@OnlineOrderPresenter.orderNo }
        OnlineOrderInfoProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<OnlineOrderInfoResponse>>() {
                override fun onError(msg: ErrorMsg?) {
                    super.onError(msg)
                    handler.removeMessages(2)
                    // A failed request retries after 5000 ms, so polling continues through network
                    // errors until onDestroy.
                    handler.sendEmptyMessageDelayed(2, 5000L)
                }

                override fun onSuccess(data: BaseJsonResponse<OnlineOrderInfoResponse>) {
                    orderInfo = data.result
                    data.result?.let {
                        // Positions are built and the drive route is searched only on the first
                        // response with data.
                        if (startPosition == null) {
                            startPosition = PositionInfo().apply {
                                addressName = it.onAddress
                                latitude = it.onAddrLat
                                longitude = it.onAddrLng
                            }
                            endPosition = PositionInfo().apply {
                                // Requires at least one drop-off entry with non-null coordinates;
                                // otherwise this code throws.
                                addressName = it.offAddressList[0].address
                                latitude = it.offAddressList[0].addrLat!!
                                longitude = it.offAddressList[0].addrLng!!
                            }
                            startPosition?.let { start ->
                                endPosition?.let { end ->
                                    mRouteTask.searchDrive(
                                        start.latitude, start.longitude,
                                        end.latitude, end.longitude
                                    )
                                }
                            }
                        }
                        view.showOrderStatus(it)
                        // keep polling unless the order is finished, except while status 11 is still unpaid
                        if (it.orderStatus > 7 && (it.orderStatus != 11 || it.paymentStatus != 0)) {
                            // Examples: status 9 stops polling whatever the payment state, status
                            // 11 with paymentStatus 0 is polled again every 5000 ms, a paid status
                            // 11 stops, and statuses up to 7 keep polling.
                            handler.removeMessages(2)
                        } else {
                            handler.removeMessages(2)
                            handler.sendEmptyMessageDelayed(2, 5000L)
                        }
                        // Statuses 2 through 7 inclusive post message 1 once per poll; any other
                        // status removes it.
                        if (2 <= it.orderStatus && it.orderStatus <= 7) {
                            handler.removeMessages(1)
                            handler.sendEmptyMessage(1)
                        } else {
                            handler.removeMessages(1)
                        }
                        // Only statuses below 2 show a countdown: paymentOrderType 2 with
                        // paymentStatus 0 gets the payment deadline, and any other case gets the
                        // dispatch wait.
                        if (it.orderStatus < 2) {
                            if (it.costResponse.paymentOrderType == 2 && it.paymentStatus == 0) {
                                view.showCancelReason("下单成功，请您尽快支付...")
                                // Built only once, so later polls leave the running timer alone
                                // instead of restarting it.
                                if (payTimer == null) {
                                    val time =
                                        DateUtils.addMinutesToString(it.underTime, 15)
                                    payTimer = object : CountDownTimer(
                                        DateUtils.secondsUntil(time) * 1000, 1000
                                    ) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            view.showError(DateUtils.formatDurationClock(time))
                                        }

                                        override fun onFinish() {
                                            // At the deadline the order is cancelled with party 1,
                                            // and a successful cancel triggers an immediate
                                            // reload.
                                            onCancelClick(1)
                                        }
                                    }
                                    payTimer?.start()
                                }
                            } else {
                                // The deadline is underTime plus waitMin minutes. untilTime is in
                                // seconds and turns negative once that moment has passed; the
                                // manual-dispatch notice with dispatchPhone is then shown right
                                // away.
                                val time = DateUtils.addMinutesToString(it.underTime, it.waitMin)
                                val untilTime = DateUtils.secondsUntil(time)
                                if (untilTime < 0) {
                                    view.showCancelReason("您的订单已转人工调度，客服5分钟内会和您取得联系，联系电话：${it.dispatchPhone}")
                                }
                                if (dispatchTimer == null) {
                                    // Built only once; its tick and finish handlers keep the order
                                    // object from the response that created them, so later changes
                                    // to runType or dispatchPhone do not reach them.
                                    dispatchTimer = object : CountDownTimer(
                                        untilTime * 1000, 1000
                                    ) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            if (it.runType == 0) {
                                                // runType 0 sends the fixed text "-1" instead of a
                                                // countdown.
                                                view.showCancelReason("-1")
                                            } else {
                                                view.showCancelReason("预计需等待 ${DateUtils.formatDurationClock(time)}")
                                            }
                                        }

                                        override fun onFinish() {
                                            view.showCancelReason(
                                                "您的订单已转人工调度，客服5分钟内会和您取得联系，联系电话：${it.dispatchPhone}"
                                            )
                                        }
                                    }
                                    dispatchTimer?.start()
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Takes one of three paths. evaluateStatus 0 shows the editable tag list at a default rating
     * of 5, not marked as the user's choice. An uncached evaluation is fetched by thirdOrderId and
     * cached, then tags are loaded for its overall rating and the evaluation is shown. A cached
     * evaluation is shown at once with the current tags.
     */
    override fun showSubmitSuccess() {
        if (orderInfo?.evaluateStatus == 0) {
            loadEvaluateTags(5f, false, false)
        } else if (evaluateResponse == null) {
            val request = GetOrderEvaluateRequest().apply {
                orderInfo?.let { thirdOrderId = it.thirdOrderId }
            }
            GetOrderEvaluteProtocol().request(request,
                object : RequestCallback<BaseJsonResponse<GetOrderEvaluateResponse>>() {
                    override fun onSuccess(data: BaseJsonResponse<GetOrderEvaluateResponse>) {
                        evaluateResponse = data.result
                        data.result?.let { loadEvaluateTags(it.overallEvaluation, false, true) }
                    }
                })
        } else {
            view.showOrderEvaluate(evaluateResponse!!, evaluateTags)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        // A missing "KEY_ORDER_NO" extra leaves orderNo null.
        orderNo = (context as Activity).intent.getStringExtra("KEY_ORDER_NO")
        // Must be set up before the first loadOrderInfo response, which calls searchDrive on it.
        mRouteTask = RouteHelper(context2)
        // Route results draw the drive path with -1 as the last argument; distance and duration
        // are ignored.
        mRouteTask.setCallback { drivePath, startLatLonPoint, endLatLonPoint, distance, duration ->
            this@OnlineOrderPresenter.view.drawDrivePath(drivePath, startLatLonPoint, endLatLonPoint, -1)
        }
        presenter2.addCameraListener(mapCallback)
        // Preloads tags without a rating so evaluateTags is filled early; a later loadEvaluateTags
        // replaces it.
        GetEvaluteMsgListProtocol().request(object :
            RequestCallback<BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>) {
                data.result?.let { evaluateTags = it }
            }
        })
    }

    /**
     * Attaches thirdOrderId from the cached order, submits the evaluation, shows the server
     * message as a toast, records analytics, then reloads so the new evaluation status appears.
     */
    override fun showEvaluateResult(request: CreateOrderEvaluateRequest) {
        orderInfo?.let { request.thirdOrderId = it.thirdOrderId }
        CreateOrderEvaluteProtocol().request(request,
            object : RequestCallback<BaseJsonResponse<*>>() {
                override fun onSuccess(data: BaseJsonResponse<*>) {
                    ToastUtils.toast(data.getMessage())
                    // useType 1 picks the first of two labels and anything else, including null,
                    // picks the second; runType 0 likewise picks the first of its two labels.
                    Analytics.getInstance()
                        .trackOrder(
                            orderInfo?.thirdOrderId,
                            "出租车",
                            if (orderInfo != null && orderInfo?.useType != null && orderInfo?.useType == 1) "对公" else "个人",
                            if (orderInfo?.runType == 0) "预约" else "实时",
                            "00",
                            orderInfo?.onAddress,
                            orderInfo?.offAddress,
                            orderInfo?.useTime,
                            orderInfo?.driverName,
                            ""
                        )
                    loadOrderInfo()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set before messages are removed so that any message 2 posted later is ignored.
        destroyed = true
        payTimer?.cancel()
        dispatchTimer?.cancel()
        handler.removeMessages(2)
        handler.removeMessages(1)
    }

    override fun onPause() {
        super.onPause()
        // Pay callbacks are paused while the screen is in the background and resumed in onResume.
        helper.pausePayCallbacks()
        // The route callback is detached only when the activity is finishing, so a result that
        // arrives during an ordinary pause still draws.
        if (isFinishing) {
            mRouteTask.clearCallback()
        }
    }

    override fun showLoading() {
        // Redraws the route from the positions fixed by the first order response; before that
        // response nothing happens.
        if (startPosition != null && endPosition != null) {
            view.drawRoute(startPosition!!, endPosition!!)
        }
    }

    override fun dismissLoading() {

    }

    override fun onResume() {
        super.onResume()
        helper.resumePayCallbacks()
        // Each resume starts a fresh poll; the removeMessages(2) in the response then collapses
        // this poll and any pending one into a single scheduled poll.
        if (orderNo != null) {
            loadOrderInfo()
        }
    }
}
