/*
 * Presenter for a map page that builds, submits and then follows one accessible-taxi order, using
 * protocol request objects for the server and the DriveMapView view for the screen. Before an
 * order exists, address events, camera stops, the time picker and passenger choice fill the shared
 * createRequest, and queryCostList adds its company and model ids. After creation,
 * OrderInfoCallback re-reads the order and, by its status, redraws the map and arms polling on the
 * main-thread handler: message 1 polls car location, 2 polls order status and 3 polls unread chat.
 * startPosition, endPosition, orderMode and orderInfo are shared by every path and rewritten on
 * each order refresh.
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
import androidx.core.content.ContextCompat
import app.address.presenter.SecurityCenterPresenter
import app.net.callback.ResponseCallback
import app.bridge.WebUrls
import app.common.ui.LocationManager
import app.common.ui.MapCameraListener
import app.common.ui.PayDialogHelper
import app.init.AppContext
import app.link.DateUtils
import app.link.DialogUtils
import app.link.DisplayUtils
import app.link.JumpRouter
import app.link.UrlParser
import app.location.RouteHelper
import app.main.menu.MainMenuConfig
import app.main.presenter2.ChatPresenter
import app.main.presenter2.PermissionPresenter
import app.map.view.DriveMapView
import app.map.view.OrderDetailView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.ui.dialog.CommonDialog
import app.ui.dialog.PaymentTipDialog
import app.ui.dialog.ReplyPromptDialog
import app.ui.dialog.ServiceFeeDialog
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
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
import com.draritra.taxi.ry_trip_customer.core.bean.other.pay.BasePaymentResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.CostRulesRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.DecodeOpenInvoiceDataRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.DeviceTrajectoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetOrderStatusRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderCancelReasonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderCancelRuleRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderLocationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.PassengerCardListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.SearchDevicesRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiCancelOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiCostListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiPayOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.UserSchedulingSendingMachineModeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DeviceTrajectoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetTaxiReassignmentResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelReasonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.PassengerCardListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiCostListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.UserSchedulingModeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatNewestChatProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatNotViewCountProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatUpdateViewStatusProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.CreateOrderEvaluteProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetEvaluteMsgListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetOrderEvaluteProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.CostRulesProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.DecodeOpenInvoiceDataProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.DeviceTrajectoryProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetTaxiReassignmentProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.OrderCancelReasonProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.OrderCancelRuleProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.OrderLocationProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.PassengerCardListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.SearchDevicesProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiCancelOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiCostListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiPayOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiUserCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.UserSchedulingSendingMachineModeProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.common.MoreFeaturesDialog
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.main.WeChatQRCodeActivity
import com.draritra.taxi.ry_trip_customer.show.impl.order.event.RefreshOrderEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.AccessibleTaxiMainActivity
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.CloseOrderCancelEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.OrderCancelReasonEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.SelectedCardEvent
import app.map.view.MapView
import com.briroria.draritra.coach.client.lib3rd_map.IMap
import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType
import com.briroria.draritra.coach.client.lib3rd_map.bean.ReGeocodeAddressMsg
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IReGeocodeSearchedCallback
import com.briroria.draritra.coach.client.lib3rd_share.ShareUtils
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareRequest
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareMiniProgram
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import java.net.URLDecoder
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.core.PayCallback
import pay.core.request.PayRequest
import pay.core.request.WechatPayRequest
import pay.core.result.ResultCode
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiUserCreateResponse
import app.mvp.contract.PageView
import app.mvp.presenter.LoadingPresenter
import app.link.Analytics
import app.ui.dialog.CostRulesDialog
import app.ui.dialog.AccessibleTaxiPromptDialog
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DecodeOpenInvoiceDataResponse

/**
 * 无障碍出租车
 */
class AccessibleTaxiMainPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<DriveMapView>(control, view), OrderDetailView {
    /**
     * Looked up once at construction from the host activity; it supplies camera listener
     * registration and the location-marker visibility switch used by the draft, restore and order
     * paths.
     */
    private val mapControl = getActivityHost().getActivity().getPresenter(MapView::class.java) as MapView
    /**
     * Created in onViewCreated. Its callback draws the planned path and then the route between the
     * current startPosition and endPosition, so those fields must be set before searchDrive is
     * called.
     */
    private lateinit var mRouteTask: RouteHelper
    /**
     * Equity card used for the upgrade payment; null means no card, which sends showPickupTip's
     * pay button to the mini-program payment instead of payOrderRequest.
     */
    private var passengerCard: PassengerCardListResponse? = null
    /**
     * Size of the last fetched card list; a SelectedCardEvent replaces the card but keeps this
     * count.
     */
    private var passengerCardCount: Int = 0
    /**
     * Null until onMapReady, so clear and screenshot calls before then do nothing.
     */
    private var aMap: AMap? = null
    private var startPosition: PositionInfo? = null
    private var endPosition: PositionInfo? = null
    private lateinit var mReGeocodeTask: IGeocodeSearch
    /**
     * True once both addresses are chosen, a draft with both ends is restored, or an order is
     * loaded; it decides the back action in refreshContent, whether camera stops reverse-geocode,
     * and what showNetworkError recenters on.
     */
    private var orderMode = false
    /**
     * Comes from the intent or from CreateOrderCallback; null or empty means no server order
     * exists yet, which several methods use to allow address editing.
     */
    private var orderNo: String? = null
    /**
     * Latest order from the server, or the draft passed in the intent; OrderInfoCallback
     * overwrites it on every success, even with null.
     */
    private var orderInfo: TaxiOrderInfoResponse? = null
    /**
     * First run type of the first operating scheduling; it supplies the accessible hours for the
     * time picker and the window checkUseTime tests against.
     */
    private var runType: UserSchedulingModeResponse.RunTypeList? = null
    /**
     * Previous car location, handed to the view with each new location; reset to null whenever
     * statuses 3 to 6 restart location polling, so the first new fix becomes its own previous
     * point.
     */
    private var prePosition: PositionInfo? = null
    private var chatDialog: ReplyPromptDialog? = null
    /**
     * Highest unread chat count seen. A popup appears only when the server count exceeds it;
     * opening the chat resets it to 0 and each confirmed reply lowers it by one.
     */
    private var unreadCount = 0
    private var orderEvaluate: GetOrderEvaluateResponse? = null
    private var moreDialog: MoreFeaturesDialog? = null
    private var countDownTimer: CountDownTimer? = null
    private var upgradeDialog: ServiceFeeDialog? = null
    private var loadingDialog: PaymentTipDialog? = null
    /**
     * When false, the next camera stop skips reverse geocoding once and then sets it back to true,
     * so a programmatic move to a chosen address does not overwrite that address.
     */
    private var autoLocate = true

    // 创建订单请求
    private var createRequest = TaxiUserCreateRequest()

    //评价标签列表
    private var evaluateTags = ArrayList<GetEvaluateMsgListResponse>()
    /**
     * Built in onViewCreated. Menu clicks are routed by matching each item's display name to
     * string resources; OrderInfoCallback removes items and checkUnreadChat writes unread counts
     * into them.
     */
    private var menuItems = ArrayList<MenuItemInfo>()
    private val payHelper = PayDialogHelper(activityContext)
    /**
     * Set in onDestroy and checked only for messages 1 and 2, so a poll already queued does not
     * run after destruction.
     */
    private var destroyed = false

    /**
     * All polling runs through this main-looper handler; every scheduler first removes pending
     * messages of the same what, so at most one of each poll is queued.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1 -> if (!destroyed) pollOrderLocation()
            2 -> if (!destroyed) pollOrderStatus()
            // Not gated by destroyed; chat polling stops only when onPause removes message 3.
            3 -> checkUnreadChat()
        }
        true
    }

    /**
     * After any payment result the status poll is restarted at once, so a paid order is re-read
     * without waiting 5 seconds; only a non-OK result shows the cancel toast.
     */
    private val payResultListener = PayCallback { response ->
        handler.removeMessages(2)
        handler.sendEmptyMessage(2)
        if (response.code != ResultCode.RESULT_OK) {
            ToastUtils.toastInCenter("您已取消支付")
        }
    }

    // 乘车人优先联系方式
    private var passengerNum = 1

