/*
 * Runs the detail screen of one taxi order. It loads the order whose number comes in the launching
 * intent, shows it through the bound view, and keeps it current with polls that all run on the
 * main looper. The reply to an order-info load is the hub: it rebuilds the pickup and drop-off
 * points, moves the camera and draws the route, edits the more-menu, starts the fee countdown and
 * decides which of the location, status and cancel-reason polls to post. Status polls, location
 * polls and the results of cancel, address-fix, evaluation and payment all lead back to
 * callLoadOrderInfo. View callbacks open chat, phone calls, sharing, cancelling and payment, and
 * payment itself goes to a mini program.
 */
package app.taxi.fixaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import app.address.presenter.SecurityCenterPresenter
import app.bridge.WebUrls
import app.common.ui.LocationManager
import app.common.ui.MapCameraListener
import app.common.ui.PayDialogHelper
import app.init.AppContext
import app.link.Analytics
import app.link.BannerHitReporter
import app.link.DateUtils
import app.link.DisplayUtils
import app.link.JumpRouter
import app.link.UrlParser
import app.location.RouteHelper
import app.main.menu.MainMenuConfig
import app.main.presenter2.ChatPresenter
import app.map.view.MapView
import app.map.view.OrderFinishView
import app.map.view.RouteTrackView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import app.ui.dialog.CommonDialog
import app.ui.dialog.ReplyPromptDialog
import app.ui.dialog.ServiceFeeDialog
import com.amap.api.maps.AMap
import com.briroria.draritra.coach.client.lib3rd_share.ShareUtils
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareRequest
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareMiniProgram
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.ScanResultEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatNewestChatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatNotViewCountRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatUpdateViewStatusRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.response.ChatNewestChatResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetEvaluateTagsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.ChangeDepartureCheckRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.ChangeDestinationCheckRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.DecodeOpenInvoiceDataRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.DeviceTrajectoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetOrderStatusRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderCancelReasonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderCancelRuleRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderLocationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiCancelOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.ChangeDepartureCheckResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.ChangeDestinationCheckResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DecodeOpenInvoiceDataResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DeviceTrajectoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetTaxiReassignmentResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelReasonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatNewestChatProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatNotViewCountProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatUpdateViewStatusProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.CreateOrderEvaluteProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetEvaluteMsgListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetOrderEvaluteProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.ChangeDepartureCheckProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.ChangeDestinationCheckProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.DecodeOpenInvoiceDataProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.DeviceTrajectoryProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetTaxiReassignmentProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.OrderCancelReasonProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.OrderCancelRuleProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.OrderLocationProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiCancelOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.common.MoreFeaturesDialog
import com.draritra.taxi.ry_trip_customer.show.impl.main.WeChatQRCodeActivity
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.TaxiOrderDetailsActivity
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.FixAddressResultEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.OrderCancelReasonEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URLDecoder

/**
 * 出租车订单详情：订单状态轮询、司机位置、取消、修改上下车点、支付、评价
 */
class TaxiOrderDetailPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<RouteTrackView>(control, view), OrderFinishView {
    /**
     * These are the handler's what-codes. Every send in this class first removes the same code, so
     * at most one message of each kind is ever queued.
     */
    companion object {
        const val MSG_REFRESH_ORDER = 0x01
        const val MSG_REFRESH_CANCEL_COUNT_DOWN = 0x02
        const val MSG_REFRESH_ORDER_CHAT_MSGS = 0x03
        const val MSG_REFRESH_AFTER_CANCEL = 0x04

        /**
         * @param orderNo 订单号
         */
        fun createIntent(context: Context, orderNo: String?): Intent {
            val intent = Intent(context, TaxiOrderDetailsActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }

    /**
     * This is looked up once, when the presenter is built, from the hosting activity. The cast
     * needs a non-null MapView presenter to exist at that point.
     */
    private val mapControl = getActivityHost().getActivity().getPresenter(MapView::class.java) as MapView
    /**
     * This is assigned in onViewCreated. Order-info replies call searchDrive on it, so no order
     * load may start before onViewCreated has run.
     */
    private lateinit var mRouteTask: RouteHelper
    /**
     * This stays null until onMapReady. Until then, picking the share item takes no screenshot and
     * nothing is shared.
     */
    private var aMap: AMap? = null
    private var orderNo: String? = null
    private var orderInfo: TaxiOrderInfoResponse? = null
    /**
     * Both points are rebuilt from scratch on every order-info reply. Each stays null when the
     * reply's latitude for it is not positive.
     */
    private var onAddressLocation: PositionInfo? = null
    private var offAddressLocation: PositionInfo? = null
    /**
     * This is the last car position drawn, handed to the view as prePositionInfo. An order-info
     * reply that starts location polling sets it to null, so the first fix after that has no jump
     * from an older trip phase.
     */
    private var preLocation: PositionInfo? = null
    /**
     * This is null until the reasons load succeeds, and null again after a load error. The cancel
     * flow then uses an empty list, which leads to the plain confirm dialog.
     */
    private var cancelReasons: ArrayList<OrderCancelReasonResponse>? = null
    private var orderEvaluate: GetOrderEvaluateResponse? = null
    /**
     * This list is replaced whole by the quiet preload or by EvaluateListCallback. Order-info
     * replies check whether it is empty to decide on a preload.
     */
    private var evaluateMsgs = ArrayList<GetEvaluateMsgListResponse>()
    /**
     * Clicks in the more-menu index into this list by position, so each edit below is followed by
     * setMenuList to keep the dialog's list in step. Unread counts are also written into these
     * items.
     */
    private var menuItems = ArrayList<MenuItemInfo>()
    private var moreDialog: MoreFeaturesDialog? = null
    private var countDownTimer: CountDownTimer? = null
    private var upgradeDialog: ServiceFeeDialog? = null
    private var chatDialog: ReplyPromptDialog? = null
    /**
     * This is the highest unread chat count seen so far. Only a rise above it opens the reply
     * prompt. Opening the chat page sets it back to 0.
     */
    private var unreadCount = 0
    private val payHelper = PayDialogHelper(activityContext)
    /**
     * This is set in onDestroy. Requests still in flight can re-post the location and status codes
     * after removeMessages, so the handler checks this flag before running those two polls.
     */
    private var destroyed = false

    /**
     * All polling runs on the main looper, one queued message per code: the car's position, the
     * order status, unread chat and the cancel reasons.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_REFRESH_ORDER -> if (!destroyed) callLoadOrderLocation()
            MSG_REFRESH_CANCEL_COUNT_DOWN -> if (!destroyed) callLoadOrderStatus()
            MSG_REFRESH_ORDER_CHAT_MSGS -> callLoadUnreadChat()
            MSG_REFRESH_AFTER_CANCEL -> callLoadCancelReasons()
        }
        // Returning true marks the message as handled.
        true
    }

    private val mapListener = object : MapCameraListener() {
        // The map arrives asynchronously. It is kept for screenshots and passed to the view once.
        override fun onMapReady(map: AMap) {
            aMap = map
            this@TaxiOrderDetailPresenter.view.bindMap(map)
        }
    }

    /**
     * The order of steps matters. The order number must be read before callLoadOrderInfo sends it,
     * the route callback must be set before any reply can call searchDrive, and the menu must
     * exist before replies edit it. The order and the cancel reasons load in parallel, so a cancel
     * started early may still see no reasons.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        orderNo = (activityContext as Activity).intent.getStringExtra("KEY_ORDER_NO")
        mRouteTask = RouteHelper(getContext2())
        // The point names are read when the route result arrives, not when the search starts. A
        // reply that lands in between supplies its own names.
        mRouteTask.setCallback { drivePath, startLatLonPoint, endLatLonPoint, _, _ ->
            view.drawPathPlan(drivePath, startLatLonPoint, endLatLonPoint, onAddressLocation?.addressName, offAddressLocation?.addressName)
        }
        mapControl.addCameraListener(mapListener)
        menuItems = MainMenuConfig.buildMenuItems(activityContext)
        callLoadOrderInfo()
        callLoadCancelReasons()
    }

    //region View => Presenter

    override fun showDriverInfo() {
        // Opens WeChatQRCodeActivity and passes 3 to its createIntent. No order data is sent.
        activityContext.startActivity(WeChatQRCodeActivity.createIntent(activityContext, 3))
    }

    /**
     * Reached from the map screenshot taken for the share item. When there is no bitmap, the app
     * logo is decoded as the card thumbnail. The share path carries this order's number.
     */
    override fun showQrCode(bitmap: Bitmap?) {
        val shareProgram = WechatShareMiniProgram()
        shareProgram.webpageUrl = "1"
        shareProgram.userName = "YOUR_MINI_PROGRAM_ID"
        shareProgram.title = "示例出行-出租车订单"
        shareProgram.path = "/src/show/views/RentalCar/TaxiOrderDetail/TaxiOrderDetail?isShare=1&orderNo=" + orderInfo?.orderNo
        shareProgram.miniprogramType = if (AppContext.isAgreed()) 2 else 0
        shareProgram.thumb = bitmap ?: BitmapFactory.decodeResource(activityContext.resources, R.drawable.ry_main_logo_blue)
        shareProgram.sizeLimit = 120
        ShareUtils.requestShare(ShareRequest(shareProgram), null)
    }

    /**
     * A changed star rating reloads the tags for that score with flag true. The score is truncated
     * to an Int by callLoadEvaluateMsgs, so 4.5 asks for tags of 4. Because isFirst is false, the
     * reply goes to showEvaluateList.
     */
    override fun setRatingScore(score: Float) = callLoadEvaluateMsgs(score, true, false)

    override fun showRouteLoading() {
        // Shows the cached order again. It does nothing before the first order-info reply.
        orderInfo?.let { view.showOrderDetail(it) }
    }

    /**
     * Cancelling asks for the cancel rule first; the reasons loaded beforehand go along with it.
     */
    override fun showEvaluatePage() {
        // The reasons are captured when this is called. A reasons load that finishes later is not
        // used by this cancel attempt.
        val request = OrderCancelRuleRequest()
        request.tripOrderNo = orderInfo?.orderNo
        OrderCancelRuleProtocol().request(request, CancelRuleCallback(cancelReasons ?: ArrayList()))
    }

    override fun refreshOrderStatus() {
        orderInfo?.run {
            // Dials driverPsgMobile, or driverPhone when that is null or empty. It does nothing
            // while no order is loaded.
            DisplayUtils.callPhone(activityContext, if (driverPsgMobile.isNullOrEmpty()) driverPhone else driverPsgMobile)
        }
    }

    override fun submitEvaluate(request: CreateOrderEvaluateRequest) {
        // The order's thirdOrderId overwrites whatever the caller put in the request. On success
        // the order is reloaded.
        request.thirdOrderId = orderInfo?.thirdOrderId
        CreateOrderEvaluteProtocol().request(request, RentalOrderSubmitCallback())
    }

    override fun showProgress(miles: Int, moneys: Int) {
        // Only miles is passed to the reporter.
        BannerHitReporter.getInstance().reportHit(miles)
    }

    /**
     * The upgrade-fee dialog of an order waiting for its fee (-4): a chosen equity card pays in the
     * mini program, like every other payment here.
     */
    override fun showPickupTip() {
        // The dialog is created once and reused, and each call shows the current upgradePrice. It
        // is closed by callSubmitOrder, or when a status poll reports a status other than -4.
        orderInfo?.let { info ->
            if (upgradeDialog == null) {
                upgradeDialog = ServiceFeeDialog(activityContext)
            }
            upgradeDialog?.showPrice(info.costResponse.upgradePrice.toString(), object : ServiceFeeDialog.PayServiceFeeListener {
                override fun onEquityCardClick() {
                    JumpRouter.openWebPage(activityContext, WebUrls.CHOOSE_MEMBERSHIP_CARD_URL)
                }

                override fun onPayClick() {
                    callSubmitOrder(3)
                }
            })
        }
    }

    override fun showCompleteView() {
        // Reset so that the next poll with a positive unread count opens the reply prompt again.
        unreadCount = 0
        orderInfo?.let { activityContext.startActivity(ChatPresenter.createIntent(activityContext, it)) }
    }

    override fun showNetworkError() {
        // With at least one known point, the route is drawn between the points, and either point
        // may be null. With none, the camera moves to the device location at zoom 16.
        if (onAddressLocation != null || offAddressLocation != null) {
            view.drawDrivingRoute(onAddressLocation, offAddressLocation)
        } else {
            view.moveCamera(LocationManager.INSTANCE.locationInfo, 16F)
        }
    }

    override fun showEmptyState() {
        activityContext.startActivity(SecurityCenterPresenter.createIntent(activityContext))
    }

    /**
     * Reloads the whole order.
     */
    override fun showOrderFinished() = callLoadOrderInfo()

    /**
     * 重新叫车：出租车页带着本单的上下车点重新打开
     */
    override fun showCallDriverDialog() {
        // orderInfo may still be null and is passed as it is. finish2 closes this screen after the
        // new one starts.
        activityContext.startActivity(RentalLauncher.createIntentWithOrder(activityContext, orderInfo))
        finish2()
    }

    override fun showCancelDialog() {
        // The dialog and its click listener are created once. Every call refreshes the menu with
        // the current list.
        if (moreDialog == null) {
            moreDialog = MoreFeaturesDialog(activityContext)
            moreDialog?.setItemClickListener(object : MoreFeaturesDialog.MenuItemClickListener {
                override fun onItemClick(position: Int) {
                    // Dispatch compares item names with string resources, so item order does not
                    // matter. A name with no match does nothing.
                    when (menuItems[position].itemName) {
                        // Needs the map. The screenshot arrives in MapScreenshotListener, which
                        // calls showQrCode.
                        getString(R.string.ry_taxi_share_order) -> aMap?.getMapScreenShot(MapScreenshotListener(this@TaxiOrderDetailPresenter))
                        getString(R.string.ry_taxi_send_message) -> showCompleteView()
                        getString(R.string.ry_taxi_call_driver) -> refreshOrderStatus()
                        getString(R.string.ry_taxi_call_customer) -> showRetryView()
                        // The items that open another dialog or screen close the menu first.
                        // Share, message and call leave it open.
                        getString(R.string.ry_taxi_cancel_order) -> {
                            moreDialog?.dismiss()
                            showEvaluatePage()
                        }
                        getString(R.string.ry_taxi_fix_address_start) -> {
                            moreDialog?.dismiss()
                            callCheckDeparture()
                        }
                        getString(R.string.ry_taxi_fix_address_end) -> {
                            moreDialog?.dismiss()
                            callCheckDestination()
                        }
                    }
                }
            })
        }
        moreDialog?.updateMenu(menuItems)
    }

    /**
     * Pays through the mini program with entrance 1.
     */
    override fun showPaymentPage() = callSubmitOrder(1)

    override fun showWaitingTip() {
        // There are three cases. With evaluateStatus 0, the tags for 5 stars are loaded as a new
        // evaluation. With no cached evaluation, it is fetched, and OrderEvaluateCallback then
        // loads its tags with isFirst true. Otherwise the cached evaluation is shown with the
        // current tags and no network call.
        if (orderInfo?.evaluateStatus == 0) {
            callLoadEvaluateMsgs(5F, false, false)
        } else if (orderEvaluate == null) {
            val request = GetOrderEvaluateRequest()
            request.thirdOrderId = orderInfo?.thirdOrderId
            GetOrderEvaluteProtocol().request(request, OrderEvaluateCallback())
        } else {
            view.showOrderEvaluate(orderEvaluate!!, evaluateMsgs)
        }
    }

    override fun showRetryView() {
        // Dials a fixed number, the same one given in the plate-mismatch message.
        DisplayUtils.callPhone(activityContext, "96122")
    }

    //endregion

    //region Event Update

    /**
     * Type 2 cancels with the chosen reason; type 1 (back from the reasons page) keeps the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: OrderCancelReasonEvent) {
        // The class name must equal the one callShowCancelDialog passes to
        // OrderCancelReasonPresenter.launch. Events from other order kinds' reasons pages are
        // therefore ignored.
        if (event.className == "出租车" && event.type == 2) {
            callCancelOrder(event.reason)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: FixAddressResultEvent) {
        // An address change reloads the order, so the points, route and menu items follow the new
        // address.
        callLoadOrderInfo()
    }

    /**
     * Scan type 3 pays: a plate code must be this order's car, else invoice data is decoded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ScanResultEvent) {
        // Scan results of other types belong to other screens and are ignored.
        if (event.type != 3) {
            return
        }
        val plateResult = UrlParser.getInstance().parsePayload(event.result)
        // The pair's second value chooses the plate path. A plate path with a null plate ends
        // quietly.
        if (plateResult.second) {
            val plateNo = plateResult.first ?: return
            // Both the raw plate and its URL-decoded form are compared, so "A%20B" matches an
            // order plate "A B". With no order loaded, every plate leads to the mismatch dialog.
            if (plateNo != orderInfo?.plateNo && URLDecoder.decode(plateNo, "UTF-8") != orderInfo?.plateNo) {
                callShowPlateMismatchDialog()
            } else {
                callSubmitOrder(1)
            }
        } else {
            val invoiceResult = UrlParser.getInstance().parseData(event.result)
            if (invoiceResult.second) {
                val request = DecodeOpenInvoiceDataRequest()
                // This relies on first being non-null whenever second is true.
                request.data = invoiceResult.first!!
                DecodeOpenInvoiceDataProtocol().request(request, InvoiceDecodeCallback())
            } else {
                ToastUtils.toast("未识别到正确信息")
            }
        }
    }

    /**
     * Status and location polls stop here. Chat polling was already stopped in onPause, which runs
     * before onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        payHelper.dismissAll()
        countDownTimer?.cancel()
        handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
        handler.removeMessages(MSG_REFRESH_ORDER)
    }

    override fun onPause() {
        super.onPause()
        // Chat polling pauses while the screen is hidden, and onResume restarts it.
        payHelper.pausePayCallbacks()
        handler.removeMessages(MSG_REFRESH_ORDER_CHAT_MSGS)
    }

    override fun onResume() {
        super.onResume()
        payHelper.resumePayCallbacks()
        handler.removeMessages(MSG_REFRESH_ORDER_CHAT_MSGS)
        // Removing before sending keeps a single chat poll queued. The first one runs at once, not
        // after 3 s.
        handler.sendEmptyMessage(MSG_REFRESH_ORDER_CHAT_MSGS)
    }

    //endregion

    //region Presenter Method

    fun callLoadOrderInfo() {
        // Every reload path ends here. OrderStatusCallback then reschedules all polling from the
        // new status.
        val request = TaxiOrderInfoRequest()
        request.orderNo = orderNo
        TaxiOrderInfoProtocol().request(request, OrderStatusCallback())
    }

    /**
     * A light status check, repeated every 5 s. The full order is reloaded only when the status
     * differs from the cached one. For example, a cached 3 with a reply of 3 re-polls in 5 s,
     * while a reply of 4 reloads the order, and that reply posts the next check at once.
     */
    private fun callLoadOrderStatus() {
        val request = GetOrderStatusRequest()
        request.orderNo = orderNo
        GetTaxiReassignmentProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetTaxiReassignmentResponse>>() {
            override fun onError(errorMsg: ErrorMsg?) {
                handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
                handler.sendEmptyMessageDelayed(MSG_REFRESH_CANCEL_COUNT_DOWN, 5000)
            }

            override fun onSuccess(jsonResponse: BaseJsonResponse<GetTaxiReassignmentResponse>) {
                // A reply with no result re-posts nothing, so status checks wait for something
                // else to post the code.
                val status = jsonResponse.result ?: return
                // Any status other than -4 means no fee is pending, so the fee dialog closes.
                if (status.orderStatus != -4) {
                    upgradeDialog?.dismiss()
                }
                // With no cached order, every reply counts as different, so a failed first load is
                // retried from here.
                if (status.orderStatus == orderInfo?.orderStatus) {
                    handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_CANCEL_COUNT_DOWN, 5000)
                } else {
                    callLoadOrderInfo()
                }
            }
        })
    }

