/*
 * Drives a charging order's details screen, polling the order with Handler message 1 every 5000 ms
 * while the screen is resumed, until the order reaches status 4 or has an invoice. Each successful
 * poll replaces orderInfo and starts follow-up queries based on its flags. The coupon query leads
 * to the usable-quota query, which leads to the deduction preview, all sharing couponGroups,
 * quotaChecked and substituteChecked. User actions confirm the bill, pay through the WeChat or
 * Alipay SDK or outside the app, submit an evaluation, or open invoices and web pages. Payment,
 * confirmation and evaluation results all feed back by queuing an immediate message 1.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ChargeOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmBillRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmPaidOfQuotaRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GenerateChargeOrderInvoiceRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetDiscountMsgRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetElectricBillsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetGroupListOfUsableCouponTypeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetListOfWechatCouponDeductRecordModelRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetShareActivityUrlRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetTopAdvertisingRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetUsableQuotaByOrderNoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.PrepareAppendPaymentRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ShareBillRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ChangePaymentResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CouponGroups
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetAllEvaluateSettingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetDiscountMsgResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetElectricBillsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetGroupListOfUsableCouponTypeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetListOfWechatCouponDeductRecordModelResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetShareActivityUrlResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetUsableQuotaByOrderNoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckOrGetDeductDataRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckTypeCodes
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CheckOrGetDeductDataResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ChargeOrderEvaluateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ConfirmBillProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ConfirmPaidOfQuotaProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GenerateChargeOrderInvoiceProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetAllEvaluateSettingProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetDiscountMsgProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetElectricBillsProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetGroupListOfUsableCouponTypeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetListOfWechatCouponDeductRecordModelProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetShareActivityUrlProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetTopAdvertisingProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetUsableQuotaByOrderNoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.PrepareAppendPaymentProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ShareBillProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.CheckOrGetDeductDataProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeOrderDetailsActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charge.event.SelectCouponResultEvent
import com.draritra.taxi.ry_trip_customer.show.impl.order.event.RefreshOrderEvent
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.common.ui.PayDialogHelper
import app.link.DialogUtils
import app.link.DisplayUtils
import app.link.JumpRouter
import app.bridge.WebUrls
import app.ui.dialog.ChargeEvaluateDialog
import app.ui.dialog.CommonChargeDialog
import app.ui.dialog.CommonDialog
import app.ui.dialog.DiscountDialog
import app.ui.dialog.SelectorDialog
import app.ui.dialog.ShareImageDialog
import app.charge.billing.contract.BillingSummaryView
import app.charge.billing.contract.ChargeHomePresenter
import app.web.launcher.WebPagePresenter
import app.net.callback.ResponseCallback
import pay.core.PayCallback
import pay.core.request.AliPayRequest
import pay.core.request.PayRequest
import pay.core.request.WechatPayRequest
import pay.core.result.ResultCode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter behind the charging order details screen. onViewCreated must run before the first
 * refresh, because it reads the order number that every query uses.
 */
class ChargeOrderDetailsPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : ContentPresenter<BillingSummaryView>(control, view), ChargeHomePresenter {
    /**
     * Starts as an empty response from init. It is replaced only when a refresh returns a non-null
     * result, so a failed or empty reply keeps the last good order.
     */
    private var orderInfo: GetChargeOrderInfoResponse
    /**
     * Coupon groups from the coupon query or from SelectCouponResultEvent. realSelectedCount on
     * each group is what confirmation and the deduction preview send.
     */
    private var couponGroups: ArrayList<CouponGroups>
    /**
     * Read from the KEY_ORDER_NO extra set by createIntent. Stays null when the extra is missing,
     * and several requests then skip setting their order number.
     */
    private var orderNo: String? = ""
    /**
     * Stays true until a discount message query succeeds, so each poll with comfirmFlag2 != 0
     * retries it until then.
     */
    private var discountMsgPending = true
    private var evaluateDialog: ChargeEvaluateDialog? = null
    /**
     * Comes from the KEY_IS_SHOW_EVALUATE_DIALOG extra and is cleared after the first evaluation
     * settings request, so that request is made at most once per screen.
     */
    private var evaluateDialogEnabled = true
    /**
     * Set by setRefreshing. Decides whether type-4 deductions count in the preview, and fills
     * checkFlagOfSubstitute on bill confirmation.
     */
    private var substituteChecked = false
    /**
     * Message 1 is the single refresh trigger. It reloads the order only while isFinishing is false.
     * Callers clear pending 1s before sending so that at most one refresh is queued.
     */
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 1) {
            if (!isFinishing) {
                refreshOrderDetails()
            }
        }
        true
    })
    /**
     * Set on the first successful quota reply, after which queryUsableQuota returns at once.
     */
    private var quotaLoaded = false
    /**
     * Set on any successful coupon group reply, even an empty one, so later polls skip that query.
     */
    private var couponLoaded = false
    /**
     * Defaults to true and is set by setHomeVisible. Sent as checkFlagOfQuota, or as comfirmMode
     * 1/0 on quota confirmation.
     */
    private var quotaChecked = true
    private var awaitingPayReturn = false
    /**
     * Non-null only after a share activity reply had clock set. Until then every qualifying poll
     * queries the share activity again.
     */
    private var clockDialog: CommonChargeDialog? = null
    /**
     * Created on the first share reply with a result, then reused by loadHome.
     */
    private var shareHelper: ShareImageDialog? = null
    /**
     * The last bill in the most recent list with payType 3 and status 0. Read by loadAds for the
     * append payment request.
     */
    private var electricBill: GetElectricBillsResponse? = null
    private var shareUrl: String? = null
    private var topAdvertisings: ArrayList<GetTopAdvertisingResponse>? = null

    /**
     * Wraps in-app SDK payments. onPause pauses its callbacks, onResume resumes them, and
     * onDestroy dismisses its dialogs.
     */
    private val payManager = PayDialogHelper(activityContext)
    /**
     * Only RESULT_OK queues an immediate refresh. Other results are ignored and leave the regular
     * poll to pick up any change.
     */
    private val payCallback = PayCallback {
        when (it.code) {
            ResultCode.RESULT_OK -> {
                handler.removeMessages(1)
                handler.sendEmptyMessage(1)
            }
            else -> {
            }
        }
    }

    /**
     * Requests a share image for the order on first use. Later calls reuse the stored URL and
     * helper without another request.
     */
    override fun loadHome() {
        //分享
        if (shareHelper == null) {
            //申请分享
            val request = ShareBillRequest()
            // Reads orderInfo, so before the first successful refresh this sends the default order
            // number.
            request.orderNo = orderInfo.sysOrderNo
            ShareBillProtocol().request(request, object :
                RequestCallback<BaseJsonResponse<String>>() {
                override fun onSuccess(data: BaseJsonResponse<String>) {
                    data.apply {
                        result?.apply {
                            shareUrl = result
                            shareHelper = ShareImageDialog(activityContext)
                            // The helper is created and loaded only when the reply carries a
                            // non-null result string.
                            shareHelper!!.loadImage(shareUrl!!)
                        }
                    }
                }
            })
        } else {
            shareUrl?.let { shareHelper?.loadImage(it) }
        }
    }

    /**
     * Updates the quota flag and recomputes the deduction preview at once with it.
     */
    override fun setHomeVisible(visible: Boolean) {
        quotaChecked = visible
        queryDeductData()
    }

    override fun loadAds() {
        // payMethod 4 lets the user pick a channel and goes through quota confirmation. Any other
        // method prepares an append payment for the stored electric bill.
        if (orderInfo.payMethod == 4) {
            val listData = arrayListOf("微信支付", "支付宝", "取消")
            val statusDialog = SelectorDialog(activityContext, listData)
            // The list order matters: onPayChannelChosen treats index 0 as WeChat, index 2 as
            // cancel and index 1 as Alipay.
            statusDialog.setItemClickListener { position ->
                onPayChannelChosen(position)
            }
            statusDialog.display()
        }else{
            // Reset first so an earlier unanswered payment does not trigger the onResume prompt for
            // this one.
            awaitingPayReturn = false
            // All four fields come from electricBill, which is set only by queryElectricBills.
            // When no matching bill exists, each field is null.
            val request = PrepareAppendPaymentRequest()
            request.subId = electricBill?.subID
            request.charge_OrderNo = electricBill?.charge_OrderNo
            request.payChannel = electricBill?.payChannel
            request.payMode = electricBill?.payMode
            PrepareAppendPaymentProtocol().request(request, object : RequestCallback<BaseJsonResponse<ChangePaymentResponse>>() {
                // A failed prepare still triggers an immediate refresh so the shown order matches
                // the server.
                override fun onError(msg: ErrorMsg?) {
                    super.onError(msg)
                    handler.removeMessages(1)
                    handler.sendEmptyMessage(1)
                }
                override fun onSuccess(data: BaseJsonResponse<ChangePaymentResponse>) {
                    val result = data.result
                    if (result != null) {
                        // The channel comes from the request just sent, not from the reply.
                        val payChannel = request.payChannel
                        if (payChannel != null) launchPayment(payChannel,
                            result, electricBill?.amount
                        )
                    }
                }
            })
        }
    }

    /**
     * Stores the substitute flag and recomputes the preview. Despite its name, it does not touch
     * any refresh state.
     */
    override fun setRefreshing(refreshing: Boolean) {
        substituteChecked = refreshing
        queryDeductData()
    }

    override fun handleAdvertising(data: GetTopAdvertisingResponse) {
        // An advertisement with jumpFlag 0 does nothing when tapped.
        if (data.jumpFlag == 0) return
        JumpRouter.jump(activityContext, data.jumpType, data.linkUrl, data.jumpAppId)
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        // The cast requires activityContext to be an Activity, since the extras live on its
        // launching intent.
        val intent = (activityContext as Activity).intent
        orderNo = intent.getStringExtra("KEY_ORDER_NO")
        evaluateDialogEnabled = intent.getBooleanExtra("KEY_IS_SHOW_EVALUATE_DIALOG", true)
        // Advertisements are loaded once here, not on each poll.
        queryTopAdvertisings()
    }

    override fun loadBanner() {
        // Opens the integral list page with the fixed title argument "无".
        JumpRouter.openWebPage(
            activityContext,
            WebUrls.INTEGRAL_LIST_URL,
            "无"
        )
    }

    /**
     * Leaving for good: drop leftover pay dialogs and any queued refresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removing message 1 here stops any poll scheduled with a delay from firing after the
        // screen is gone.
        payManager.dismissAll()
        handler.removeMessages(1)
    }

    /**
     * If an invoice already exists, opens its download URL. Otherwise asks the server to generate
     * one and opens the returned string in a web page.
     */
    override fun loadStations() {
        // 查看找票
        if (orderInfo.isInvoiceGenerated) {
            DisplayUtils.openUrl(activityContext, orderInfo.invoiceDwonloadUrl)
        } else {
            val request = GenerateChargeOrderInvoiceRequest()
            // With a null orderNo the request is sent with its order number left at the request's
            // default.
            orderNo?.let { request.orderNo = it }
            GenerateChargeOrderInvoiceProtocol().request(
                request,
                object : RequestCallback<BaseJsonResponse<String>>() {
                    override fun onSuccess(data: BaseJsonResponse<String>) {
                        activityContext.startActivity(
                            WebPagePresenter.createWebIntent(
                                activityContext,
                                data.result
                            )
                        )
                    }
                })
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing callbacks together with removing message 1 halts polling while the screen is in
        // the background. onResume starts it again.
        payManager.pausePayCallbacks()
        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        payManager.resumePayCallbacks()
        // Clears any pending refresh first, so the single message sent below is the only one
        // queued.
        handler.removeMessages(1)
        // The terminal check runs only when an order number is loaded. For a final order (status 4
        // or invoiced), resuming neither polls nor shows the payment question.
        if (orderInfo.sysOrderNo.length > 0) {
            // 订单状态为 4 或已开票时不再轮询
            if (orderInfo.orderStatus == 4 || orderInfo.isInvoiceGenerated) return
        }
        // Set only before leaving for the mini program or H5 payment. The question is built here
        // at onResume, when the user returns. Either answer just triggers a refresh,
        // because the server state decides the outcome.
        if (awaitingPayReturn) {
            // Cleared before the dialog is built so the question is asked once per external
            // payment.
            awaitingPayReturn = false
            val dialog = CommonDialog(activityContext)
            dialog.showContent(null,
                "是否已支付？",
                "未支付",
                "已支付",
                false,
                object : CommonDialog.CommonDialogListener {
                    // The cancel path sends the refresh without calling dismiss. The confirm path
                    // dismisses first.
                    override fun onCancel() {
                        handler.sendEmptyMessage(1)
                    }

                    override fun onConfirm() {
                        dialog.dismiss()
                        handler.sendEmptyMessage(1)
                    }
                })
            return
        }
        // Normal resume path: one immediate refresh, which then schedules the following polls
        // itself.
        handler.sendEmptyMessage(1)
    }

    /**
     * 评价设置
     */
    override fun reloadHome() {
        //查询订单评价设置信息
        GetAllEvaluateSettingProtocol().request(object :
            RequestCallback<BaseJsonResponse<ArrayList<GetAllEvaluateSettingResponse>>>() {
            // The dialog is bound to the current orderInfo, not to the reply, so it shows whatever
            // order the last refresh stored.
            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetAllEvaluateSettingResponse>>) {
                val result = data.result
                if (result != null) {
                    showEvaluateDialog(orderInfo, result)
                }
            }
        })
    }

    /**
     * 顶部广告列表
     */
    private fun queryTopAdvertisings() {
        // Position value "4" is the request's fixed placement key.
        val request = GetTopAdvertisingRequest()
        request.positionValue = "4"
        GetTopAdvertisingProtocol().request(
            request,
            object :
                ResponseCallback<BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>) {
                    // The list is replaced on every success. The view is told only when the reply
                    // has a non-null list, which it receives as a copy.
                    topAdvertisings = ArrayList()
                    val result = data.result
                    if (result != null){
                        for (item in result){
                            topAdvertisings?.add(item)
                        }
                        view.showAdvertising(topAdvertisings)
                    }
                }
            })
    }

    /**
     * 根据订单号获取可用额度
     */
    private fun queryUsableQuota() {
        // After one successful reply the quota is never queried again, but each call through here
        // still leads to the deduction preview only once.
        if (quotaLoaded) return
        val request = GetUsableQuotaByOrderNoRequest()
        request.sysOrderNo = orderNo
        GetUsableQuotaByOrderNoProtocol().request(request, object :
            ResponseCallback<BaseJsonResponse<GetUsableQuotaByOrderNoResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetUsableQuotaByOrderNoResponse>) {
                // Marked loaded even when result is null. The deduction preview is requested
                // either way.
                quotaLoaded = true
                val result = data.result
                if (result != null) {
                    view.setBalance(result.usableQuota)
                }
                // The quota shown must exist before the preview, which is why the preview is
                // chained here rather than run in parallel.
                queryDeductData()
            }
        })
    }

    /**
     * Shows all electric bills and keeps the last one with payType 3 and status 0. If none match,
     * electricBill keeps its previous value.
     */
    private fun queryElectricBills() {
        var request = GetElectricBillsRequest()
        request.sysOrderNo = orderNo
        GetElectricBillsProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<ArrayList<GetElectricBillsResponse>>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetElectricBillsResponse>>) {
                    val result = data.result
                    if (result != null) {
                        view.showElectricBills(result)
                        for (item in result) {
                            if (item.payType == 3 && item.status == 0) {
                                electricBill = item
                            }
                        }
                    }
                }
            })
    }

    /**
     * 根据可用费用，获取可用券信息（券分组
     */
    private fun queryCouponGroups(money: Double) {
        // Sends one item carrying the order total and order number. Only the first group list in
        // the reply is used.
        val request = GetGroupListOfUsableCouponTypeRequest()
        val items = ArrayList<GetGroupListOfUsableCouponTypeRequest.Items>()
        val item = GetGroupListOfUsableCouponTypeRequest.Items()
        item.amount = money
        orderNo?.let { item.orderNo = it }
        items.add(item)
        request.items = items
        GetGroupListOfUsableCouponTypeProtocol().request(request, object :
            RequestCallback<BaseJsonResponse<ArrayList<GetGroupListOfUsableCouponTypeResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetGroupListOfUsableCouponTypeResponse>>) {
                couponLoaded = true
                var total = 0
                var selected = 0
                val result = data.result
                // Three replies all end by setting the range and querying quota: no result, an
                // empty first list, or real groups. Only real groups replace couponGroups.
                if (result != null && result.size > 0) {
                    if (result[0].couponGroups.isEmpty()) {
                        queryUsableQuota()
                        view.setRange(0, 0)
                        return
                    }
                    // realSelectedCount starts from the server's selectedCount. For example,
                    // groups (groupCount 3, selected 1) and (groupCount 2, selected 0) give
                    // setRange(5, 1).
                    couponGroups = result[0].couponGroups
                    for (item in couponGroups) {
                        item.realSelectedCount = item.selectedCount

                        selected += item.realSelectedCount
                        total += item.groupCount
                    }
                    view.setRange(total, selected)
                    queryUsableQuota()
                } else {
                    queryUsableQuota()
                    view.setRange(0, 0)
                }
            }
        })
    }

    /**
     * 查询分享活动地址
     */
    private fun queryShareActivity() {
        val request = GetShareActivityUrlRequest()
        request.createTime = orderInfo.createTime
        GetShareActivityUrlProtocol().request(request,
            object :
                ResponseCallback<BaseJsonResponse<GetShareActivityUrlResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<GetShareActivityUrlResponse>) {
                    val result = data.result
                    if (result != null) {
                        // A dialog appears only when clock is set. Its confirm opens result.url
                        // and then dismisses.
                        if (result.clock) {
                            clockDialog = CommonChargeDialog(activityContext)
                            clockDialog?.showContent("提示",
                                result.text,
                                result.buttonText,
                                false,
                                object :
                                    CommonChargeDialog.ChargeListener {
                                    override fun onCancel() {}
                                    override fun onConfirm() {
                                        JumpRouter.openWebPage(
                                            activityContext,
                                            result.url
                                        )
                                        clockDialog?.dismiss()
                                    }
                                })
                        }
                    }
                }

                // Failures here are silent, and the next poll retries while clockDialog is still
                // null.
                override fun shouldShowErrorToast(): Boolean {
                    return false
                }
            })
    }

    private fun queryWechatCouponRecords() {
        val request = GetListOfWechatCouponDeductRecordModelRequest()
        // The order number is copied only when present, leaving the request default otherwise.
        if (orderNo != null) request.orderNo = orderNo!!
        GetListOfWechatCouponDeductRecordModelProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<GetListOfWechatCouponDeductRecordModelResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetListOfWechatCouponDeductRecordModelResponse>>) {
                val result = data.result
                if (result != null){
                    view.showWechatDeducts(result)
                }
            }
        })
    }

    /**
     * Handles the result of the coupon selection screen. The event list must be non-null or the
     * `!!` throws, and the preview is then recomputed with the new selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCouponResultEvent) {
        //选择优惠券后 重新查询抵扣信息
        couponGroups = event.list!!
        queryDeductData()
    }

    /**
     * Confirms the bill with the groups whose realSelectedCount is above 0, in couponGroups order.
     * A success queues an immediate refresh, and failures leave the poll running.
     */
    override fun showHomeError() {
        //确认账单
        if (orderInfo.payMethod == 4) {
            // 支付方式为 4 时按额度确认支付
            val request = ConfirmPaidOfQuotaRequest()
            request.sysOrderNo = orderNo
            val isChecks = ArrayList<CheckTypeCodes>()
            for (item in couponGroups) {
                if (item.realSelectedCount > 0) {
                    val checkType = CheckTypeCodes()
                    checkType.typeCode = item.groupKey
                    checkType.count = item.realSelectedCount
                    isChecks.add(checkType)
                }
            }
            request.checkTypeCodes = isChecks
            // Quota confirmation takes comfirmMode 1 when quota is checked, else 0. Mode 3 is used
            // separately by confirmQuotaPayment.
            request.comfirmMode = if (quotaChecked) 1 else 0
            ConfirmPaidOfQuotaProtocol().request(request,
                object : RequestCallback<BaseJsonResponse<*>>() {
                    override fun onSuccess(data: BaseJsonResponse<*>) {
                        handler.removeMessages(1)
                        handler.sendEmptyMessage(1)
                    }
                })
        } else {
            // 其他支付方式确认账单
            val request = ConfirmBillRequest()
            request.sysOrderNo = orderNo
            val isChecks = ArrayList<CheckTypeCodes>()
            for (item in couponGroups) {
                if (item.realSelectedCount > 0) {
                    val checkType = CheckTypeCodes()
                    checkType.typeCode = item.groupKey
                    checkType.count = item.realSelectedCount
                    isChecks.add(checkType)
                }
            }
            request.checkTypeCodes = isChecks
            // The normal confirmation sends both the substitute and quota flags, while the quota
            // branch above sends neither.
            request.checkFlagOfSubstitute = if (substituteChecked) 1 else 0
            request.checkFlagOfQuota = if (quotaChecked) 1 else 0
            ConfirmBillProtocol().request(request,
                object : RequestCallback<BaseJsonResponse<*>>() {
                    override fun onSuccess(data: BaseJsonResponse<*>) {
                        handler.removeMessages(1)
                        handler.sendEmptyMessage(1)
                    }
                })
        }
    }

    private fun queryDiscountMsg() {
        val request = GetDiscountMsgRequest()
        request.orderNo = orderNo
        GetDiscountMsgProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<GetDiscountMsgResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<GetDiscountMsgResponse>) {
                    // Cleared on any success, so the discount dialog appears at most once even if
                    // isAlert was 0.
                    discountMsgPending = false
                    val result = data.result
                    if (result != null) {
                        if (result.isAlert == 1) {
                            DiscountDialog(activityContext).bindDiscount(result)
                        }
                    }
                }
            })
    }

    /**
     * 查询账单抵扣信息
     */
    private fun queryDeductData() {
        // Builds the deduction preview from the loaded order and current coupon selection.
        // checkFlagOfSubstitute is always sent as 0, and substitute handling happens on the reply.
        val request = CheckOrGetDeductDataRequest()
        request.orderNo = orderInfo.sysOrderNo
        request.businessRangeCode = "Charge"
        request.amount = orderInfo.totalMoney.toDouble()
        request.checkFlagOfSubstitute = 0
        request.checkFlagOfQuota = if (quotaChecked) 1 else 0
        val checkAuCouPonParamList: ArrayList<CheckTypeCodes> =
            ArrayList<CheckTypeCodes>()

        var selected = 0
        var total = 0
        // total counts every group's groupCount, but only groups with realSelectedCount > 0 are
        // sent and counted as selected.
        for (item in couponGroups) {
            total += item.groupCount
            if (item.realSelectedCount > 0) {
                val checkType = CheckTypeCodes()
                checkType.typeCode = item.groupKey
                checkType.count = item.realSelectedCount
                selected += item.realSelectedCount
                checkAuCouPonParamList.add(checkType)
            }
        }
        // The range is shown before the request, so the counts update even if the preview request
        // fails.
        view.setRange(total, selected)
        request.checkTypeCodes = checkAuCouPonParamList
        CheckOrGetDeductDataProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>) {
                val result = data.result
                if (result != null && result.size > 0) {
                    val item = result[0]
                    view.showDiscount(item.points,"本单将获得 " + item.points + " 惊喜积分")
                    // The second argument is true for every payMethod except 4.
                    view.setCheckedAmount(item.quotaPreview, orderInfo.payMethod != 4)
                    var disAmount = 0.0
                    var disRate = 0.0
                    val items = item.items
                    if (items != null) {
                        // Example: amount 30 with items type 4 = 2.0 and type 2 = 5.0. With
                        // substitute unchecked, disAmount is 5.0 and the pay amount is 25. With it
                        // checked, disAmount is 7.0 and the pay amount is 23. setFee(2.0) is
                        // called either way.
                        for (info in items) {
                            if (info.type == 4) {
                                view.setFee(info.discount)
                                // 类型 4 的抵扣只在勾选代付时计入
                                if (!substituteChecked) continue
                            }
                            disAmount = DisplayUtils.doubleAdd(disAmount, info.discount).toDouble()
                            // disRate keeps the discount of the last type-2 item. A type-4 item
                            // that gets past the check is still added to disAmount.
                            if (info.type == 2) disRate = info.discount
                        }
                    }
                    val payAmount = DisplayUtils.doubleSub(item.amount, disAmount)
                    view.showAmounts(payAmount, disAmount, disRate)
                }
            }
        })
    }

    /**
     * Clearing message 1 first means that a refresh started directly, rather than from the queue,
     * does not leave a second poll behind.
     */
    private fun refreshOrderDetails() {
        handler.removeMessages(1)
        val request = GetChargeOrderInfoRequest()
        orderNo?.let { request.orderNo = it }
        GetChargeOrderInfoProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetChargeOrderInfoResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // After a failure, retries in 5000 ms whatever the order state.
                handler.sendEmptyMessageDelayed(1, 5000)
            }

            override fun onSuccess(data: BaseJsonResponse<GetChargeOrderInfoResponse>) {

                val result = data.result
                if (result != null) {
                    orderInfo = result
                }
                // The view is given orderInfo even when result was null, so it redraws the last
                // known order.
                view.showOrderInfo(orderInfo)
                if (orderInfo.comfirmFlag2 != 0) {
                    view.showDiscount(orderInfo.points, "本单获得 " + orderInfo.points + " 惊喜积分")
                }
                if (discountMsgPending && orderInfo.comfirmFlag2 != 0)
                    queryDiscountMsg()

                // Coupons are queried only for unconfirmed orders (comfirmFlag2 0) that are not
                // whitelisted, and only until one coupon reply succeeds. That reply starts the
                // quota and preview chain.
                if (orderInfo.comfirmFlag2 == 0 && orderInfo.isOrderByWhiteList == 0 && !couponLoaded)
                    queryCouponGroups(orderInfo.totalMoney.toDouble())
                //分享
                if (orderInfo.orderStatus == 3 && orderInfo.payStatus == 1 && clockDialog == null)
                    queryShareActivity()

                // The flag is cleared as the settings request goes out, so a failed request is not
                // retried.
                if (evaluateDialogEnabled && orderInfo.orderStatus == 3 && orderInfo.evaluateFlag == 0) {
                    reloadHome()
                    evaluateDialogEnabled = false
                }
                if (orderInfo.discount > 0)
                    queryWechatCouponRecords()
                // Electric bills are loaded on every poll for payMethod 1 or 3, which keeps
                // electricBill current for loadAds.
                if (orderInfo.payMethod == 1 || orderInfo.payMethod == 3) {
                   queryElectricBills()
                }
                if (orderInfo.comfirmFlag2 != 0 && orderInfo.payMethod == 4) {
                    view.setTotal(orderInfo.income)
                }
                // 订单状态为 4 或已开票时不再轮询
                if (orderInfo.orderStatus != 4 && !orderInfo.isInvoiceGenerated)
                    handler.sendEmptyMessageDelayed(1, 5000)
            }
        })
    }

    /**
     * Index 2 is the cancel entry, so only 0 and 1 go on to payment.
     */
    private fun onPayChannelChosen(index: Int) {
        // 第三项为取消
        if (index != 2) {
            confirmQuotaPayment(index)
        }
    }

    /**
     * Pays a quota order with comfirmMode 3. Index 0 maps to channel "3" (WeChat) and anything
     * else to "2" (Alipay).
     */
    private fun confirmQuotaPayment(index: Int) {
        val request = ConfirmPaidOfQuotaRequest()
        request.sysOrderNo = orderNo
        request.comfirmMode = 3
        request.payChannel = if (index == 0) "3" else "2"
        ConfirmPaidOfQuotaProtocol().request(request, object :
            RequestCallback<BaseJsonResponse<ChangePaymentResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<ChangePaymentResponse>) {
                val result = data.result
                if (result != null) {
                    // The amount passed on is orderInfo.income, which only the mini program route
                    // uses.
                    launchPayment(request.payChannel, result, orderInfo.income)
                }
            }
        })
    }

    /**
     * After a successful evaluation, shows the server message, closes the dialog, refreshes this
     * screen and posts RefreshOrderEvent for other subscribers.
     */
    private fun submitEvaluate(request: ChargeOrderEvaluateRequest) {
        ChargeOrderEvaluateProtocol().request(request, object : RequestCallback<BaseJsonResponse<*>>() {
            override fun onSuccess(data: BaseJsonResponse<*>) {
                ToastUtils.toast(data.getMessage())
                evaluateDialog?.dismiss()
                handler.removeMessages(1)
                handler.sendEmptyMessage(1)
                EventBus.getDefault().post(RefreshOrderEvent())
            }
        })
    }

    /**
     * Channel "3" is WeChat; any other value goes to Alipay. payMode 0 pays through the in-app
     * SDK. Other modes leave the app, so awaitingPayReturn is set for the onResume prompt.
     */
    private fun launchPayment(channel: String?, data: ChangePaymentResponse, amount: Double?) {
        // When the reply lacks the entity for the chosen channel, nothing is launched and
        // awaitingPayReturn stays unchanged.
        if (channel == "3") {
            val weChat = data.wxPay
            if (weChat != null) {
                if (data.payMode == 0) {
                    jumpWeChat(weChat.appPayData)
                } else {
                    awaitingPayReturn = true
                    jumpWeChatSmallRoutine(amount, weChat.wxMiniPayData)
                }
            }
        } else {
            val aliPay = data.aliPay
            if (aliPay != null) {
                if (data.payMode == 0) {
                    jumpAliPay(aliPay.appPayData)
                } else {
                    awaitingPayReturn = true
                    jumpAliPayH5(aliPay.webURL)
                }
            }
        }
    }

    /**
     * The SDK path reports through payCallback. The string resource is passed as the failure hint.
     */
    private fun jumpAliPay(data: String?) {
        payManager.requestPay(
            PayRequest(AliPayRequest().also { it.appPayData = data }),
            activityContext.getString(R.string.ry_pay_alipay_call_fail_hint),
            payCallback
        )
    }

    /**
     * Opens the H5 payment URL outside the SDK. The result is learned only through the onResume
     * question and the next poll.
     */
    private fun jumpAliPayH5(url: String) {
        DisplayUtils.openUrl(activityContext, url)
    }

    /**
     * Each WeChat field is copied from the reply. A null entity leaves them all null.
     */
    private fun jumpWeChat(data: ChangePaymentResponse.WechatEntity?) {
        payManager.requestPay(
            PayRequest(WechatPayRequest().also {
                it.prepayId = data?.prepayId
                it.partnerId = data?.partnerId
                it.appId = data?.appId
                it.packageName = data?.packageName
                it.nonceStr = data?.nonceStr
                it.timestamp = data?.timestamp
                it.sign = data?.sign
            }),
            activityContext.getString(R.string.ry_pay_wechat_call_fail_hint),
            payCallback
        )
    }

    private fun jumpWeChatSmallRoutine(amount: Double?, data: ChangePaymentResponse.WxMiniPayData?) {
        val oPath = data?.path
        // Each "&" in the mini program path becomes "$", so the only "&" left in the built query
        // are those between its six parameters.
        val nPath = oPath?.replace("&", "\$")
        // The amount and appId are placed into the query as they are, so a null becomes the text
        // "null".
        JumpRouter.launchMiniProgram(
            "src/show/views/Other/Payment/Payment?" +
                    "entrance=charge&" +
                    "price=${amount}&" +
                    "appId=${data?.appId}&" +
                    "orderNo=${orderNo}&" +
                    "path=${nPath}",
            "gh_xxxxxxxxxxxx"
        )
    }

    /**
     * Shows the increment explanation in a dialog only when it is non-empty.
     */
    override fun loadAll() {
        if (orderInfo.incrementExplain.length > 0) DialogUtils.showDialog(
            null,
            orderInfo.incrementExplain,
            activityContext,
            "我知道了",
            null
        )
    }

    /**
     * Builds a new evaluation dialog each time and keeps it in evaluateDialog, so submitEvaluate
     * dismisses the latest one.
     */
    private fun showEvaluateDialog(data: GetChargeOrderInfoResponse, list: ArrayList<GetAllEvaluateSettingResponse>) {
        val onSubmitListener: ChargeEvaluateDialog.ChargeEvaluateSubmitListener = object :
            ChargeEvaluateDialog.ChargeEvaluateSubmitListener {
            override fun onSubmit(request: ChargeOrderEvaluateRequest) {
                submitEvaluate(request)
            }
        }
        evaluateDialog = ChargeEvaluateDialog(activityContext, onSubmitListener)
        evaluateDialog?.bindOrder(data, list)
    }

    /**
     * Opens coupon selection only when groups are loaded. The selection comes back through
     * SelectCouponResultEvent and onMessage.
     */
    override fun reloadData() {
        if (couponGroups.isNotEmpty()) {
            val couponGroupsResponse = GetGroupListOfUsableCouponTypeResponse()
            couponGroupsResponse.couponGroups = couponGroups
            activityContext.startActivity(
                ChargeSelectCouponPresenter.createIntent(
                    activityContext, orderInfo.sysOrderNo,
                    orderInfo.totalMoney.toDouble(), couponGroupsResponse
                )
            )
        }
    }


    companion object {
        /**
         * Builds the launch intent. showEvaluateDialog defaults to true, so callers must pass
         * false to suppress the evaluation prompt.
         */
        fun createIntent(context: Context, orderNo: String?, showEvaluateDialog: Boolean = true): Intent {
            val intent = Intent(context, ChargeOrderDetailsActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            intent.putExtra("KEY_IS_SHOW_EVALUATE_DIALOG", showEvaluateDialog)
            return intent
        }
    }

    /**
     * Gives the two non-nullable properties declared without initializers their starting values:
     * an empty order and an empty group list.
     */
    init {
        orderInfo = GetChargeOrderInfoResponse()
        couponGroups = ArrayList()
    }
}