    /**
     * Both intent forms open the same activity; onViewCreated reads both extras and, if an order
     * object is present, restores it as a draft before looking at the order number.
     */
    companion object IntentBuilder {
        fun createIntent(context: Context): Intent {
            return createIntent(context, null)
        }

        fun buildOrderIntent(context: Context, orderInfo: TaxiOrderInfoResponse?): Intent {
            val intent = Intent(context, AccessibleTaxiMainActivity::class.java)
            // The order travels as a Serializable extra and is restored by restoreOrderState as an
            // editable draft rather than a live order.
            intent.putExtra("KEY_ORDER_INFO", orderInfo)
            return intent
        }

        /**
         * @param orderNo 订单号
         */
        fun createIntent(context: Context, orderNo: String?): Intent {
            val intent = Intent(context, AccessibleTaxiMainActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }

    /**
     * Reads the extras, takes the device location as the first pickup point, builds the geocoder
     * and route helper and registers the camera listener before choosing a start mode, since those
     * later steps use all of them.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        (activityContext as Activity).intent.apply {
            orderNo = getStringExtra("KEY_ORDER_NO")
            orderInfo = getSerializableExtra("KEY_ORDER_INFO") as TaxiOrderInfoResponse?
        }
        startPosition = LocationManager.INSTANCE.locationInfo
        mReGeocodeTask = (AppContext.getService("SERVICE_MAP") as IMap).geocodeSearch()
        mRouteTask = RouteHelper(getContext2())
        // The same callback is set again in onResume because onPause clears it when the page is
        // finishing.
        mRouteTask.setCallback { drivePath, startLatLonPoint, endLatLonPoint, _, _ ->
            view.drawPathPlan(drivePath, startLatLonPoint, endLatLonPoint, startPosition?.addressName, endPosition?.addressName)
            view.drawDrivingRoute(startPosition, endPosition)
        }
        mapControl.addCameraListener(mapListener)
        // Three start modes: an order object restores a draft, no order number starts a fresh
        // booking with orderMode false, and an order number loads the live order, which sets
        // orderMode true.
        if (orderInfo != null) {
            restoreOrderState()
            view.setCompassEnabled(true)
        } else if (orderNo.isNullOrEmpty()) {
            view.setCompassEnabled(true)
            view.setLocationEnabled(orderMode)
        } else {
            queryOrderInfo()
        }
        // The default fare prompt appears only when no existing order is being loaded.
        if (orderNo.isNullOrEmpty()) {
            queryDefaultCostRules()
        }
        // Called with false, so its callback runs checkUseTime when a restored draft and a run
        // type are both present, instead of opening the time picker.
        querySchedulingMode(false)
        view.setTrafficEnabled(false)
        menuItems = MainMenuConfig.buildMenuItems(activityContext)
    }

    //region View => Presenter

    override fun refreshContent() {
        if (orderNo.isNullOrEmpty()) {
            if (orderMode) {
                orderMode = false
                resetOrderState()
                view.setLocationEnabled(orderMode)
            } else {
                finish2()
            }
        } else {
            val intent = PermissionPresenter.createIntent(activityContext)
            activityContext.startActivity(intent)
            finish2()
        }
    }

    /**
     * Entrance 1 becomes payObjectType 1 in the mini-program path.
     */
    override fun showPaymentPage() = openMiniPayment(1)

    /**
     * orderMode is set before the request, so camera stops stop reverse-geocoding while the order
     * loads; OrderInfoCallback then redraws and re-arms polling.
     */
    fun queryOrderInfo() {
        orderMode = true
        val request = TaxiOrderInfoRequest()
        request.orderNo = orderNo
        TaxiOrderInfoProtocol().request(request, OrderInfoCallback(this))
    }

    /**
     * Dials the driver, preferring driverPsgMobile and falling back to driverPhone when that is
     * null or empty; nothing happens with no order.
     */
    override fun refreshOrderStatus() {
        orderInfo?.run {
            if (driverPsgMobile.isNullOrEmpty()) {
                DisplayUtils.callPhone(activityContext, driverPhone)
            } else {
                DisplayUtils.callPhone(activityContext, driverPsgMobile)
            }
        }
    }

    /**
     * The dialog and its click listener are created once and the menu is refreshed on each call.
     * Clicks are matched by display text against string resources, so changing one of those
     * strings changes the routing.
     */
    override fun showCancelDialog() {
        if (moreDialog == null) {
            moreDialog = MoreFeaturesDialog(activityContext)
            moreDialog?.setItemClickListener(object : MoreFeaturesDialog.MenuItemClickListener {
                override fun onItemClick(position: Int) {
                    when (menuItems[position].itemName) {
                        // The screenshot goes through MapScreenShotHandler to showQrCode and then
                        // shareMiniProgram; with aMap still null nothing is shared.
                        getString(R.string.ry_taxi_share_order) -> aMap?.getMapScreenShot(MapScreenShotHandler(this@AccessibleTaxiMainPresenter))
                        getString(R.string.ry_taxi_send_message) -> showCompleteView()
                        getString(R.string.ry_taxi_call_driver) -> refreshOrderStatus()
                        getString(R.string.ry_taxi_call_customer) -> showRetryView()
                        // Cancelling starts a chain: showEvaluatePage fetches reasons,
                        // CancelReasonCallback fetches rules, and CancelRulesCallback opens the
                        // confirmation.
                        getString(R.string.ry_taxi_cancel_order) -> {
                            moreDialog?.dismiss()
                            showEvaluatePage()
                        }
                    }
                }
            })
        }
        moreDialog?.updateMenu(menuItems)
    }

    /**
     * First step of the cancel chain; the reasons list, or null on failure, is carried through
     * queryCancelRules into showCancelReasonDialog.
     */
    override fun showEvaluatePage() {
        OrderCancelReasonProtocol().request(OrderCancelReasonRequest(), CancelReasonCallback())
    }

    /**
     * Opening the chat counts as reading it, so the unread baseline drops to 0; orderInfo must
     * already be loaded or the !! throws.
     */
    override fun showCompleteView() {
        unreadCount = 0
        activityContext.startActivity(ChatPresenter.createIntent(activityContext, orderInfo!!))
    }

    /**
     * Passes the current passenger choice so the view can preselect it.
     */
    override fun showArrivalNotice() {
        view.showOrderState(passengerNum, createRequest.passengers, createRequest.passengerPhone)
    }

    override fun showDriverInfo() {
        activityContext.startActivity(WeChatQRCodeActivity.createIntent(activityContext, 3))
    }

    /**
     * Kotlin binds && before ||, so pickup editing is allowed when there is neither an order
     * number nor an order object, or when the order object is a restored draft marked -99.
     */
    override fun dismissDialog() {
        if (orderNo.isNullOrEmpty() && orderInfo == null || orderInfo?.orderStatus == -99) {
            activityContext.startActivity(ChooseAddressPresenter.createIntent(activityContext, "TYPE_GET_ON", 105))
        }
    }

    /**
     * Same rule as dismissDialog, but for the drop-off address.
     */
    override fun showToast() {
        if (orderNo.isNullOrEmpty() && orderInfo == null || orderInfo?.orderStatus == -99) {
            activityContext.startActivity(ChooseAddressPresenter.createIntent(activityContext, "TYPE_GET_OFF", 105))
        }
    }

    /**
     * Opens the time picker from the cached run type; if none is cached yet,
     * querySchedulingMode(true) is called and its callback opens the picker.
     */
    override fun hideProgress() {
        if (runType == null) {
            querySchedulingMode(true)
        } else {
            runType?.run {
                showTimePicker(accessibleStartTime, accessibleEndTime)
            }
        }
    }

    /**
     * Fixed fields are written at submit time, so any earlier values in createRequest are
     * overwritten; success sets orderNo and loads the order.
     */
    fun submitTaxiUserCreate() {
        createRequest.schedulingId = 105
        createRequest.orderSource = "00"
        createRequest.priorityContact = passengerNum
        TaxiUserCreateProtocol().request(createRequest, CreateOrderCallback(this))
    }

    /**
     * Stores the chosen passenger and priority contact in createRequest and shows the passenger
     * phone.
     */
    override fun showOrderStatus(num: Int, addressName: String, addressPhone: String) {
        passengerNum = num
        createRequest.passengers = addressName
        createRequest.passengerPhone = addressPhone
        view.showAddress(createRequest.passengerPhone)
    }

    override fun showRouteLoading() {
        orderInfo?.run {
            view.showOrderInfo(this)
        }
    }

    /**
     * Page type 1 shows the fare-rule dialog, or a toast when the list is empty.
     */
    override fun showOrderFinished() {
        queryCostRules(1)
    }

    /**
     * Dials a fixed service number.
     */
    override fun showRetryView() {
        DisplayUtils.callPhone(activityContext, "96122")
    }

    /**
     * Hours 7 through 21 pass, so 21:59 opens a new booking page with this order as a draft and
     * 22:00 shows the closed-hours notice.
     */
    override fun showCallDriverDialog() {
        val calendar = DateUtils.newCalendar()
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 7 && calendar.get(Calendar.HOUR_OF_DAY) <= 21) {
            activityContext.startActivity(buildOrderIntent(activityContext, orderInfo))
            finish2()
        } else {
            DialogUtils.showDialog("提示", "无障碍出租车预约服务的开放时间为7:00-22:00，请在这个时间段内进行预约！", activityContext, "我知道了", null)
        }
    }

    /**
     * Requires a loaded order. The dialog is reused but its listener is replaced on each call, and
     * the current card and count are bound afterwards.
     */
    override fun showPickupTip() {
        orderInfo?.let { info ->
            if (upgradeDialog == null) {
                upgradeDialog = ServiceFeeDialog(activityContext)
            }
            upgradeDialog?.showPrice(info.costResponse.upgradePrice.toString(), object : ServiceFeeDialog.PayServiceFeeListener {
                override fun onEquityCardClick() {
                    JumpRouter.openWebPage(activityContext, WebUrls.CHOOSE_MEMBERSHIP_CARD_URL + "&equityCardId=" + passengerCard?.equityCardId)
                }

                override fun onPayClick() {
                    // Without a card the upgrade is paid in the mini program as payObjectType 3;
                    // with a card it goes through the server pay request and the WeChat app.
                    if (passengerCard?.equityCardId.isNullOrEmpty()) {
                        openMiniPayment(3)
                    } else {
                        payOrderRequest()
                    }
                }
            })
            upgradeDialog?.bindEquityCard(passengerCard, passengerCardCount)
        }
    }

    /**
     * Checks run in order: pickup, destination, time and company ids, the last being filled only
     * by a successful queryCostList. With no chosen passenger phone the user is used as passenger,
     * then the rules fetch decides between an agreement dialog and direct submission.
     */
    override fun showLoadingView() {
        if (createRequest.onAddress.isNullOrEmpty()) {
            ToastUtils.toast("请先选择出发地")
        } else if (createRequest.offAddressList.isEmpty()) {
            ToastUtils.toast("请先选择目的地")
        } else if (createRequest.useTime.isEmpty()) {
            ToastUtils.toast("请先选择出发时间")
        } else if (createRequest.leasesCompanyIds.isEmpty()) {
            ToastUtils.toast("暂无开放该线路，请重新选择")
        } else {
            if (createRequest.passengerPhone.isEmpty()) {
                getStatus().userResponse.name?.let {
                    createRequest.passengers = it
                }
                createRequest.passengerPhone = getStatus().userResponse.userId
            }
            createRequest.runType = 0
            createRequest.schedulingName = "无障碍车"
            queryCostRules(3)
        }
    }

    override fun showEmptyState() {
        val intent = SecurityCenterPresenter.createIntent(activityContext)
        activityContext.startActivity(intent)
    }

    /**
     * The score is sent as a refresh of the tag list, not as the order-evaluation view.
     */
    override fun setRatingScore(score: Float) = queryEvaluateTags(score, true, false)

    override fun submitEvaluate(request: CreateOrderEvaluateRequest) {
        request.thirdOrderId = orderInfo?.thirdOrderId
        CreateOrderEvaluteProtocol().request(request, OrderSubmitCallback(this))
    }

    /**
     * An order with evaluateStatus 0 lists tags for a default score of 5; otherwise a cached
     * evaluation is shown at once, or it is fetched first and OrderEvaluateCallback shows it after
     * the tags load.
     */
    override fun showWaitingTip() {
        if (orderInfo?.evaluateStatus == 0) {
            queryEvaluateTags(5F, false, false)
        } else if (orderEvaluate == null) {
            val request = GetOrderEvaluateRequest()
            request.thirdOrderId = orderInfo?.thirdOrderId
            GetOrderEvaluteProtocol().request(request, OrderEvaluateCallback())
        } else {
            view.showOrderEvaluate(orderEvaluate!!, evaluateTags)
        }
    }

    override fun showQrCode(bitmap: Bitmap?) = shareMiniProgram(bitmap)

    /**
     * With an order the route is redrawn; without one the pickup is reset to the device location
     * and the camera recenters there.
     */
    override fun showNetworkError() {
        if (orderMode) {
            view.drawDrivingRoute(startPosition, endPosition)
        } else {
            startPosition = LocationManager.INSTANCE.locationInfo
            mapControl.setLocationVisible(false)
            view.moveCamera(startPosition, 16F)
        }
    }

    //endregion

    //region Presenter Method

    /**
     * 计算实时距离和出行时间
     */
    fun queryCostList() {
        if (createRequest.onAddress.isNullOrEmpty()) {
            return
        }
        val costRequest = TaxiCostListRequest()
        costRequest.onCityName = createRequest.onCity
        costRequest.onAddress = createRequest.onAddress
        costRequest.onAddrLat = createRequest.onAddrLat
        costRequest.onAddrLng = createRequest.onAddrLng
        costRequest.offAddressList = createRequest.offAddressList
        costRequest.useTime = createRequest.useTime
        // No onError override, so a failure leaves the previous company and model ids in place.
        TaxiCostListProtocol().request(costRequest, object : ResponseCallback<BaseJsonResponse<TaxiCostListResponse>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<TaxiCostListResponse>) {
                val totalList = jsonResponse.result ?: return
                val routeInfo = totalList.taxiCostDataList?.firstOrNull() ?: return
                // Only the first cost entry is used, and its ids replace any earlier ones, so each
                // request holds exactly one company and one model.
                createRequest.leasesCompanyIds.clear()
                createRequest.vehicleModelIds.clear()
                createRequest.leasesCompanyIds.add(routeInfo.leasesCompanyId)
                createRequest.vehicleModelIds.add(routeInfo.vehicleModelId)

                //实时距离
                val distance = DisplayUtils.formatKilometers((routeInfo.distance.toDouble() / 1000))
                view.showTip(distance)

                //出行时间
                val duration = DateUtils.formatMinutesText((routeInfo.duration / 60))
                view.showDriverPhone(duration)
                // Route steps are drawn only when the response carries them; otherwise the map
                // keeps its previous route.
                routeInfo.steps?.run {
                    view.showRouteSteps(this, startPosition?.addressName, endPosition?.addressName)
                    view.drawDrivingRoute(startPosition, endPosition)
                }
            }
        })
    }

    /**
     * Uses rule model 9 with run type 0; CostRuleDialogCallback shows the first rule in the
     * accessible-taxi prompt.
     */
    fun queryDefaultCostRules() {
        val request = CostRulesRequest()
        request.userMobile = getStatus().userResponse.userId
        request.ruleModel = 9
        request.runType = 0
        request.schedulingId = 105
        CostRulesProtocol().request(request, CostRuleDialogCallback(this))
    }

    /**
     * pageType doubles as the rule model and picks the callback branch; run type 0 is sent only
     * for page type 3, the pre-order agreement.
     */
    private fun queryCostRules(pageType: Int) {
        val request = CostRulesRequest()
        request.userMobile = getStatus().userResponse.userId
        request.ruleModel = pageType
        if (pageType == 3) {
            request.runType = 0
        }
        request.schedulingId = 105
        CostRulesProtocol().request(request, CostRulesCallback(pageType, this))
    }

    /**
     * 取消订单协议
     */
    fun cancelOrder(reason: String?) {
        val request = TaxiCancelOrderRequest()
        request.orderNo = orderNo
        reason?.let {
            request.reason = reason
        }
        TaxiCancelOrderProtocol().request(request, ReloadCallback(this))
    }

    /**
     * The show flag is handed to the callback and decides between opening the time picker and
     * checking a restored use time.
     */
    private fun querySchedulingMode(show: Boolean) {
        val request = UserSchedulingSendingMachineModeRequest()
        request.mobile = getStatus().userResponse.userId
        request.id = 105
        UserSchedulingSendingMachineModeProtocol().request(request, SchedulingModeCallback(this, show))
    }

    /**
     * 轮询订单状态
     */
    fun pollOrderStatus() {
        val request = GetOrderStatusRequest()
        request.orderNo = orderInfo?.orderNo
        GetTaxiReassignmentProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetTaxiReassignmentResponse>>() {
            override fun onError(errorMsg: ErrorMsg?) {
                handler.removeMessages(2)
                handler.sendEmptyMessageDelayed(2, 5000)
            }

            override fun onSuccess(jsonResponse: BaseJsonResponse<GetTaxiReassignmentResponse>) {
                val orderStatus = jsonResponse.result ?: return
                // Any status other than -4 closes the upgrade-fee dialog.
                if (orderStatus.orderStatus != -4) {
                    upgradeDialog?.dismiss()
                }
                if (!orderStatus.callRemark.isNullOrEmpty()) {
                    DialogUtils.showDefaultDialog(null, orderStatus.callRemark, activityContext) { _, _ -> queryOrderInfo() }
                } else {
                    val curOrderStatus = orderInfo?.orderStatus
                    if (curOrderStatus == orderStatus.orderStatus) {
                        handler.removeMessages(2)
                        handler.sendEmptyMessageDelayed(2, 5000)
                    } else {
                        // Status 8 also tells any open cancel flow to close before the reload.
                        if (orderStatus.orderStatus == 8) {
                            EventBus.getDefault().post(CloseOrderCancelEvent(1))
                        }
                        queryOrderInfo()
                    }
                }
            }
        })
    }

    /**
     * 轮询车辆位置
     */
    fun pollOrderLocation() {
        val request = OrderLocationRequest()
        request.tripOrderNo = orderInfo?.orderNo
        request.tripCarpoolNo = orderInfo?.carPoolNo
        OrderLocationProtocol().request(request, object : ResponseCallback<BaseJsonResponse<OrderLocationResponse>>() {
            override fun onError(errorMsg: ErrorMsg?) {
                super.onError(errorMsg)
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 3000)
            }

            override fun onSuccess(jsonResponse: BaseJsonResponse<OrderLocationResponse>) {
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 3000)
                val location = jsonResponse.result ?: return
                if (location.latitude <= 0.0) return
                orderInfo?.let {
                    location.orderStatusInt = it.orderStatus
                }
                val endAddressList = orderInfo?.offAddressList
                location.isHasEndAddress = !endAddressList.isNullOrEmpty()

                // The first fix of a run seeds prePosition with itself; afterwards prePosition
                // holds the previous fix when the view receives the new one.
                if (prePosition == null) {
                    prePosition = PositionInfo()
                    prePosition?.latitude = location.latitude
                    prePosition?.longitude = location.longitude
                }
                location.prePositionInfo = prePosition
                view.showOrderLocation(location)
                prePosition?.latitude = location.latitude
                prePosition?.longitude = location.longitude
                // Status 3 routes from the car to the pickup, 4 follows the car alone, and 5 or 6
                // route to the drop-off when one exists; other statuses update only the marker.
                when (orderInfo?.orderStatus) {
                    3 -> {
                        startPosition = PositionInfo()
                        startPosition?.latitude = location.latitude
                        startPosition?.longitude = location.longitude
                        endPosition = PositionInfo()
                        endPosition?.addressName = orderInfo?.onAddress
                        endPosition?.latitude = orderInfo?.onAddrLat!!
                        endPosition?.longitude = orderInfo?.onAddrLng!!
                        // A remaining distance of 1 to 500 zooms to the car at 16.5, so 320 zooms
                        // in while 0, 800 or null draws the full route instead.
                        val standbyIntervalTime = 1..500
                        if (location.routeRemainDistance != null && standbyIntervalTime.contains(location.routeRemainDistance!!)) {
                            view.moveCamera(startPosition, 16.5F)
                        } else {
                            view.drawDrivingRoute(startPosition, endPosition)
                        }
                    }
                    4 -> {
                        startPosition = PositionInfo()
                        startPosition?.latitude = location.latitude
                        startPosition?.longitude = location.longitude
                        endPosition = null
                        view.moveCamera(startPosition, 16F)
                    }
                    5,
                    6 -> {
                        startPosition = PositionInfo()
                        startPosition?.latitude = location.latitude
                        startPosition?.longitude = location.longitude
                        if (orderInfo?.offAddressList.isNullOrEmpty()) {
                            endPosition = null
                            view.moveCamera(startPosition, 16F)
                        } else {
                            endPosition = PositionInfo()
                            endPosition?.addressName = orderInfo?.offAddress
                            endPosition?.latitude = orderInfo?.offAddrLat!!
                            endPosition?.longitude = orderInfo?.offAddrLng!!
                            val tripIntervalTime = 1..500
                            if (location.routeRemainDistance != null && tripIntervalTime.contains(location.routeRemainDistance!!)) {
                                view.moveCamera(startPosition, 16.5F)
                            } else {
                                view.drawDrivingRoute(startPosition, endPosition)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 查询出租车行驶轨迹
     */
    fun queryDeviceTrajectory() {
        val request = DeviceTrajectoryRequest()
        request.driverPhone = orderInfo?.driverPhone
        request.startTime = orderInfo?.startTime
        request.endTime = orderInfo?.endTime
        DeviceTrajectoryProtocol().request(request, object : ResponseCallback<BaseJsonResponse<DeviceTrajectoryResponse>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<DeviceTrajectoryResponse>) {
                val trackResponse = jsonResponse.result ?: return
                view.showDeviceTrack(trackResponse)
                view.drawDrivingRoute(startPosition, endPosition, trackResponse.appLocationUploadList)
            }
        })
    }

    /**
     * 搜索附近在线车辆
     */
    fun searchDevices(galleryInfo: PositionInfo) {
        val request = SearchDevicesRequest()
        request.latitude = galleryInfo.latitude
        request.longitude = galleryInfo.longitude
        request.onCityName = galleryInfo.cityName
        SearchDevicesProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<SearchDevicesResponse>>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<ArrayList<SearchDevicesResponse>>) {
                view.showNearbyDevices(jsonResponse.result)
            }
        })
    }

    /**
     * 查询最新聊天消息
     */
    fun queryNewestChat() {
        val request = ChatNewestChatRequest()
        request.tripOrderNo = orderInfo?.orderNo
        ChatNewestChatProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ChatNewestChatResponse>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<ChatNewestChatResponse>) {
                val response = jsonResponse.result ?: return
                showChatNotice(response.content, response.msgId)
            }
        })
    }

    /**
     * 检查是否有未读聊天消息
     */
    fun checkUnreadChat() {
        handler.removeMessages(3)
        handler.sendEmptyMessageDelayed(3, 3000)
        if (!orderInfo?.orderNo.isNullOrEmpty()) {
            if (orderInfo == null ||
                    orderInfo!!.orderStatus >= 2 &&
                    orderInfo!!.orderStatus != 8 &&
                    orderInfo!!.orderStatus != 11) {
                val request = ChatNotViewCountRequest()
                request.tripOrderNo = orderInfo?.orderNo
                ChatNotViewCountProtocol().request(request, object : ResponseCallback<BaseJsonResponse<Int>>() {
                    override fun onSuccess(jsonResponse: BaseJsonResponse<Int>) {
                        val messageCount = jsonResponse.result ?: return
                        // The count is written onto the matching menu item by display name, so the
                        // menu and the view badge show the same number.
                        menuItems.forEach { item ->
                            if (item.itemName == getString(R.string.ry_taxi_send_message)) {
                                item.unread = messageCount
                            }
                        }
                        moreDialog?.setMenuList(menuItems)
                        view.showDistance(messageCount)
                        // Only a rise triggers a popup: with unreadCount 1 and a server count of 3
                        // the baseline becomes 3 and the newest chat is fetched, and a later poll
                        // still returning 3 does nothing. While the popup is open the baseline
                        // still rises but no new fetch is made.
                        if (messageCount > unreadCount) {
                            unreadCount = messageCount
                            if (chatDialog?.isShowing == true){
                                return
                            }
                            queryNewestChat()
                        }
                    }
                })
            }
        }
    }

    /**
     * 分享小程序
     */
    fun shareMiniProgram(bitmap: Bitmap?) {
        val shareProgram = WechatShareMiniProgram()
        shareProgram.webpageUrl = "1"
        shareProgram.userName = "YOUR_MINI_PROGRAM_ID"
        shareProgram.title = "示例出行-出租车订单"
        shareProgram.path = "/src/show/views/RentalCar/TaxiOrderDetail/TaxiOrderDetail?isShare=1&orderNo=" + orderInfo?.orderNo
        if (AppContext.isAgreed()) {
            shareProgram.miniprogramType = 2
        } else {
            shareProgram.miniprogramType = 0
        }
        shareProgram.thumb = bitmap ?: BitmapFactory.decodeResource(activityContext.resources, R.drawable.ry_main_logo_blue)
        shareProgram.sizeLimit = 120
        ShareUtils.requestShare(ShareRequest(shareProgram), null)
    }

    /**
     * 取消订单规则协议
     */
    fun queryCancelRules(list: ArrayList<OrderCancelReasonResponse>?) {
        val request = OrderCancelRuleRequest()
        orderInfo?.run {
            request.tripOrderNo = orderNo
        }
        OrderCancelRuleProtocol().request(request, CancelRulesCallback(this, list))
    }

    /**
     * 展示取消订单规则框
     */
    fun showCancelReasonDialog(title: String, content: String, list: ArrayList<OrderCancelReasonResponse>?) {
        if (list == null) {
            val dialog = CommonDialog(activityContext)
            dialog.showContent(title, content, "返回", "确定", true, object : CommonDialog.CommonDialogListener {
                override fun onConfirm() {
                    dialog.dismiss()
                    cancelOrder(null)
                }

                override fun onCancel() {
                    moreDialog?.updateMenu(menuItems)
                }
            })
        } else {
            OrderCancelReasonPresenter.launch(activityContext, "无障碍用车", title, content, list)
        }
    }

    //endregion

    //region Helper Method

    /**
     * 恢复订单状态
     */
    private fun restoreOrderState() {
        orderInfo?.run {
            autoLocate = false
            orderStatus = -99
            if (onAddrLat > 0.0) {
                startPosition = PositionInfo()
                startPosition?.cityCode = onCity
                startPosition?.cityName = onCityName
                startPosition?.addressName = onAddress
                startPosition?.latitude = onAddrLat
                startPosition?.longitude = onAddrLng

                createRequest.onCity = onCityName
                createRequest.onAddress = onAddress
                createRequest.onAddrLat = onAddrLat
                createRequest.onAddrLng = onAddrLng
                onAddress?.let { view.showEstimate(it) }
            }
            if (offAddrLat > 0.0) {
                endPosition = PositionInfo()
                endPosition?.cityCode = offCity
                endPosition?.cityName = offCityName
                endPosition?.addressName = offAddress
                endPosition?.latitude = offAddrLat
                endPosition?.longitude = offAddrLng
                val addressList = ArrayList<OffAddressList>()
                OffAddressList().apply {
                    cityId = offCity
                    cityName = offCityName
                    address = offAddress
                    addrLat = offAddrLat
                    addrLng = offAddrLng
                }.run {
                    addressList.add(this)
                }
                createRequest.offAddressList = addressList
            }
            // With only one end known the camera just centers on the pickup; with both, the fare
            // is queried and orderMode switches on.
            if (startPosition == null || endPosition == null) {
                view.moveCamera(startPosition, 16F)
            } else {
                queryCostList()
                orderMode = true
            }
            view.setLocationEnabled(orderMode)
            // The passenger is copied only when it differs from the signed-in user, so a
            // self-booked draft keeps the default passenger label.
            if (passengerPhone != this@AccessibleTaxiMainPresenter.getStatus().userResponse.userId) {
                createRequest.passengers = passengers
                createRequest.passengerPhone = passengerPhone
                view.showAddress(createRequest.passengerPhone)
            }
        }
    }

    /**
     * 重置订单状态
     */
    private fun resetOrderState() {
        aMap?.clear()
        endPosition = null
        startPosition = LocationManager.INSTANCE.locationInfo
        mapControl.setLocationVisible(false)
        createRequest = TaxiUserCreateRequest()
        startPosition?.let {
            autoLocate = true
            view.moveCamera(it, 16F)
        }
        view.showPlateNumber(getString(R.string.ry_taxi_select_time))
        view.showAddress(getString(R.string.ry_taxi_select_passenger))
    }

    /**
     * Limits the picker to the given range and adds the year column only when start and end fall
     * in different years. A choice stores the request-formatted time and re-queries the fare.
     */
    fun showTimePicker(startTime: String?, endTime: String?) {
        val startDate = DateUtils.parseCalendar(startTime, "yyyy-MM-dd HH:mm")
        val endDate = DateUtils.parseCalendar(endTime, "yyyy-MM-dd HH:mm")
        var timeType = TimePickerView.Type.MONTH_DAY_HOUR_MIN
        if (!DateUtils.sameYear(startDate, endDate)) {
            timeType = TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        }
        TimePickerView.Builder(activityContext) { date, _ ->
            val requestFormat = DateUtils.formatDateTime(date)
            val showFormat = DateUtils.formatDate(date, "MM月dd日 HH:mm")
            view.showPlateNumber(showFormat)
            createRequest.useTime = requestFormat
            queryCostList()
        }.setSubmitColor(ContextCompat.getColor(activityContext, R.color.ry_primary_color))
                .setCancelColor(ContextCompat.getColor(activityContext, R.color.ry_primary_color))
                .setTextColorCenter(ContextCompat.getColor(activityContext, R.color.ry_color_666666_ff))
                .setTitleColor(ContextCompat.getColor(activityContext, R.color.ry_color_333333_ff))
                .setType(timeType)
                .setRangDate(startDate, endDate)
                .setTitleText(getString(R.string.ry_charter_tv_select_time_hint))
                .setCyclic(false)
                .build().show()
    }

    /**
     * The dialog and listener are created once and reused, so later notices only change the shown
     * text and message id.
     */
    private fun showChatNotice(notice: String, curId: String) {
        if (chatDialog == null) {
            chatDialog = ReplyPromptDialog(activityContext)
            chatDialog?.setListener(object : ReplyPromptDialog.ReplyListener {
                override fun onNotReply() {
                    unreadCount = 0
                    chatDialog?.dismiss()
                    activityContext.startActivity(ChatPresenter.createIntent(activityContext, orderInfo!!))
                }

                // Replying marks messages read up to the given id on the server.
                override fun onReply(lastMsgId: String) {
                    updateChatViewStatusRequest(lastMsgId)
                }
            })
        }
        chatDialog?.showMessage(notice, curId)
    }

    /**
     * A code of 1 lowers the unread baseline by one, never below 0.
     */
    private fun updateChatViewStatusRequest(lastMsgId: String) {
        val request = ChatUpdateViewStatusRequest()
        request.tripOrderNo = orderInfo?.orderNo
        request.msgId = lastMsgId
        ChatUpdateViewStatusProtocol().request(request, object : ResponseCallback<BaseJsonResponse<*>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<*>) {
                if (jsonResponse.code == 1) {
                    if (unreadCount > 0) {
                        unreadCount--
                    }
                }
            }
        })
    }

    fun showPlateMismatchDialog() {
        val dialog = CommonDialog(activityContext)
        dialog.showContent("车牌信息不一致", "请扫描接单车辆终端或车内的指定二维码，如有疑问请咨询司机或联系96122", "", "返回", true, DialogDismissListener(dialog), 0L)
    }

    /**
     * Shows only on the first call; later calls find the dialog already created and do nothing.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = PaymentTipDialog(activityContext)
            loadingDialog?.showDialog()
        }
    }

    //endregion

    //region Event Update

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(addressEvent: ChooseAddressEvent?) {
        autoLocate = false
        if (addressEvent?.type == "TYPE_GET_ON") {
            startPosition = addressEvent.positionInfo
            startPosition?.let {
                createRequest.onCity = it.cityName
                createRequest.onAddress = it.addressName
                createRequest.onAddrLat = it.latitude
                createRequest.onAddrLng = it.longitude
                // While no destination is set, a new pickup is shown, centered and used to search
                // nearby cars.
                if (endPosition == null) {
                    view.showEstimate(it.addressName)
                    view.moveCamera(it, 16F)
                    searchDevices(it)
                }
            }
        } else {
            endPosition = addressEvent?.positionInfo
        }
        // Once both ends exist the page enters order mode and rebuilds a one-destination list from
        // endPosition, then queries the fare.
        if (startPosition == null || endPosition == null) {
            return
        }
        mapControl.setLocationVisible(true)
        orderMode = true
        view.setLocationEnabled(orderMode)
        val addressList = ArrayList<OffAddressList>()
        val offAddressList = OffAddressList()
        offAddressList.cityId = endPosition!!.cityCode
        offAddressList.cityName = endPosition!!.cityName
        offAddressList.address = endPosition!!.addressName
        offAddressList.addrLat = endPosition!!.latitude
        offAddressList.addrLng = endPosition!!.longitude
        addressList.add(offAddressList)
        createRequest.offAddressList = addressList
        queryCostList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCancelReasonEvent(event: OrderCancelReasonEvent) {
        val className = event.className
        if (className != null && className == "无障碍用车") {
            if (event.type == 1) {
                moreDialog?.updateMenu(menuItems)
            } else {
                cancelOrder(event.reason)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ScanResultEvent) {
        if (event.type == 3) {
            // 先按车牌二维码解析，失败再按开票数据解析
            val plateResult = UrlParser.getInstance().parsePayload(event.result)
            // A true second value selects the plate path, where a null plate does nothing; a plate
            // that matches the order opens the mini-program payment.
            if (plateResult.second) {
                val plateNo = plateResult.first
                if (plateNo != null) {
                    if (plateNo != orderInfo?.plateNo && URLDecoder.decode(plateNo, "UTF-8") != orderInfo?.plateNo) {
                        showPlateMismatchDialog()
                        return
                    }
                    openMiniPayment(1)
                }
            } else {
                // Data that is not a plate payload is sent to the server for decoding, and
                // PlateNoCheckCallback does the same plate check on the decoded value.
                val invoiceResult = UrlParser.getInstance().parseData(event.result)
                if (invoiceResult.second) {
                    val request = DecodeOpenInvoiceDataRequest()
                    request.data = invoiceResult.first!!
                    DecodeOpenInvoiceDataProtocol().request(request, PlateNoCheckCallback())
                } else {
                    val dialog = CommonDialog(activityContext)
                    dialog.showContent("未识别到正确信息", "请扫描终端屏幕或车内指定二维码进行支付，如有疑问请咨询司机或联系96122", "", "返回", true, DismissListener(dialog), 0L)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectedCardEvent) {
        if (!event.equityCardId.isNullOrEmpty()) {
            passengerCard = PassengerCardListResponse()
            passengerCard?.equityCardId = event.equityCardId
            passengerCard?.cardName = event.cardName
        } else {
            passengerCard = null
        }
        upgradeDialog?.bindEquityCard(passengerCard, passengerCardCount)
        view.showPassengerCards(orderInfo, passengerCard)
    }

    /**
     * Pending status and location polls are removed on destroy. Chat polling is left running, and
     * pay dialogs and the countdown are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        payHelper.dismissAll()
        countDownTimer?.cancel()
        EventBus.getDefault().post(RefreshOrderEvent())
        handler.removeMessages(2)
        handler.removeMessages(1)
    }

    /**
     * Payment callbacks are paused and chat polling stops while hidden; the route callback is
     * cleared only when the page is finishing.
     */
    override fun onPause() {
        super.onPause()
        payHelper.pausePayCallbacks()
        if (isFinishing()) {
            mRouteTask.clearCallback()
        }
        handler.removeMessages(3)
    }

    /**
     * Restores payment callbacks, the route callback and chat polling paused in onPause. At status
     * -4 the card list is refreshed without changing the chosen card.
     */
    override fun onResume() {
        super.onResume()
        payHelper.resumePayCallbacks()
        if (::mRouteTask.isInitialized) {
            mRouteTask.setCallback { drivePath, startLatLonPoint, endLatLonPoint, _, _ ->
                view.drawPathPlan(drivePath, startLatLonPoint, endLatLonPoint, startPosition?.addressName, endPosition?.addressName)
                view.drawDrivingRoute(startPosition, endPosition)
            }
        }
        handler.removeMessages(3)
        handler.sendEmptyMessage(3)
        if (orderInfo?.orderStatus == -4) {
            queryPassengerCards(false)
        }

    }

    /**
     * Keeps the draft's use time only when it lies inside the run type's start and end, inclusive
     * at both ends; either way the fare is re-queried.
     */
    fun checkUseTime() {
        orderInfo?.let { info ->
            val result = DateUtils.parseTimeMillis(info.useTime)
            val startTime = DateUtils.parseTimeMillisWithPattern(runType?.startTime, "yyyy-MM-dd HH:mm")
            val endTime = DateUtils.parseTimeMillisWithPattern(runType?.endTime, "yyyy-MM-dd HH:mm")
            if (startTime <= result && result <= endTime) {
                val showTime = DateUtils.reformatDate(info.useTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")
                view.showPlateNumber(showTime)
                // The request form uses slashes while the display form is month, day, hour and
                // minute.
                createRequest.useTime = DateUtils.reformatDate(info.useTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
                queryCostList()
            } else {
                ToastUtils.toast("出发时间已过期，请重新选择")
                queryCostList()
            }
        }
    }

    //endregion

    private fun payOrderRequest() {
        val request = TaxiPayOrderRequest()
        request.orderNo = orderInfo?.orderNo
        request.payObjectType = 3
        request.payModel = "73"
        request.equityCardId = passengerCard?.equityCardId
        TaxiPayOrderProtocol().request(request, object : ResponseCallback<BaseJsonResponse<BasePaymentResponse>>() {
            override fun onError(errorMsg: ErrorMsg?) {
                super.onError(errorMsg)
                handler.removeMessages(2)
                handler.sendEmptyMessage(2)
            }

            override fun onSuccess(jsonResponse: BaseJsonResponse<BasePaymentResponse>) {
                val order: BasePaymentResponse.WechatEntity? = jsonResponse.result?.payOrderInfoObj?.appPayData
                val payRequest = WechatPayRequest()
                payRequest.prepayId = order?.prepayId
                payRequest.partnerId = order?.partnerId
                payRequest.appId = order?.appId
                payRequest.packageName = order?.packageName
                payRequest.nonceStr = order?.nonceStr
                payRequest.timestamp = order?.timestamp
                payRequest.sign = order?.sign
                val failHint = activityContext.getString(R.string.ry_pay_wechat_call_fail_hint)
                payHelper.requestPay(PayRequest(payRequest), failHint, payResultListener)
            }
        })
    }

    /**
     * Closes the upgrade dialog first; the entrance becomes payObjectType in the mini-program
     * path, 1 for scans and the payment page and 3 for the card-less upgrade.
     */
    private fun openMiniPayment(entrance: Int) {
        upgradeDialog?.dismiss()
        val uri = "src/show/views/MiniPayment/MiniPayment?entrance=taxi&orderNo=${orderInfo?.orderNo}&orderSource=00&payObjectType=$entrance&equityCardId=${passengerCard?.equityCardId}"
        JumpRouter.launchMiniProgram(uri)
    }

    /**
     * The score is truncated, so 4.5 is sent as 4. The third argument becomes the callback's
     * isOrder and the second its isRefresh.
     */
    fun queryEvaluateTags(score: Float, item: Boolean, prohibitComment: Boolean) {
        val request = GetEvaluateTagsRequest()
        request.overallEvaluation = score.toInt()
        GetEvaluteMsgListProtocol().request(request, EvaluateMsgCallback(this, prohibitComment, score, item))
    }

    /**
     * A null or empty result changes nothing but the count. With initCard the first card is
     * selected; otherwise the current one is kept and rebound.
     */
    fun queryPassengerCards(initCard: Boolean) {
        PassengerCardListProtocol().request(PassengerCardListRequest(), object : ResponseCallback<BaseJsonResponse<ArrayList<PassengerCardListResponse>>>() {
            override fun onSuccess(jsonResponse: BaseJsonResponse<ArrayList<PassengerCardListResponse>>) {
                val cardList = jsonResponse.result ?: return
                passengerCardCount = cardList.size
                if (cardList.size > 0) {
                    if (initCard) {
                        passengerCard = cardList[0]
                    }
                    upgradeDialog?.bindEquityCard(passengerCard, passengerCardCount)
                    view.showPassengerCards(orderInfo, passengerCard)
                }
            }

            override fun shouldShowLoading() = false
        })
    }

    /**
     * A result with positive latitude and longitude becomes the pickup; otherwise the device
     * location is used and the camera recenters on it. Failures are ignored, leaving the pickup
     * unchanged.
     */
    private val reGeocodeCallback = object : IReGeocodeSearchedCallback {
        override fun onSuccess(reGeocodeResult: ReGeocodeAddressMsg) {
            val positionInfo = PositionInfo()
            positionInfo.latitude = reGeocodeResult.latitude
            positionInfo.longitude = reGeocodeResult.longitude
            positionInfo.addressName = reGeocodeResult.address
            positionInfo.address = reGeocodeResult.address
            positionInfo.cityCode = reGeocodeResult.cityCode
            positionInfo.cityName = reGeocodeResult.city
            if (reGeocodeResult.latitude > 0 && reGeocodeResult.longitude > 0) {
                startPosition = positionInfo
            } else {
                startPosition = LocationManager.INSTANCE.locationInfo
                startPosition?.let {
                    this@AccessibleTaxiMainPresenter.view.moveCamera(it, 16F)
                }
            }
            startPosition?.let {
                createRequest.onCity = it.cityName
                createRequest.onAddress = it.addressName
                createRequest.onAddrLat = it.latitude
                createRequest.onAddrLng = it.longitude
                this@AccessibleTaxiMainPresenter.view.showEstimate(it.addressName)
                searchDevices(it)
            }
        }

        override fun onFail(errorCode: Int, errorMsg: String) {

        }
    }

    /**
     * Stores and clears the map, binds it to the view and centers on the pickup. The location
     * marker shows when the order has a destination, or otherwise only when an order number
     * exists.
     */
    private val mapListener = object : MapCameraListener() {
        override fun onMapReady(map: AMap) {
            aMap = map
            map.clear()
            this@AccessibleTaxiMainPresenter.view.bindMap(map)
            startPosition?.let {
                this@AccessibleTaxiMainPresenter.view.moveCamera(it, 16F)
            }
            orderInfo?.let {
                if (it.offAddrLat > 0) {
                    mapControl.setLocationVisible(true)
                } else {
                    mapControl.setLocationVisible(!orderNo.isNullOrEmpty())
                }
            } ?: mapControl.setLocationVisible(!orderNo.isNullOrEmpty())
        }

        override fun onCameraChange(cameraPosition: CameraPosition?) {
            super.onCameraChange(cameraPosition)
        }

        // Only a draft without an order number reverse-geocodes camera stops; a skipped stop
        // re-enables autoLocate for the next one.
        override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
            super.onCameraChangeFinish(cameraPosition)
            if (!orderMode && orderNo.isNullOrEmpty()) {
                if (autoLocate) {
                    reGeocodeQuery(cameraPosition.target.latitude, cameraPosition.target.longitude)
                    mapControl.setLocationVisible(false)
                }
                autoLocate = true
            }
        }
    }

    /**
     * Searches a 50 radius around the point in AMAP coordinates, with reGeocodeCallback handling
     * the result.
     */
    private fun reGeocodeQuery(latitude: Double, longitude: Double) {
        // 逆地理编码设置查询参数，并进行地理逆编码查询
        mReGeocodeTask.reGeocodeQuery(latitude, longitude, 50f, EnumCoordType.AMAP, reGeocodeCallback)
    }

    /**
     * Confirm only closes the dialog; cancel does nothing.
     */
    internal class DialogDismissListener(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
        }

        override fun onCancel() {}
    }

    /**
     * Any success reloads the order so screen and polling follow the new state.
     */
    inner class ReloadCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            presenter.queryOrderInfo()
        }
    }

    /**
     * Shows the server message, records an analytics event built from the current order and
     * reloads the order.
     */
    inner class OrderSubmitCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            ToastUtils.toast(data.getMessage())
            Analytics.getInstance().trackOrder(
                presenter.orderInfo?.thirdOrderId,
                "无障碍用车",
                if (presenter.orderInfo?.useType == 1) "对公" else "个人",
                if (presenter.orderInfo?.runType == 0) "预约" else "实时",
                "13",
                "",
                "",
                presenter.orderInfo?.useTime,
                presenter.orderInfo?.driverName,
                ""
            )
            presenter.queryOrderInfo()
        }
    }

    /**
     * An empty operating list closes the page; otherwise the first run type of the first entry is
     * cached, and the flag then decides between opening the time picker and checking the draft's
     * use time.
     */
    inner class SchedulingModeCallback(
        private val presenter: AccessibleTaxiMainPresenter,
        private val needAccessibleTime: Boolean
    ) : LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<UserSchedulingModeResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<UserSchedulingModeResponse>) {
            val bean = data.result ?: return

            if (bean.operatingScheduling.isEmpty()) {
                ToastUtils.toast("当前服务暂未开通")
                presenter.finish2()
                return
            }
            if (bean.operatingScheduling[0].runTypeList.isNotEmpty()) {
                presenter.runType = bean.operatingScheduling[0].runTypeList[0]
            }
            if (needAccessibleTime) { // 获取无障碍营业时间，为选择用车时间做准备
                val type = presenter.runType
                if (type != null) {
                    presenter.showTimePicker(type.accessibleStartTime, type.accessibleEndTime)
                }
            } else { // 获取无障碍营业时间，直接创建订单
                if (presenter.orderInfo != null && presenter.runType != null) {
                    presenter.checkUseTime()
                }
            }
        }
    }

    inner class CreateOrderCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<TaxiUserCreateResponse>) {
            // This throws if the result or its orderNo is null, and queryOrderInfo is then skipped.
            presenter.orderNo = data.result?.orderNo!!
            presenter.queryOrderInfo()
        }
    }

    /**
     * Agreeing to the rule dialog closes it and submits the order.
     */
    internal class ConfirmDialogListener(
        private val dialog: CommonDialog,
        private val presenter: AccessibleTaxiMainPresenter
    ) : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
            presenter.submitTaxiUserCreate()
        }

        override fun onCancel() {}
    }

    /**
     * 无障碍计费规则类型
     *
     * 1-规则说明，3-召车
     */
    inner class CostRulesCallback(
        private val type: Int,
        private val presenter: AccessibleTaxiMainPresenter
    ) : LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<ArrayList<CostRulesResponse>>>() {
        override fun shouldShowLoading(): Boolean {
            return type != 3
        }

        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            // A failed rules fetch before ordering still submits the order, so the fetch never
            // blocks ordering.
            if (type == 3) {
                presenter.submitTaxiUserCreate()
            }
        }

        override fun onSuccess(data: BaseJsonResponse<ArrayList<CostRulesResponse>>) {
            val dataList = data.result ?: return
            val type = type
            when (type) {
                1 -> {
                    if (!dataList.isNullOrEmpty()) {
                        val dialog = CostRulesDialog(presenter.activityContext)
                        dialog.showRules(dataList)
                    } else {
                        ToastUtils.toast("暂无计费规则")
                    }
                }
                3 -> {
                    if (dataList.size > 0) {
                        val dialog = CommonDialog(presenter.activityContext)
                        dialog.showContent(
                            dataList[0].name,
                            dataList[0].content,
                            "返回",
                            "我同意",
                            true,
                            ConfirmDialogListener(dialog, presenter),
                            6000
                        )
                    } else {
                        presenter.submitTaxiUserCreate()
                    }
                }
            }
        }
    }

    /**
     * Shows only the first rule; an empty list shows nothing.
     */
    inner class CostRuleDialogCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<ArrayList<CostRulesResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<CostRulesResponse>>) {
            val dataList = data.result ?: return
            if (dataList.size > 0) {
                val dialog = AccessibleTaxiPromptDialog(presenter.activityContext)
                dialog.showPrompt(dataList[0])
            }
        }
    }

    /**
     * Stores the tags on the presenter first. The isOrder branch needs orderEvaluate already set,
     * as OrderEvaluateCallback does before this request.
     */
    inner class EvaluateMsgCallback(
        private val presenter: AccessibleTaxiMainPresenter,
        // 评价单
        private val isOrder: Boolean,
        private val rating: Float,
        private val isRefresh: Boolean
    ) : LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>) {
            val dataList = data.result ?: return
            presenter.evaluateTags = dataList
            if (isOrder) {
                presenter.view.showOrderEvaluate(presenter.orderEvaluate!!, presenter.evaluateTags)
            } else { // 获取评价列表
                presenter.view.showEvaluateList(presenter.evaluateTags, rating, isRefresh)
            }
        }
    }

    /**
     * Only the first rule's name and content are shown; an empty list ends the cancel flow
     * silently.
     */
    inner class CancelRulesCallback(
        private val presenter: AccessibleTaxiMainPresenter,
        private val reasons: ArrayList<OrderCancelReasonResponse>?
    ) : LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<ArrayList<OrderCancelRuleResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<OrderCancelRuleResponse>>) {
            val dataList = data.result ?: return
            if (dataList.size > 0) {
                presenter.showCancelReasonDialog(dataList[0].name, dataList[0].content, reasons)
            }
        }
    }

    /**
     * Ticks every second with the remaining time in seconds, so 125000 milliseconds shows 125; at
     * the end it forces an immediate status poll.
     */
    class OrderCountdownTimer(
        private val presenter: AccessibleTaxiMainPresenter,
        milliseconds: Long
    ) : CountDownTimer(milliseconds, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            presenter.view.showTitle(DateUtils.formatMinutesClock(millisUntilFinished.toInt() / 1000))
        }

        override fun onFinish() {
            presenter.handler.removeMessages(2)
            presenter.handler.sendEmptyMessage(2)
        }
    }

    /**
     * Failure retries through the status poll in 5 seconds rather than calling queryOrderInfo
     * again.
     */
    inner class OrderInfoCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<TaxiOrderInfoResponse>>() {
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            presenter.handler.removeMessages(2)
            presenter.handler.sendEmptyMessageDelayed(2, 5000)
        }

        override fun onSuccess(data: BaseJsonResponse<TaxiOrderInfoResponse>) {
            // Assigned before the null check, so a null result also clears orderInfo.
            presenter.orderInfo = data.result
            val bean = data.result ?: return

            // Restarts chat polling at once for each loaded order.
            presenter.handler.removeMessages(3)
            presenter.handler.sendEmptyMessage(3)
            presenter.view.showOrderStatusInfo(bean)
            presenter.view.setCompassEnabled(false)
            // Statuses 2 through 7 have a driver, whose newest chat message is offered.
            if (bean.orderStatus in 2..7) {
                presenter.queryNewestChat()
            }
            // Any running countdown is cancelled before a new one may start, so at most one runs.
            presenter.countDownTimer?.cancel()
            if (bean.orderStatus == -4) {
                presenter.queryPassengerCards(true)
                presenter.showPickupTip()
                // The deadline is the order time plus the cancel-minute allowance, and the
                // countdown length is the seconds from the server's current time to it, times
                // 1000.
                val pickupTime = DateUtils.addMinutesToString(
                    bean.underTime,
                    bean.costResponse.subscribeCancelMinute
                )
                val milliseconds = DateUtils.secondsBetween(
                    bean.currentTime, pickupTime
                ) * 1000
                presenter.countDownTimer = OrderCountdownTimer(presenter, milliseconds)
                presenter.countDownTimer?.start()
            }
            if (bean.orderStatus == 8 || bean.orderStatus == 11) {
                if (presenter.moreDialog?.isShowing == true) {
                    presenter.moreDialog?.dismiss()
                }
            }

            // Each loop records the last matching index and removes one item, so the pickup and
            // drop-off editing entries disappear once an order loads.
            var i = 0
            var index = -1
            for (info in presenter.menuItems) {
                if (info.itemName == presenter.getString(R.string.ry_taxi_fix_address_start)) {
                    index = i
                }
                i++
            }
            if (index > -1) {
                presenter.menuItems.removeAt(index)
                presenter.moreDialog?.setMenuList(presenter.menuItems)
            }
            var index2 = -1
            var j = 0
            for (info in presenter.menuItems) {
                if (info.itemName == presenter.getString(R.string.ry_taxi_fix_address_end)) {
                    index2 = j
                }
                j++
            }
            if (index2 > -1) {
                presenter.menuItems.removeAt(index2)
                presenter.moreDialog?.setMenuList(presenter.menuItems)
            }
            // 开始用车，去掉取消行程选项
            if (bean.orderStatus >= 5) {
                var index3 = -1
                var k = 0
                for (info in presenter.menuItems) {
                    if (info.itemName == presenter.getString(R.string.ry_taxi_cancel_order)) {
                        index3 = k
                    }
                    k++
                }
                if (index3 > -1) {
                    presenter.menuItems.removeAt(index3)
                    presenter.moreDialog?.setMenuList(presenter.menuItems)
                }
            }

            // 根据订单状态决定是否继续轮询订单信息
            if (bean.orderStatus !in 0..10 && bean.orderStatus != -4) {
                presenter.handler.removeMessages(2)
            } else if (bean.orderStatus != 8) {
                presenter.handler.removeMessages(2)
                presenter.handler.sendEmptyMessage(2)
            } else {
                presenter.handler.removeMessages(2)
            }

            // Both positions are rebuilt from the order, so a missing address stays null and the
            // branches below must allow for it.
            presenter.startPosition = null
            presenter.endPosition = null
            if (bean.onAddrLat > 0) {
                presenter.startPosition = PositionInfo()
                presenter.startPosition?.addressName = bean.onAddress
                presenter.startPosition?.latitude = bean.onAddrLat
                presenter.startPosition?.longitude = bean.onAddrLng
            }
            if (bean.offAddrLat > 0) {
                presenter.endPosition = PositionInfo()
                presenter.endPosition?.addressName = bean.offAddress
                presenter.endPosition?.latitude = bean.offAddrLat
                presenter.endPosition?.longitude = bean.offAddrLng
            }

            // Location polling stops here and is restarted only for statuses 3 to 6.
            presenter.handler.removeMessages(1)
            when (bean.orderStatus) {
                // With both ends known the route is searched and drawn by mRouteTask's callback;
                // otherwise the camera centers on whatever ends exist.
                0, 1, 2 -> if (presenter.startPosition != null && presenter.endPosition != null) {
                    presenter.mRouteTask.searchDrive(
                        bean.onAddrLat,
                        bean.onAddrLng,
                        bean.offAddrLat,
                        bean.offAddrLng
                    )
                } else {
                    presenter.view.moveCameraToSpan(
                        presenter.startPosition,
                        presenter.endPosition
                    )
                    presenter.view.moveCamera(presenter.startPosition, 16f)
                }
                -4 -> {
                    if (presenter.startPosition != null && presenter.endPosition != null) {
                        presenter.mRouteTask.searchDrive(
                            bean.onAddrLat,
                            bean.onAddrLng,
                            bean.offAddrLat,
                            bean.offAddrLng
                        )
                    } else {
                        presenter.view.moveCameraToSpan(
                            presenter.startPosition,
                            presenter.endPosition
                        )
                        presenter.view.moveCamera(presenter.startPosition, 16f)
                    }
                }
                // Centers on the pickup and starts location polling with a fresh previous point.
                3, 4 -> {
                    presenter.view.moveCameraToSpan(presenter.startPosition, null)
                    presenter.view.moveCamera(presenter.startPosition, 16f)
                    presenter.prePosition = null
                    presenter.handler.sendEmptyMessage(1)
                }
                // Centers on the drop-off when there is one and starts location polling.
                5, 6 -> {
                    if (presenter.endPosition == null) {
                        presenter.view.moveCameraToSpan(null, null)
                    } else {
                        presenter.view
                            .moveCameraToSpan(null, presenter.endPosition)
                        presenter.view.moveCamera(presenter.endPosition, 16f)
                    }
                    presenter.prePosition = null
                    presenter.handler.sendEmptyMessage(1)
                }
                // These statuses show the whole trip and the driver's recorded track; 8 shows the
                // trip without a track.
                7, 9, 10, 11 -> {
                    presenter.view.moveCameraToSpan(
                        presenter.startPosition,
                        presenter.endPosition
                    )
                    presenter.view.drawDrivingRoute(presenter.startPosition, presenter.endPosition)
                    presenter.queryDeviceTrajectory()
                }
                8 -> {
                    presenter.view.moveCameraToSpan(
                        presenter.startPosition,
                        presenter.endPosition
                    )
                    presenter.view.drawDrivingRoute(presenter.startPosition, presenter.endPosition)
                }
                else -> {}
            }
        }
    }

    /**
     * Caches the evaluation, then loads tags for its score down the isOrder path, which shows it.
     */
    inner class OrderEvaluateCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<GetOrderEvaluateResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<GetOrderEvaluateResponse>) {
            orderEvaluate = data.result
            data.result?.let { queryEvaluateTags(it.overallEvaluation, false, true) }
        }
    }

    /**
     * On success the result may be null, which queryCancelRules treats like an error.
     */
    inner class CancelReasonCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ArrayList<OrderCancelReasonResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<OrderCancelReasonResponse>>?) {
            queryCancelRules(data?.result)
        }

        /**
         * A failed request still reaches queryCancelRules, with null, so one path handles
         * both a missing list and an error.
         */
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            queryCancelRules(null)
        }
    }

    /**
     * Only a response with code 1 and a result is checked; anything else does nothing.
     */
    inner class PlateNoCheckCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<DecodeOpenInvoiceDataResponse>>() {

        override fun onSuccess(data: BaseJsonResponse<DecodeOpenInvoiceDataResponse>) {
            if (data.code == 1) {
                data.result?.let { result ->
                    // The plate number is compared both as received and URL-decoded
                    if (result.plateNo != orderInfo?.plateNo && URLDecoder.decode(result.plateNo, "UTF-8") != orderInfo?.plateNo) {
                        showPlateMismatchDialog()
                    } else {
                        openMiniPayment(1)
                    }
                }

            }
        }
    }

    /**
     * Confirm only closes the dialog; cancel does nothing.
     */
    class DismissListener(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
        }

        override fun onCancel() {
        }
    }

    /**
     * Only the single-argument callback forwards the screenshot to sharing; the one with a status
     * does nothing.
     */
    class MapScreenShotHandler(private val presenter: AccessibleTaxiMainPresenter) : AMap.OnMapScreenShotListener {
        override fun onMapScreenShot(bitmap: Bitmap?) {
            presenter.showQrCode(bitmap)
        }

        override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {}

    }
}