    /**
     * The car's position, redrawn every 3 s while it comes (3, 4) or drives (5, 6).
     */
    private fun callLoadOrderLocation() {
        // The reply re-posts the next poll before it looks at the data, so empty or invalid fixes
        // do not end the polling. An order-info reply removes the code and posts it again only for
        // statuses 3 to 6.
        val request = OrderLocationRequest()
        request.tripOrderNo = orderInfo?.orderNo
        request.tripCarpoolNo = orderInfo?.carPoolNo
        OrderLocationProtocol().request(request, object : ResponseCallback<BaseJsonResponse<OrderLocationResponse>>() {
            override fun onError(errorMsg: ErrorMsg?) {
                super.onError(errorMsg)
                handler.removeMessages(MSG_REFRESH_ORDER)
                handler.sendEmptyMessageDelayed(MSG_REFRESH_ORDER, 3000)
            }

            override fun onSuccess(jsonResponse: BaseJsonResponse<OrderLocationResponse>) {
                handler.removeMessages(MSG_REFRESH_ORDER)
                handler.sendEmptyMessageDelayed(MSG_REFRESH_ORDER, 3000)
                val location = jsonResponse.result ?: return
                // A latitude of 0 or less counts as no fix and is skipped, and preLocation stays
                // unchanged.
                if (location.latitude <= 0.0) return
                orderInfo?.let { location.orderStatusInt = it.orderStatus }
                location.isHasEndAddress = !orderInfo?.offAddressList.isNullOrEmpty()
                // On the first fix after a reset, the previous point equals the current one. For
                // example, a first fix at (30.1, 120.2) goes out with prePositionInfo at (30.1,
                // 120.2).
                if (preLocation == null) {
                    preLocation = PositionInfo()
                    preLocation?.latitude = location.latitude
                    preLocation?.longitude = location.longitude
                }
                // prePositionInfo is the same object that is overwritten right after
                // showOrderLocation, so the view has to read it during that call.
                location.prePositionInfo = preLocation
                view.showOrderLocation(location)
                preLocation?.latitude = location.latitude
                preLocation?.longitude = location.longitude
            }
        })
    }

