package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import app.location.RouteHelper
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.BaseView
import app.mvp.contract.ContentView
import app.mvp.presenter.BasePresenter
import app.trip.order.view.RideSummaryView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CancelOfficialVehiclesApplyRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.GetInstantOrderDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetOrderEvaluteRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.CancelOfficialVehiclesApplyProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.GetInstantOrderDetailProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetEvaluteMsgListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetOrderEvaluteProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesOrderDetailActivity

/**
 * 公务用车订单详情: loads the order (InstantOrderDetailCallback decides timers, polling and what
 * the map shows), cancels it, and loads its evaluation. The page is a RideSummaryView.
 * Handler messages: 1 driver position, 2 order refresh, 4 forbid-cancel check.
 */
class OfficialVehiclesOrderDetailPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : BasePresenter<BaseView>(control, view), ContentView {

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

    val activityContext: Context
        get() = context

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
            2 -> fetchOrderDetailAction()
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
        val request = GetOrderEvaluteRequest()
        request.thirdOrderId = orderDetail?.thirdOrderId
        GetOrderEvaluteProtocol().request(request, OrderEvaluateCallback(this))
    }

    fun requestEvaluateMsgsAction(score: Float, evaluate: Boolean, flag: Boolean) {
        GetEvaluteMsgListProtocol().request(null, EvaluateMsgCallback(this, evaluate, score, flag))
    }

    /** 1 from the evaluate button, 2 when the confirm countdown ends: opens the score prompt. */
    fun showEvaluateScore(from: Int) {
        requestEvaluateMsgsAction(evaluate?.overallEvaluation ?: 0f, evaluate != null, from == 1)
    }
}