    private fun callLoadCancelReasons() {
        // The request has no fields, and the result is cached by CancelReasonCallback.
        // MSG_REFRESH_AFTER_CANCEL runs this, and nothing posts that code again, so there is one
        // reload per order-info reply with status 2 to 4.
        OrderCancelReasonProtocol().request(OrderCancelReasonRequest(), CancelReasonCallback())
    }

    /**
     * Loads the recorded track for the driver between the trip's start and end times, with no
     * loading indicator. Order-info replies call this for statuses 7, 9, 10 and 11.
     */
    fun callLoadDeviceTrajectory() {
        val request = DeviceTrajectoryRequest()
        request.driverPhone = orderInfo?.driverPhone
        request.startTime = orderInfo?.startTime
        request.endTime = orderInfo?.endTime
        DeviceTrajectoryProtocol().request(request, object : ResponseCallback<BaseJsonResponse<DeviceTrajectoryResponse>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<DeviceTrajectoryResponse>) {
                jsonResponse.result?.let { view.showDeviceTrack(it) }
            }

            override fun shouldShowLoading() = false
        })
    }

    /**
     * With reasons the reasons page opens; without, a plain confirm cancels with no reason.
     */
    fun callShowCancelDialog(title: String, content: String, reasons: ArrayList<OrderCancelReasonResponse>) {
        // With no reasons, confirming cancels with a null reason. The reasons page instead returns
        // its choice as an OrderCancelReasonEvent.
        if (reasons.isEmpty()) {
            val dialog = CommonDialog(activityContext)
            dialog.showContent(title, content, "返回", "确定", true, object : CommonDialog.CommonDialogListener {
                override fun onConfirm() {
                    dialog.dismiss()
                    callCancelOrder(null)
                }

                override fun onCancel() {}
            })
        } else {
            OrderCancelReasonPresenter.launch(activityContext, "出租车", title, content, reasons)
        }
    }

    fun callCancelOrder(reason: String?) {
        val request = TaxiCancelOrderRequest()
        request.orderNo = orderInfo?.orderNo
        // The reason is set only when present. On success, ActionDoneCallback reloads the order.
        reason?.let { request.reason = it }
        TaxiCancelOrderProtocol().request(request, ActionDoneCallback())
    }

    fun callShowPlateMismatchDialog() {
        val dialog = CommonDialog(activityContext)
        // The only handler is DialogDismissListener, which just closes the dialog. No payment
        // starts, so the user has to scan again.
        dialog.showContent("车牌信息不一致", "请扫描接单车辆终端或车内的指定二维码，如有疑问请咨询司机或联系96122", "", "返回", true, DialogDismissListener(dialog), 0L)
    }

    /**
     * Payment happens in the mini program; entrance is the payer type (1 passenger, 3 upgrade fee).
     */
    fun callSubmitOrder(entrance: Int) {
        // The fee dialog is closed before leaving for the mini program. For order T1 with entrance
        // 3, the query ends "orderNo=T1&orderSource=00&payObjectType=3". No reply comes back here,
        // and a status change shows up through the status poll.
        upgradeDialog?.dismiss()
        JumpRouter.launchMiniProgram("src/show/views/MiniPayment/MiniPayment?entrance=taxi&orderNo=${orderInfo?.orderNo}&orderSource=00&payObjectType=$entrance")
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getEvaluateTags() = evaluateMsgs

    /**
     * Loads the evaluation tags ahead, quietly, so the evaluation dialog opens at once.
     */
    fun callLoadEvaluateTags() {
        val request = GetEvaluateTagsRequest()
        // Fixed at 5, the same default score showWaitingTip uses. A failed load leaves the list
        // empty, so later order-info replies try again.
        request.overallEvaluation = 5
        GetEvaluteMsgListProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>) {
                jsonResponse.result?.let { evaluateMsgs = it }
            }

            override fun shouldShowLoading() = false
        })
    }

    /**
     * isFirst shows the order's own evaluation; otherwise the tags for the score, flag telling a
     * re-score from a new evaluation.
     */
    fun callLoadEvaluateMsgs(score: Float, flag: Boolean, isFirst: Boolean) {
        // The score is truncated, so 3.9 asks for tags of 3. Each reply replaces evaluateMsgs, so
        // when the rating changes quickly the reply that arrives last wins.
        val request = GetEvaluateTagsRequest()
        request.overallEvaluation = score.toInt()
        GetEvaluteMsgListProtocol().request(request, EvaluateListCallback(isFirst, score, flag))
    }

    /**
     * The driver has the order: the newest chat message is offered as a reply prompt.
     */
    fun showNewChat() {
        // Called on each order-info reply with status 2 to 7, and whenever the unread count rises.
        // Each reply shows the newest message again in the one reused dialog.
        val request = ChatNewestChatRequest()
        request.tripOrderNo = orderInfo?.orderNo
        ChatNewestChatProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ChatNewestChatResponse>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<ChatNewestChatResponse>) {
                val newest = jsonResponse.result ?: return
                if (chatDialog == null) {
                    chatDialog = ReplyPromptDialog(activityContext)
                    chatDialog?.setListener(object : ReplyPromptDialog.ReplyListener {
                        // Declining the prompt opens the chat page and resets the unread count
                        // there.
                        override fun onNotReply() {
                            chatDialog?.dismiss()
                            showCompleteView()
                        }

                        // Marks messages as viewed up to lastMsgId. ActionDoneCallback then
                        // reloads the order.
                        override fun onReply(lastMsgId: String) {
                            val update = ChatUpdateViewStatusRequest()
                            update.tripOrderNo = orderInfo?.orderNo
                            update.msgId = lastMsgId
                            ChatUpdateViewStatusProtocol().request(update, ActionDoneCallback())
                        }
                    })
                }
                chatDialog?.showMessage(newest.content, newest.msgId)
            }

            override fun shouldShowLoading() = false
        })
    }

    private fun callLoadUnreadChat() {
        // The next poll is posted before any check, so polling goes on even when nothing is sent.
        // For example, status 1 sends no request but polls again in 3 s.
        handler.removeMessages(MSG_REFRESH_ORDER_CHAT_MSGS)
        handler.sendEmptyMessageDelayed(MSG_REFRESH_ORDER_CHAT_MSGS, 3000)
        val status = orderInfo?.orderStatus ?: return
        if (status < 2 || status == 8 || status == 11) {
            return
        }
        val request = ChatNotViewCountRequest()
        request.tripOrderNo = orderInfo?.orderNo
        ChatNotViewCountProtocol().request(request, object : ResponseCallback<BaseJsonResponse<Int>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<Int>) {
                val count = jsonResponse.result ?: return
                // The count goes onto the message menu item and to view.showDistance. Only a rise
                // opens the prompt: 2 then 3 prompts, but 3 then 1 does not, and unreadCount stays
                // 3 until showCompleteView clears it.
                menuItems.forEach { if (it.itemName == getString(R.string.ry_taxi_send_message)) it.unread = count }
                moreDialog?.setMenuList(menuItems)
                view.showDistance(count)
                if (count > unreadCount) {
                    unreadCount = count
                    showNewChat()
                }
            }

            override fun shouldShowLoading() = false
        })
    }

    /**
     * 修改上车点：先问剩余修改次数和可改范围
     */
    private fun callCheckDeparture() {
        // Does nothing without a loaded order, and a null order number is sent as "". On success
        // the pickup editor opens with the current pickup point, the remaining changes and the
        // allowed range. onMessage(FixAddressResultEvent) reloads the order afterwards.
        val info = orderInfo ?: return
        val request = ChangeDepartureCheckRequest()
        request.tripOrderNo = info.orderNo ?: ""
        ChangeDepartureCheckProtocol().request(request, object : RequestCallback<BaseJsonResponse<ChangeDepartureCheckResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<ChangeDepartureCheckResponse>) {
                val check = data.result ?: return
                activityContext.startActivity(FixAddressPresenter.createIntent(activityContext, info.orderNo ?: "", info.carPoolNo ?: "",
                    onAddressLocation, check.remainingTimes, check.range.toFloat()))
            }
        })
    }

    /**
     * 修改目的地：先问剩余修改次数
     */
    private fun callCheckDestination() {
        // Without a known pickup point, an empty PositionInfo is passed. The editor also gets
        // schedulingId and the remaining changes.
        val info = orderInfo ?: return
        val request = ChangeDestinationCheckRequest()
        request.tripOrderNo = info.orderNo ?: ""
        ChangeDestinationCheckProtocol().request(request, object : RequestCallback<BaseJsonResponse<ChangeDestinationCheckResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<ChangeDestinationCheckResponse>) {
                val check = data.result ?: return
                val on = onAddressLocation ?: PositionInfo()
                activityContext.startActivity(TaxiFixAddressPresenter.createIntent(activityContext, info.schedulingId, info.orderNo ?: "", on, check.remainingTimes))
            }
        })
    }

    //endregion

    class DialogDismissCallback(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {
        override fun onCancel() {
        }

        /**
         * Confirm closes the dialog, and cancel does nothing.
         */
        override fun onConfirm() {
            dialog.dismiss()
        }
    }

    /** 订单状态回调 */
    inner class OrderStatusCallback: RequestCallback<BaseJsonResponse<TaxiOrderInfoResponse>>() {
        /**
         * A failed order load falls back to the 5 s status poll. That poll reloads the order when
         * the status differs, or when no order is cached.
         */
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
            handler.sendEmptyMessageDelayed(MSG_REFRESH_CANCEL_COUNT_DOWN, 5000)
        }

        override fun onSuccess(data: BaseJsonResponse<TaxiOrderInfoResponse>) {
            // The result is stored before the null check, so a reply without a result clears the
            // cached order and posts no further polling.
            orderInfo = data.result
            val orderInfoResponse = data.result?: return
            // Chat polling restarts at once, so the unread check uses the new status.
            handler.removeMessages(MSG_REFRESH_ORDER_CHAT_MSGS)
            handler.sendEmptyMessage(MSG_REFRESH_ORDER_CHAT_MSGS)
            view.showOrderStatusInfo(orderInfoResponse)
            if (orderInfoResponse.orderStatus in 2..7) {
                showNewChat()
            }
            // Status -4 shows the fee dialog and starts the countdown. Its length is the seconds
            // from currentTime to underTime plus subscribeCancelMinute minutes, times 1000. For
            // example, underTime 10:00:00, 5 minutes and currentTime 10:03:20 give 100 s, or
            // 100000 ms. A deadline already passed gives a non-positive length, and CountDownTimer
            // then calls onFinish at once.
            if (orderInfoResponse.orderStatus == -4) {
                if (orderInfoResponse.orderStatus == -4) {
                    showPickupTip()
                }
                val cancelMinSecond = DateUtils.addMinutesToString(orderInfoResponse.underTime, orderInfoResponse.costResponse.subscribeCancelMinute)
                // The previous timer is cancelled, so only one countdown ever runs.
                countDownTimer?.cancel()
                countDownTimer = CancelCountdownTimer(DateUtils.secondsBetween(orderInfoResponse.currentTime, cancelMinSecond) * 1000)
                countDownTimer?.start()
            }
            // Tags are preloaded once, for any status of -4 or above, while the list is still
            // empty.
            if (orderInfoResponse.orderStatus >= -4 && getEvaluateTags().isEmpty()) {
                callLoadEvaluateTags()
            }
            // Statuses 8 and 11 close an open more-menu.
            if (orderInfoResponse.orderStatus == 8 || orderInfoResponse.orderStatus == 11) {
                if (moreDialog != null && moreDialog!!.isShowing())
                    moreDialog!!.dismiss()
            }
            // The cancel item leaves the menu for good at status 5 or above, because nothing here
            // adds it back. The loop keeps the last matching index, so each reply removes at most
            // one copy.
            if (orderInfoResponse.orderStatus >= 5) {
                var index = -1
                for ((i,menuItem) in menuItems.withIndex()) {
                    if (menuItem.itemName == getString(R.string.ry_taxi_cancel_order)) {
                        index = i
                    }
                }
                if (index > -1) {
                    menuItems.removeAt(index)
                    moreDialog?.setMenuList(menuItems)
                }
            }
            // The destination-change item is shown only for status 5 or 6 with schedulingId other
            // than 100. It is added once at the end of the menu and removed in every other case.
            // For example, status 5 adds it and a later status 7 removes it.
            if (orderInfoResponse.orderStatus in 5..6 && orderInfoResponse.schedulingId!=100) {
                var index = -1
                for ((i,menuItem) in menuItems.withIndex()) {
                    if (menuItem.itemName == getString(R.string.ry_taxi_fix_address_end)) {
                        index = i
                    }
                }
                if (index==-1) {
                    val menuItemInfo= MenuItemInfo()
                    menuItemInfo.drawableId=R.drawable.ry_taxi_ic_more_end_address
                    menuItemInfo.itemName=getString(R.string.ry_taxi_fix_address_end)
                    menuItems.add(menuItemInfo)
                    moreDialog?.setMenuList(menuItems)
                }
            }else{
                var index = -1
                for ((i,menuItem) in menuItems.withIndex()) {
                    if (menuItem.itemName == getString(R.string.ry_taxi_fix_address_end)) {
                        index = i
                    }
                }
                if (index>-1) {
                    menuItems.removeAt(index)
                    moreDialog?.setMenuList(menuItems)
                }

            }
            // The pickup-change item follows the same rule for statuses 2 and 3.
            if (orderInfoResponse.orderStatus in 2..3&&orderInfoResponse.schedulingId!=100) {
                var index = -1
                for ((i,menuItem) in menuItems.withIndex()) {
                    if (menuItem.itemName == getString(R.string.ry_taxi_fix_address_start)) {
                        index = i
                    }
                }
                if (index==-1) {
                    val menuItemInfo= MenuItemInfo()
                    menuItemInfo.drawableId=R.drawable.ry_taxi_ic_more_start_address
                    menuItemInfo.itemName=getString(R.string.ry_taxi_fix_address_start)
                    menuItems.add(menuItemInfo)
                    moreDialog?.setMenuList(menuItems)
                }
            }else {
                var index = -1
                for ((i, menuItem) in menuItems.withIndex()) {
                    if (menuItem.itemName == getString(R.string.ry_taxi_fix_address_start)) {
                        index = i
                    }
                }
                if (index > -1) {
                    menuItems.removeAt(index)
                    moreDialog?.setMenuList(menuItems)
                }
            }
            // The status poll is posted at once for -4 and for 0 to 10 except 8, and stopped
            // otherwise. The cancel reasons reload once for statuses 2 to 4.
            if (orderInfoResponse.orderStatus in 0..10 || orderInfoResponse.orderStatus == -4) {
                if (orderInfoResponse.orderStatus != 8) {
                    handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
                    handler.sendEmptyMessage(MSG_REFRESH_CANCEL_COUNT_DOWN)
                } else {
                    handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
                }

                if (orderInfoResponse.orderStatus in 2..4) {
                    handler.removeMessages(MSG_REFRESH_AFTER_CANCEL)
                    handler.sendEmptyMessage(MSG_REFRESH_AFTER_CANCEL)
                } else {
                    handler.removeMessages(MSG_REFRESH_AFTER_CANCEL)
                }
            } else {
                handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
                handler.removeMessages(MSG_REFRESH_AFTER_CANCEL)
            }

            // Both points are cleared first, so a field missing from this reply does not leave an
            // old point behind.
            onAddressLocation = null
            offAddressLocation = null
            if (orderInfoResponse.onAddrLat > 0) {
                onAddressLocation = PositionInfo()
                onAddressLocation?.addressName = orderInfoResponse.onAddress
                onAddressLocation?.latitude = orderInfoResponse.onAddrLat
                onAddressLocation?.longitude = orderInfoResponse.onAddrLng
            }

            if (orderInfoResponse.offAddrLat > 0) {
                offAddressLocation = PositionInfo()
                offAddressLocation?.addressName = orderInfoResponse.offAddress
                offAddressLocation?.latitude = orderInfoResponse.offAddrLat
                offAddressLocation?.longitude = orderInfoResponse.offAddrLng
            }

            // The location poll is removed here and posted again only in the 3, 4, 5 and 6
            // branches. Those branches also reset preLocation.
            handler.removeMessages(MSG_REFRESH_ORDER)
            when (orderInfoResponse.orderStatus) {
                // Here the camera frames the pickup point and zooms to 16.
                3, 4 -> {
                    view.moveCameraToSpan(onAddressLocation, null)
                    view.moveCamera(onAddressLocation, 16f)
                    preLocation = null
                    handler.sendEmptyMessage(MSG_REFRESH_ORDER)
                }
                -4, 0, 1, 2 -> {
                    // With both points known, a driving route is planned and drawn by the
                    // RouteHelper callback. Otherwise the camera frames whatever point is known.
                    if (onAddressLocation != null && offAddressLocation != null) {
                        mRouteTask.searchDrive(orderInfoResponse.onAddrLat,orderInfoResponse.onAddrLng, orderInfoResponse.offAddrLat,orderInfoResponse.offAddrLng)
                    } else {
                        view.moveCameraToSpan(onAddressLocation, offAddressLocation)
                        view.moveCamera(onAddressLocation, 16f)
                    }
                }
                5, 6 -> {
                    // The camera frames the destination when there is one. Without it,
                    // moveCameraToSpan gets two nulls.
                    if (offAddressLocation == null) {
                        view.moveCameraToSpan(null,null)
                    } else {
                        view.moveCameraToSpan(null, offAddressLocation)
                        view.moveCamera(offAddressLocation, 16f)
                    }
                    preLocation = null
                    handler.sendEmptyMessage(MSG_REFRESH_ORDER)
                }
                // These statuses draw the route between the points and load the recorded track.
                // Status 8 draws the route without the track, and any status not listed leaves the
                // map unchanged.
                7, 9, 10,11 -> {
                    view.moveCameraToSpan(onAddressLocation,offAddressLocation)
                    view.drawDrivingRoute(onAddressLocation, offAddressLocation)
                    callLoadDeviceTrajectory()
                }
                8 -> {
                  view.moveCameraToSpan(onAddressLocation,offAddressLocation)
                    view.drawDrivingRoute(onAddressLocation, offAddressLocation)
                }
            }
        }
    }

    /** 取消规则回调 */
    inner class CancelRuleCallback(private val reasons: ArrayList<OrderCancelReasonResponse>) : RequestCallback<BaseJsonResponse<ArrayList<OrderCancelRuleResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<OrderCancelRuleResponse>>) {
            val dataList = data.result?: return
            // Only the first rule is used. An empty list opens no cancel dialog at all.
            if (dataList.size > 0) {
                callShowCancelDialog(dataList[0].name, dataList[0].content, reasons)
            }
        }
    }

    /** 取消原因回调 */
    inner class CancelReasonCallback: RequestCallback<BaseJsonResponse<ArrayList<OrderCancelReasonResponse>>>() {
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            // Clearing the reasons sends a later cancel down the plain confirm path.
            cancelReasons = null
        }

        override fun onSuccess(info: BaseJsonResponse<ArrayList<OrderCancelReasonResponse>>?) {
            // A null reply or result leaves the reasons null.
            cancelReasons = info?.result
        }
    }

    inner class RentalOrderSubmitCallback: RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            // Shows the server's message, then logs the order. The label comes from useType == 1
            // and the booking kind from runType == 0. The order is then reloaded, so
            // evaluateStatus updates.
            ToastUtils.toast(data.getMessage())
            Analytics.getInstance().trackOrder(orderInfo?.thirdOrderId,"出租车",if (orderInfo?.useType != null && orderInfo?.useType == 1) "对公" else "个人",if (orderInfo?.runType == 0) "预约" else "实时","00","","",orderInfo?.useTime,orderInfo?.driverName,"")
            callLoadOrderInfo()
        }
    }

    inner class InvoiceDecodeCallback : RequestCallback<BaseJsonResponse<DecodeOpenInvoiceDataResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<DecodeOpenInvoiceDataResponse>) {
            // Only code 1 goes on, and other codes end quietly. The plate is checked raw and then
            // URL-decoded, as in the scan path, and a match pays with entrance 1.
            if (data.code == 1) {
                data.result?.let {
                    if (it.plateNo != orderInfo?.plateNo) {
                        if (URLDecoder.decode(it.plateNo, "UTF-8") != orderInfo?.plateNo) {
                            callShowPlateMismatchDialog()
                            return
                        }
                    }
                    callSubmitOrder(1)
                }
            }
        }
    }

    inner class ActionDoneCallback : RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            // Shared by cancelling and by marking chat as viewed: any success reloads the order.
            callLoadOrderInfo()
        }
    }

    /** 评价结果回调 */
    inner class OrderEvaluateCallback : RequestCallback<BaseJsonResponse<GetOrderEvaluateResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<GetOrderEvaluateResponse>) {
            // The evaluation is cached, and then its tags for its own score load with isFirst
            // true. A null result clears the cache and stops there.
            orderEvaluate = data.result
            data.result?.let { callLoadEvaluateMsgs(it.overallEvaluation, false, true) }
        }
    }

    /** 评价选项回调 */
    inner class EvaluateListCallback(
        private val isFirst: Boolean,
        private val rating: Float,
        private val flag: Boolean
    ) : RequestCallback<BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>) {
            val msgList = data.result?: return
            evaluateMsgs = msgList
            if (isFirst) {
                // In this class isFirst is true only when called from OrderEvaluateCallback, which
                // stores a non-null orderEvaluate first.
                view.showOrderEvaluate(orderEvaluate!!, evaluateMsgs)
            } else {
                view.showEvaluateList(evaluateMsgs, rating, flag)
            }
        }
    }

    /** 行程倒计时 */
    inner class CancelCountdownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        /**
         * When the countdown ends, a status check runs at once, and it reloads the order if the
         * status has left -4.
         */
        override fun onFinish() {
            handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
            handler.sendEmptyMessage(MSG_REFRESH_CANCEL_COUNT_DOWN)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Milliseconds become whole seconds by truncation, so 59999 ms shows as 59 seconds.
            view.showTitle(DateUtils.formatMinutesClock(millisUntilFinished.toInt() / 1000))
        }
    }

    /**
     * Holds the presenter strongly. Only the single-argument screenshot callback shares, and the
     * variant with an extra Int does nothing.
     */
    internal class MapScreenshotListener(private val presenter: TaxiOrderDetailPresenter) : AMap.OnMapScreenShotListener {
        override fun onMapScreenShot(bitmap: Bitmap) {
            presenter.showQrCode(bitmap)
        }

        override fun onMapScreenShot(bitmap: Bitmap, i: Int) {

        }

    }

    internal class DialogDismissListener(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {

        /**
         * Used by the plate-mismatch dialog: confirm only closes it.
         */
        override fun onConfirm() {
            dialog.dismiss()
        }

        override fun onCancel() {

        }
    }
}
