/*
 * Runs the charging confirmation screen. It reads an order number from the launching intent, then
 * loads plates, card balance, coupons and the prepay notice, and lets the user start charging in
 * one of three ways held in chargeType: 1 a WeChat pay-score authorization, 2 a typed amount paid
 * by WeChat or Alipay, and 3 a points quota. One Handler runs three polling chains: message 1
 * queries order status, 2 queries pay-score confirmation and 3 queries the payment result. User
 * actions, lifecycle events and request callbacks all send these messages. Each payment path ends
 * by setting waitingPayResult and sending message 1, and the status query closes the screen once
 * the order reaches status 1 to 4. prepayNotice, cardInfo and chargeOrderInfo arrive from separate
 * asynchronous requests, so code that combines them checks for null and runs again when the
 * missing value arrives.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CancelChargeOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ChangePaymentRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CheckPayUsingQuotaRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmOrderPaidRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmPayScoreRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetCardInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetItemOfCouponReduceConfigRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetPaymentInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetPlateNoListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetStatusOfConfirmPayScoreRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.PlateNoDelV2Request
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CheckPayScoreStatusResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ChangePaymentResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CheckPayUsingQuotaResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ConfirmPayScoreResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetCardInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetItemOfCouponReduceConfigResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetPaymentInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetPlateNoListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetStatusOfConfirmPayScoreResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PlateNoList
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PrepayNoticeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.GetListOfCouponDetailInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.GetListOfCouponDetailInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.CancelChargeOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ChangePaymentProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.CheckPayScoreStatusProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.CheckPayUsingQuotaProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ConfirmOrderPaidProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ConfirmPayScoreProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetCardInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetItemOfCouponReduceConfigProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetPaymentInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetPlateNoListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetStatusOfConfirmPayScoreProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.PlateNoDelV2Protocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.PrepayNoticeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.GetListOfCouponDetailInfoProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeConfirmNewActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import app.mvp.presenter.ContentPresenter
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.net.callback.ResponseCallback
import app.common.ui.PayDialogHelper
import app.link.DialogUtils
import app.link.DisplayUtils
import app.link.JumpRouter
import app.ui.dialog.CommonChargeDialog
import app.ui.dialog.CommonDialog
import app.ui.dialog.PointsInputDialog
import app.ui.dialog.SelectorDialog
import app.charge.billing.contract.PayCardPresenter
import app.charge.billing.contract.PayCardView
import app.bridge.WebUrls
import app.web.launcher.WebPagePresenter
import pay.core.PayCallback
import pay.core.request.PayRequest
import pay.core.request.WechatPayRequest
import pay.core.request.AliPayRequest
import pay.core.result.PayResponse
import pay.core.result.ResultCode
import wechat.sdk.WechatSdkManager

/**
 * 充电确认页：车牌管理、支付方式选择、轮询订单状态与支付结果。
 */
class ChargeConfirmPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : ContentPresenter<PayCardView>(control, view), PayCardPresenter, IWXAPIEventHandler {

    /**
     * Builds the launch intent. onViewCreated reads the same "KEY_ORDER_NO" extra, so the two keys
     * must match. A null orderNo leaves the presenter's orderNo null, and requests filled through
     * orderNo?.let then keep their default order fields.
     */
    companion object {
        fun createIntent(context: Context?, orderNo: String?): Intent {
            val intent = Intent(context, ChargeConfirmNewActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }

    /**
     * Latest coupon list from loadCouponList. It is null until the first successful response, and
     * reloadCard shows it only when it is non-empty.
     */
    private var couponList: ArrayList<CouponInfo>? = null
    /**
     * Set on any successful coupon-config response, even one with a null result. After that,
     * queryChargeOrderStatus stops requesting the config on every poll.
     */
    private var couponConfigLoaded: Boolean = false
    /**
     * Set only when the prepay notice arrives with a non-null result. While it is false, every
     * order-status response calls setPayType and loadPrepayNotice again.
     */
    private var prepayLoaded: Boolean = false
    /**
     * showChargeAmount, updateChargeHint, showInsufficientPointsDialog and the type 3 branch of
     * bindCard read this value. Until it loads, they skip the parts that need it.
     */
    private var prepayNotice: PrepayNoticeResponse? = null
    /**
     * Filled by loadCardInfo on each resume. showChargeAmount needs both this and prepayNotice,
     * and whichever arrives second triggers the display.
     */
    private var cardInfo: GetCardInfoResponse? = null
    /**
     * Holds the insufficient-points dialog so that a second call while it is showing does not
     * stack another one.
     */
    private var dialog: CommonChargeDialog? = null
    /**
     * Starts as an empty response, so reads made before the first status reply find default fields
     * instead of null. Only non-null results replace it.
     */
    private var chargeOrderInfo: GetChargeOrderInfoResponse = GetChargeOrderInfoResponse()
    /**
     * Set from the intent in onViewCreated. The type 1 path of bindCard overwrites it with the
     * order number from the pay-score response.
     */
    private var orderNo: String? = ""

    /**
     * The payment path bindCard takes: 1 pay-score confirmation, 2 amount prepay by WeChat or
     * Alipay, 3 payment from the points quota. Only setCardAmount assigns it.
     */
    private var chargeType = 1
    /**
     * Stays true until checkPayScoreStatus sees a status other than 1. While it is false,
     * setCardAmount ignores requests for type 1.
     */
    private var payScoreEnabled: Boolean = true
    /**
     * Whole amount typed in type 2 mode, sent in ChangePaymentRequest and in the mini-program url.
     * It is reset to 0 when the input is cleared.
     */
    private var chargeAmount: Int = 0
    /**
     * selectCard, selectItem and deletePlateNo use positions into this list, so it is replaced as
     * a whole after each reload.
     */
    private var plateNoList: ArrayList<PlateNoList> = arrayListOf()
    /**
     * Starts in-app SDK payments and delivers their outcome to payStatusListener. onResume resumes
     * its callbacks and onDestroy dismisses it.
     */
    private val timerHelper = PayDialogHelper(context)

    /**
     * payPolling asks onResume to poll the payment result (3). waitingPayResult keeps order-status
     * polling (1) going.
     */
    private var payPolling: Boolean = false
    /**
     * Counts unresolved payment-result polls. The success-without-result path and the error path
     * both increment it, and a final result or the "not paid" answer resets it to 0.
     */
    private var payRetryCount: Int = 0
    /**
     * Copied from the order's payModeSetFlag on every status response. It is sent with both the
     * ChangePayment request and the payment-result request.
     */
    private var payMode: Int = 0
    /**
     * Never reset to false in this class. Once set, an order status outside 1 to 4 reschedules
     * message 1 every 5 s, and every resume restarts the chain.
     */
    private var waitingPayResult: Boolean = false

    override fun cancelCard() {
        // Shows the cached chargeOrderInfo again without making a request.
        view.showOrderDetail(chargeOrderInfo)
    }

    override fun loadCard() {
        // Opens the same member-card page as the recharge and open-service dialogs.
        JumpRouter.openWebPage(context, WebUrls.SUBSTITUTE_MEMBER_CARD_URL, "无")
    }

    override fun submitCard() {
        // The token and the userId are appended as the "token" and "phone" query parameters after
        // the mall url's existing parameters.
        context.startActivity(
            WebPagePresenter.createWebIntent(
                context,
                WebUrls.DISCOUNT_MALL_URL + "&token=" + status.userResponse.token + "&phone=" + status.userResponse.userId + "&appid=WECHAT_APP_ID"
            )
        )
    }

    override fun refreshContent() {
        // While the view reports itself checked, neither the base refresh nor the cancel runs.
        if (view.isChecked()) {
            return
        }
        super.refreshContent()
        // Called with shouldRetry false, so the cancel runs silently: no error toast, no finish
        // and no further polling. payStatusListener also reaches this path 2 s after a failed
        // payment.
        cancelChargeOrder()
    }

    private fun showChargeAmount() {
        // Nothing is shown until both values are loaded and the quota reaches startAmount. The
        // suggested points are currentDefStartAmount when the quota covers it, otherwise the quota
        // cut to a whole number. Example: startAmount 20, default 50, quota 35.7 gives 20 <= 35.7
        // < 50, so "35" is shown.
        if (cardInfo != null && prepayNotice != null) {
            val currentCardInfo = cardInfo!!
            val currentPrepayNotice = prepayNotice!!
            if (currentCardInfo.quota.toDouble() >= currentPrepayNotice.startAmount.toDouble()) {
                val currentChargeAmount = if (currentCardInfo.quota.toDouble() >= currentPrepayNotice.currentDefStartAmount.toDouble()) currentPrepayNotice.currentDefStartAmount else currentCardInfo.quota.toInt().toString()
                view.updatePoints(currentChargeAmount)
            }
        }
    }

    private fun showInsufficientPointsDialog() {
        val dlg = dialog

        // Returns early while an earlier prompt is still showing, because setCardAmount(3) can run
        // again before the user answers.
        if (dlg != null && dlg.isShowing()) {
            return
        }
        if (cardInfo != null && prepayNotice != null) {
            val currentCardInfo = cardInfo!!
            val notice = prepayNotice!!
            // The prompt appears only when the quota is below startAmount, the reverse of the
            // condition in showChargeAmount.
            if (currentCardInfo.quota.toDouble() < notice.startAmount.toDouble()) {
                dialog = CommonChargeDialog(context)
                dialog!!.showContent("提示", "当前积分少于" + notice.startAmount + "积分，去充个值吧！", "去充值", false, object : CommonChargeDialog.ChargeListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        JumpRouter.openWebPage(context, WebUrls.SUBSTITUTE_MEMBER_CARD_URL, "无")
                        dialog?.dismiss()
                    }
                })
            }
        }
    }

    /**
     * payChannel is the selector index from bindCard: 0 for WeChat, 1 for Alipay. The response
     * field read, wxPay or aliPay, is chosen by this index and not by the response.
     */
    private fun changePayment(plateNo: String, payChannel: Int) {
        val request = ChangePaymentRequest()
        orderNo?.let { request.sysOrderNo = it }
        request.plateNo = plateNo
        request.amount = chargeAmount
        // Index 1 (Alipay) is sent as "2" and any other index as "3", so WeChat's index 0 becomes
        // "3".
        request.payChannel = if (payChannel == 1) "2" else "3"
        request.payMode = payMode

        ChangePaymentProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ChangePaymentResponse>>() {

            override fun onSuccess(data: BaseJsonResponse<ChangePaymentResponse>) {
                val result = data.result
                if (result != null) {
                    if (payChannel == 0) {
                        val wxResponse = result.wxPay
                        if (wxResponse != null) {
                            // Pay mode 0 pays in-app through the SDK. Any other mode leaves the
                            // app, so payPolling is set and onResume starts payment-result polling
                            // (message 3).
                            if (result.payMode == 0) {
                                // prepayInfo may be null. In that case every field below is passed
                                // to the SDK request as null.
                                val prepayInfo = wxResponse.appPayData
                                val sdk = WechatPayRequest()
                                sdk.prepayId = prepayInfo?.prepayId
                                sdk.partnerId = prepayInfo?.partnerId
                                sdk.appId = prepayInfo?.appId
                                sdk.packageName = prepayInfo?.packageName
                                sdk.nonceStr = prepayInfo?.nonceStr
                                sdk.timestamp = prepayInfo?.timestamp
                                sdk.sign = prepayInfo?.sign
                                timerHelper.requestPay(PayRequest(sdk), context.getString(R.string.ry_pay_wechat_call_fail_hint), payStatusListener)
                            } else {
                                payPolling = true
                                val item = wxResponse.wxMiniPayData
                                // Each "&" in the mini-program path becomes "$", so the path's own
                                // parameters are not split into separate parameters of the outer
                                // url built next.
                                val path = item?.path?.replace("&", "$")
                                // Example: amount 50 and order "A1" give
                                // "...entrance=charge&price=50&appId=<appId>&orderNo=A1&path=<path>".
                                // A missing appId or path is inserted as the text "null".
                                val url = "src/show/views/Other/Payment/Payment?entrance=charge&price=$chargeAmount&appId=" + wxResponse.wxMiniPayData?.appId + "&orderNo=$orderNo&path=$path"
                                JumpRouter.launchMiniProgram(url, "MINI_PROGRAM_ORIGINAL_ID")
                            }
                        }
                    } else {
                        val aliResponse = result.aliPay
                        if (aliResponse != null) {
                            if (result.payMode == 0) {
                                val sdk = AliPayRequest()
                                sdk.appPayData = aliResponse.appPayData
                                timerHelper.requestPay(PayRequest(sdk), context.getString(R.string.ry_pay_alipay_call_fail_hint), payStatusListener)
                            } else {
                                payPolling = true
                                // Payment continues in the browser. The payPolling flag set above
                                // makes onResume start payment-result polling when the user comes
                                // back.
                                DisplayUtils.openUrl(context, aliResponse.webURL)
                            }
                        }
                    }
                }
            }

            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                if (msg != null) {
                    // Error code 3000 closes the screen here, the same handling used for the
                    // pay-score request in bindCard.
                    if (msg.errCode == 3000) {
                        finish2()
                    }
                }
            }
        })
    }

    private fun launchWeChatPayScore(response: ConfirmPayScoreResponse) {
        // Compares the API level reported by the installed WeChat with a fixed minimum. Below that
        // minimum only a toast appears and no request is sent. The user's answer comes back
        // through onResp.
        val support = WechatSdkManager.INSTANCE.getInstance().getWXAppSupportAPI()
        if (support >= 620889344) {
            val req = WXOpenBusinessView.Req()
            req.businessType = "wxpayScoreUse"
            req.query = response.getQuery()
            req.extInfo = "{\"miniProgramType\": 0}"
            WechatSdkManager.INSTANCE.getInstance().sendReq(req)
        } else {
            ToastUtils.toast("微信版本过低，请升级微信")
        }
    }

    override fun selectCard(position: Int) {
        // Asks the user to confirm deleting the plate at position, which must be a valid index
        // into plateNoList. The dialog is dismissed from deletePlateNo only after the delete
        // succeeds.
        val plateNoDeleteDialog = CommonChargeDialog(context)
        val plateNo = plateNoList[position].plateNo
        plateNoDeleteDialog.showContent("提示", "确认删除车牌 <strong>$plateNo</strong> ?", "确认", true, object : CommonChargeDialog.ChargeListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                deletePlateNo(plateNoDeleteDialog, position)
            }
        })
    }

    private fun updateChargeHint() {
        // Joins the start-amount sentence with a frozen-points line that appears only when
        // lockQuota > 0. With neither value loaded, an empty hint is shown.
        val builder = StringBuilder()

        if (prepayNotice != null) {
            builder.append(prepayNotice!!.startAmount.toString() + "积分起充，订单确费后根据订单实付金额多退少补。")
        }

        if (cardInfo != null && cardInfo!!.lockQuota > 0) {
            builder.append(
                getFormattedString(R.string.ry_charge_tv_freeze_charge_points, cardInfo!!.lockQuota)
            )
        }

        view.showPlateNo(builder.toString())
    }

    override fun selectItem(position: Int) {
        // Hands the plate text of the tapped row to view.showErrorMessage.
        view.showErrorMessage(plateNoList[position].plateNo)
    }

    override fun queryCard() {
        // Dials the station's service number. Before the first status reply the number is null,
        // because chargeOrderInfo is still empty.
        DisplayUtils.callPhone(context, chargeOrderInfo.connectorInfo?.serviceTel)
    }

    override fun queryCardByNo(str: String) {
        // Only type 2 reacts to input. For other types the typed value is ignored and chargeAmount
        // keeps its value.
        if (chargeType == 2) {
            if (str.isEmpty()) {
                chargeAmount = 0
                view.showTitle("请输入充电金额")
                view.setEnabled(false)
            } else {
                chargeAmount = Integer.parseInt(str)
                view.showTitle("预支付￥$str 并开始充电")
                view.setEnabled(true)
            }
            val notice = prepayNotice
            if (notice != null) {
                // The stop threshold shown is chargeAmount minus thresholdOfStopAutoCharging.
                // Example: amount 50 and threshold 5 make the hint say charging stops once the fee
                // exceeds 45.
                val text = notice.startAmount.toString() + "元起充，当充电期间订单费用超过" + (chargeAmount - notice.thresholdOfStopAutoCharging) +
                        "元时，将自动结束充电。订单确费后根据订单实付金额多退少补"
                view.showPlateNo(text)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        // orderNo must be set before loadPlateNoList and before message 1 is sent, because the
        // status query reads it.
        orderNo = (context as Activity).intent.getStringExtra("KEY_ORDER_NO")
        // Registers for WeChat callbacks only when the SDK is initialized. onDestroy unregisters
        // without that check.
        if (WechatSdkManager.INSTANCE.isInit()) {
            WechatSdkManager.INSTANCE.registerApiHandler(this)
        }
        loadPlateNoList()
        // Removing a pending message before sending keeps at most one message 1 queued. Every send
        // in this class follows this pattern.
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        WechatSdkManager.INSTANCE.unRegisterApiHandler(this)
        timerHelper.dismissAll()
        view.showEmpty()
        view.showError()
        // Clears all three polling chains together with any pending delayed messages.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Only the order-status chain stops here. Chains 2 and 3 keep running while the screen is
        // paused.
        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        timerHelper.resumePayCallbacks()
        // Coupons and card info are reloaded on every resume, so changes made on pages opened from
        // this screen show up when the user returns.
        loadCouponList()
        loadCardInfo()

        if (waitingPayResult) {
            handler.removeMessages(1)
            handler.sendEmptyMessage(1)
        }
        // payPolling is set only after a payment left the app (mini program or browser), so
        // polling for the payment result starts on return.
        if (payPolling) {
            handler.removeMessages(3)
            handler.sendEmptyMessage(3)
        }
    }

    /**
     * With shouldRetry false the cancel is silent. With true, which only the give-up paths of
     * pollPaymentResult use, success shows a toast and closes the screen. Failure sets
     * waitingPayResult and resumes order-status polling, so the status query decides what happens
     * next.
     */
    private fun cancelChargeOrder(shouldRetry: Boolean = false) {
        val cancelRequest = CancelChargeOrderRequest()
        orderNo?.let { cancelRequest.orderNo = it }
        CancelChargeOrderProtocol().request(cancelRequest, object : ResponseCallback<BaseJsonResponse<Any>>() {
            override fun shouldShowErrorToast(): Boolean {
                return shouldRetry
            }

            override fun onSuccess(data: BaseJsonResponse<Any>) {
                if (shouldRetry) {
                    ToastUtils.toast("订单已取消，请重新扫码")
                    finish2()
                }
            }

            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                if (shouldRetry) {
                    waitingPayResult = true
                    handler.removeMessages(1)
                    handler.sendEmptyMessage(1)
                }
            }
        })
    }

    /**
     * 查询微信支付分状态
     */
    private fun checkPayScoreStatus() {
        // Only status 1 enables pay score. Any other status switches the screen to type 2. Errors
        // show no toast and leave payScoreEnabled true.
        val request = BaseJsonRequest()
        CheckPayScoreStatusProtocol().request(request, object : ResponseCallback<BaseJsonResponse<CheckPayScoreStatusResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<CheckPayScoreStatusResponse>) {
                val response = data.result
                if (response != null) {
                    payScoreEnabled = response.status == 1
                    view.setAutoPay(payScoreEnabled)
                    if (!payScoreEnabled) {
                        setCardAmount(2)
                    }
                }
            }

            override fun shouldShowErrorToast(): Boolean {
                return false
            }
        })
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(response: BaseResp) {
        // Only WXOpenBusinessView responses of the type checked here whose extMsg is not exactly
        // "{}" continue. Anything else is ignored and no polling starts.
        if (response is WXOpenBusinessView.Resp) {
            if (response.getType() == 26) {
                if (response.extMsg != "{}") {
                    // Reports the order as paid, stops the order-status chain and starts pay-score
                    // polling (message 2), which later hands control back to message 1.
                    confirmOrderPaid()
                    handler.removeMessages(1)
                    handler.removeMessages(2)
                    handler.sendEmptyMessage(2)
                }
            }
        }
    }

    override fun refreshCard() {
        // Dials a fixed service number.
        DisplayUtils.callPhone(context, "96122")
    }

    override fun bindCard(plateNo: String, points: String) {
        // Cleared first so that a flag left from an earlier external payment does not start
        // payment-result polling on the next resume.
        payPolling = false
        if (!validatePlateNo(plateNo)) {
            return
        }
        when (chargeType) {
            1 -> {
                val request = ConfirmPayScoreRequest()
                orderNo?.let { request.sysOrderNo = it }
                request.plateNo = plateNo
                ConfirmPayScoreProtocol().request(request, object : RequestCallback<BaseJsonResponse<ConfirmPayScoreResponse>>() {
                    override fun onSuccess(data: BaseJsonResponse<ConfirmPayScoreResponse>) {
                        val result = data.result
                        if (result != null) {
                            // The order number is replaced by the one in the pay-score response.
                            // It becomes null when that field is absent.
                            orderNo = result.wxPay?.detailData?.orderNo
                            launchWeChatPayScore(result)
                        }
                    }

                    override fun onError(msg: ErrorMsg?) {
                        super.onError(msg)
                        if (msg != null && msg.errCode == 3000) {
                            finish2()
                        }
                    }
                })
            }
            2 -> {
                val list = arrayListOf("微信支付", "支付宝", "取消")
                val selectorDialog = SelectorDialog(context, list)
                // 选项 2 为“取消”
                selectorDialog.setItemClickListener { index ->
                    if (index != 2) {
                        // Index 0 (WeChat) and 1 (Alipay) are passed through as changePayment's
                        // payChannel.
                        changePayment(plateNo, index)
                    }
                }
                selectorDialog.display()
            }
            3 -> {
                val notice = prepayNotice
                if (notice != null) {
                    // Empty or non-numeric points count as 0. Example: startAmount 20 and points
                    // "15" open the input dialog instead of sending a request. The confirmed value
                    // only updates the view, so the user must tap start again. Without a loaded
                    // prepayNotice this check is skipped.
                    if ((points.toIntOrNull() ?: 0) < notice.startAmount) {
                        val pointsDialog = PointsInputDialog(context)
                        pointsDialog.showPointsInput(points, notice, object : PointsInputDialog.PointsConfirmListener {
                            override fun onConfirm(points: String) {
                                view.updatePoints(points, true)
                                pointsDialog.dismiss()
                            }
                        })
                        return
                    }
                }
                val request = CheckPayUsingQuotaRequest()
                orderNo?.let { request.sysOrderNo = it }
                request.plateNo = plateNo
                // With empty points, lockQuota keeps the request's default value.
                if (points.isNotEmpty()) {
                    request.lockQuota = points.toDouble()
                }
                CheckPayUsingQuotaProtocol().request(request, object : RequestCallback<BaseJsonResponse<CheckPayUsingQuotaResponse>>() {
                    override fun onSuccess(data: BaseJsonResponse<CheckPayUsingQuotaResponse>) {
                        val result = data.result
                        if (result != null) {
                            // Polling starts only when the response carries a non-empty order
                            // number. Otherwise nothing further happens.
                            if (!result.orderNo.isNullOrEmpty()) {
                                waitingPayResult = true
                                handler.removeMessages(1)
                                handler.sendEmptyMessage(1)
                            }
                        }
                    }

                    override fun onError(msg: ErrorMsg?) {
                        super.onError(msg)
                        if (msg != null) {
                            when (msg.errCode) {
                                // These three codes show a dialog whose button opens the
                                // member-card page. Its label is "去充值" for 2999 and "去开通" for 3000
                                // and 3001. Any other code shows a toast and restarts order-status
                                // polling at once.
                                2999, 3000, 3001 -> {
                                    val quotaDialog = CommonChargeDialog(context)
                                    quotaDialog.showContent("提示", msg.errMsg, if (msg.errCode == 2999) "去充值" else "去开通", false, object : CommonChargeDialog.ChargeListener {
                                        override fun onCancel() {
                                        }

                                        override fun onConfirm() {
                                            JumpRouter.openWebPage(context, WebUrls.SUBSTITUTE_MEMBER_CARD_URL, "无")
                                            quotaDialog.dismiss()
                                        }
                                    })
                                }
                                else -> {
                                    ToastUtils.toastInCenter(msg.errMsg)
                                    handler.removeMessages(1)
                                    handler.sendEmptyMessage(1)
                                }
                            }
                        }
                    }

                    override fun shouldShowErrorToast(): Boolean {
                        return false
                    }
                })
            }
        }
    }

    private fun validatePlateNo(plateNo: String): Boolean {
        // An empty plate opens a dialog. Its shorter wording is used only when parkType is 0 and
        // the order is on the whitelist.
        if (plateNo.isEmpty()) {
            val hintText: String
            if (chargeOrderInfo.parkType == 0 && chargeOrderInfo.isOrderByWhiteList == 1) {
                hintText = "请输入车牌号才能启动充电。"
            } else {
                hintText = "请输入车牌号才能启动充电，如果输错车牌号将无法减免停车费。"
            }
            DialogUtils.showDefaultDialog(null, hintText, context, null)
            return false
        }
        // Plates of 1 to 6 characters are rejected, so a 6-character plate fails and a 7-character
        // plate passes. Length is the only format check.
        if (plateNo.length in 1..6) {
            ToastUtils.toast("请输入正确的车牌号")
            return false
        }
        return true
    }

    /**
     * Sends the paid confirmation and ignores the reply. Errors go only to the base callback
     * handling.
     */
    private fun confirmOrderPaid() {
        val request = ConfirmOrderPaidRequest()
        orderNo?.let { request.sysOrderNo = it }
        ConfirmOrderPaidProtocol().request(request, object : ResponseCallback<BaseJsonResponse<Any>>() {
            override fun onSuccess(data: BaseJsonResponse<Any>) {
            }
        })
    }

    private fun deletePlateNo(dialog: CommonChargeDialog, index: Int) {
        val request = PlateNoDelV2Request()
        // Reads the plate by index when the delete is sent. After a successful delete, the list
        // reloads and later positions refer to the new list.
        request.plateNo = plateNoList[index].plateNo
        PlateNoDelV2Protocol().request(request, object : RequestCallback<BaseJsonResponse<Any>>() {
            override fun onSuccess(data: BaseJsonResponse<Any>) {
                // The dialog stays open when the delete fails.
                dialog.dismiss()
                loadPlateNoList()
            }
        })
    }

    private fun loadCardInfo() {
        GetCardInfoProtocol().request(GetCardInfoRequest(), object : ResponseCallback<BaseJsonResponse<GetCardInfoResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetCardInfoResponse>) {
                val response = data.result
                if (response != null) {
                    cardInfo = response
                    view.showCardInfo(response)
                    // Runs again here because the prepay notice may have arrived first, and the
                    // amount needs both values.
                    showChargeAmount()
                }
            }
        })
    }

    private fun loadPlateNoList() {
        GetPlateNoListProtocol().request(GetPlateNoListRequest(), object : ResponseCallback<BaseJsonResponse<GetPlateNoListResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetPlateNoListResponse>) {
                val response = data.result
                if (response != null) {
                    // The isShow flag from the response is passed to the view unchanged together
                    // with the new list.
                    plateNoList = response.plateNoList
                    view.showPlateNoList(response.isShow, plateNoList)
                }
            }
        })
    }

    override fun reloadCard() {
        // Shows the cached coupons without a request. Nothing happens when the list is null or
        // empty.
        if (couponList?.isNotEmpty() == true) {
            view.showCoupons(couponList!!)
        }
    }

    private fun loadCouponList() {

        val request = GetListOfCouponDetailInfoRequest()
        request.bussinessCode = "Charge"
        request.phone = status.userResponse.userId
        // Asks for up to 1000 coupons in one page. No further pages are requested.
        request.pageSize = 1000
        GetListOfCouponDetailInfoProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetListOfCouponDetailInfoResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetListOfCouponDetailInfoResponse>) {
                val response = data.result
                if (response != null) {
                    // The total is shown even when the returned data list is empty.
                    view.showPayStatus(response.total)
                    couponList = response.data
                    if (couponList?.isNotEmpty() == true) {
                        for (item in couponList!!) {
                            // Every coupon is marked enabled and selectable. The loop changes the
                            // objects already stored in couponList, so reloadCard shows them
                            // marked.
                            item.isEnable = true
                            item.isCanSelected = true
                        }
                    }
                }
            }
        })
    }

    private fun loadCouponReduceConfig() {

        val request = GetItemOfCouponReduceConfigRequest()
        request.phone = status.userResponse.userId
        // Needs the provider and station ids from chargeOrderInfo, so it is called only from the
        // status response after that field is updated.
        request.serviceId = chargeOrderInfo.serviceProviderID
        request.stationId = chargeOrderInfo.stationID
        GetItemOfCouponReduceConfigProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetItemOfCouponReduceConfigResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetItemOfCouponReduceConfigResponse>) {
                couponConfigLoaded = true
                val response = data.result
                if (response != null) {
                    view.showCouponCode(response.disaccountValueDisplay)
                }
            }
        })
    }

    /**
     * On each reply: cache the order if non-null, copy payMode, retry the prepay and coupon-config
     * loads until they succeed, then act on orderStatus. Before payment only one query runs,
     * because the else branch reschedules only while waitingPayResult is true.
     */
    private fun queryChargeOrderStatus() {
        val request = GetChargeOrderInfoRequest()
        orderNo?.let { request.orderNo = it }
        GetChargeOrderInfoProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetChargeOrderInfoResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetChargeOrderInfoResponse>) {
                val response = data.result
                if (response != null) {
                    chargeOrderInfo = response
                }
                // Copied even when the result is null, in which case the previous order's flag is
                // reused.
                payMode = chargeOrderInfo.payModeSetFlag

                if (!prepayLoaded) {
                    view.setPayType(chargeOrderInfo.isOrderByWhiteList)
                    loadPrepayNotice(chargeOrderInfo.isOrderByWhiteList)
                }

                if (!couponConfigLoaded) {
                    loadCouponReduceConfig()
                }

                // Status 1 opens the starting screen, 2 opens the charging-status screen, 3 closes
                // the screen, and 4 shows a toast and closes after 2 s. Any other status polls
                // again in 5 s, but only while waitingPayResult is true.
                when (chargeOrderInfo.orderStatus) {
                    1 -> {
                        context.startActivity(ChargeStartingPresenter.createIntent(context, orderNo))
                        view.showEmpty()
                        finish2()
                    }
                    2 -> {
                        context.startActivity(ChargingStatusPresenter.newIntent(context, orderNo))
                        view.showEmpty()
                        finish2()
                    }
                    3 -> {
                        view.showEmpty()
                        finish2()
                    }
                    4 -> {
                        view.showEmpty()
                        ToastUtils.toast("交易已取消，请重新扫描设备二维码")
                        Handler().postDelayed({
                            finish2()
                        }, 2000)
                    }
                    else -> {
                        if (waitingPayResult) {
                            handler.removeMessages(1)
                            handler.sendEmptyMessageDelayed(1, 5000)
                        }
                    }
                }
                // This still runs after finish2() was requested for statuses 1 to 4.
                view.showOrderInfo(chargeOrderInfo)
            }

            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // Errors always retry in 5 s, whether or not waitingPayResult is set.
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 5000)
            }
        })
    }

    private fun pollPaymentResult() {
        // Payment-result polling drives itself: each reply either finishes or schedules the next
        // message 3.
        view.setRefreshing(false)

        val request = GetPaymentInfoRequest()
        request.orderNo = orderNo
        request.payMode = payMode
        GetPaymentInfoProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetPaymentInfoResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetPaymentInfoResponse>) {
                // Drops any queued message 3 so that this reply's own scheduling is the only
                // pending poll.
                handler.removeMessages(3)

                val resultInfo = data.result

                if (resultInfo != null) {

                    // payResult 1 ends this chain and hands control to order-status polling.
                    // payResult 2 or -1 ends it with a failure toast. A null result or any other
                    // value falls through to the retry counter.
                    if (resultInfo.payResult == 1) {
                        payPolling = false
                        payRetryCount = 0
                        view.showError()
                        view.showMessage("正校验支付情况，请稍候...")

                        waitingPayResult = true
                        handler.removeMessages(1)
                        handler.sendEmptyMessage(1)
                        return
                    } else if (resultInfo.payResult == 2 || resultInfo.payResult == -1) {
                        payPolling = false
                        payRetryCount = 0
                        ToastUtils.toast("支付失败！")
                        view.showError()
                        return
                    }
                }

                // Both non-final results and network errors (below) add to this one counter. The
                // prompt check uses ==, so it fires only when this path lands on exactly 2, and the
                // cancel check fires at 6 or above. Example: the first unresolved poll makes 1 and retries after 3 s. The
                // second makes 2 and asks the user. If the user confirms, polls 3 to 5 retry, and
                // 6 cancels the order.
                payRetryCount++
                if (payRetryCount == 2) {
                    payPolling = false
                    view.showError()
                    val payDialog = CommonDialog(context)
                    payDialog.showContent(
                        null,
                        "是否已支付？",
                        "未支付",
                        "已支付",
                        false,
                        object : CommonDialog.CommonDialogListener {
                            // "未支付" resets the counter but sends no message, so payment-result
                            // polling ends. payPolling is already false, so a later resume does
                            // not restart it.
                            override fun onCancel() {
                                payRetryCount = 0
                            }

                            // "已支付" polls again at once. The counter stays at 2, so the next
                            // unresolved reply makes 3.
                            override fun onConfirm() {
                                payDialog.dismiss()
                                handler.removeMessages(3)
                                handler.sendEmptyMessage(3)
                            }
                        })
                    return
                }
                if (payRetryCount >= 6) {
                    ToastUtils.toast("支付异常，取消订单中...")
                    payPolling = false
                    view.showError()
                    cancelChargeOrder(shouldRetry = true)
                    return
                }

                // Next poll in 3 s.
                handler.sendEmptyMessageDelayed(3, 3000)
            }

            // The error path has its own give-up check, which needs the counter to land on exactly
            // 10. Example: ten errors in a row from 0 retry every 3 s at counts 1 to 9 and cancel
            // the order on the tenth, and they never reach the prompt, which runs only on the
            // success path.
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                handler.removeMessages(3)
                payRetryCount++
                if (payRetryCount == 10) {
                    payPolling = false
                    view.showError()
                    cancelChargeOrder(shouldRetry = true)
                    return
                }
                handler.sendEmptyMessageDelayed(3, 3000)
            }

            override fun shouldShowErrorToast(): Boolean {
                return false
            }
        })
    }

    private fun pollPayScoreStatus() {
        val request = GetStatusOfConfirmPayScoreRequest()
        orderNo?.let { request.sysOrderNo = it }
        GetStatusOfConfirmPayScoreProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetStatusOfConfirmPayScoreResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetStatusOfConfirmPayScoreResponse>) {
                val response = data.result
                if (response != null) {
                    // "5" polls again in 5 s. "6" shows a message and hands over to order-status
                    // polling. Any other value shows the raw status in a toast and schedules
                    // nothing, so the chain ends. Errors retry in 5 s.
                    when (response.status) {
                        "5" -> {
                            handler.removeMessages(2)
                            handler.sendEmptyMessageDelayed(2, 5000)
                        }
                        "6" -> {
                            view.showMessage("正请求启动充电设备，请稍候...")
                            waitingPayResult = true
                            handler.removeMessages(1)
                            handler.sendEmptyMessage(1)
                        }
                        else -> {
                            ToastUtils.toast("Status=${response.status}")
                        }
                    }
                }
            }

            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                handler.removeMessages(2)
                handler.sendEmptyMessageDelayed(2, 5000)
            }
        })
    }

    override fun setCardAmount(type: Int) {

        // Type 1 is refused while pay score is disabled, leaving the previous type in place.
        // Values other than 1 to 3 are stored without changing the title.
        if (type == 1 && !payScoreEnabled) {
            return
        }
        chargeType = type
        if (type == 1) {
            view.showTitle(getString(R.string.ry_charge_btn_start_charge_by_wechat_points))
            view.setEnabled(true)
        } else if (type == 2) {
            view.showTitle("请输入充电金额")
            view.setEnabled(false)
        } else if (type == 3) {
            view.showTitle(getString(R.string.ry_charge_btn_start_charge_by_charge_points_fund))
            view.setEnabled(true)
            updateChargeHint()
            showInsufficientPointsDialog()
        }
        // Shows the notice only when it has loaded. loadPrepayNotice also calls this method after
        // storing the notice.
        prepayNotice?.let { view.showPrepayNotice(chargeType, it) }
    }

    private val payStatusListener = object : PayCallback {
        override fun onResult(result: PayResponse) {
            when (result.code) {
                // A successful SDK payment is reported as paid, and order-status polling confirms
                // it.
                ResultCode.RESULT_OK -> {
                    confirmOrderPaid()
                    view2.showMessage("正校验支付情况，请稍候...")
                    waitingPayResult = true

                    handler.removeMessages(1)
                    handler.sendEmptyMessage(1)
                }
                else -> {
                    view2.showMessage("您已取消支付，请重新扫码下单")
                    // Any other result code shows a message and calls refreshContent after 2 s.
                    // Unless the view reports itself checked, that cancels the order silently.
                    Handler().postDelayed({ refreshContent() }, 2000)
                }
            }
        }

    }

    /**
     * autoChargeFlag is the order's isOrderByWhiteList. Value 1 defaults to type 2 without a
     * pay-score check. Any other value defaults to type 1 and checks pay-score status, which may
     * switch the screen to type 2.
     */
    private fun loadPrepayNotice(autoChargeFlag: Int) {

        PrepayNoticeProtocol().request(object : ResponseCallback<BaseJsonResponse<PrepayNoticeResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<PrepayNoticeResponse>) {
                val response = data.result
                if (response != null) {
                    prepayLoaded = true
                    prepayNotice = response

                    setCardAmount(if (autoChargeFlag == 1) 2 else 1)
                    if (autoChargeFlag != 1) {
                        checkPayScoreStatus()
                    }
                    view.showPrepayNotice(chargeType, response)
                    showChargeAmount()
                }
            }

            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // An error still sets the default type, but prepayLoaded stays false, so the next
                // status response requests the notice again.
                setCardAmount(if (autoChargeFlag == 1) 2 else 1)
            }
        })
    }

    // 1：查询订单状态；2：查询支付分确认状态；3：查询支付结果
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            1 -> {
                // A message is handled only while isFinishing is false. A dropped message ends its
                // chain, because only the request callbacks schedule the next one.
                if (!isFinishing) {
                    queryChargeOrderStatus()
                }
            }
            // This chain starts only from onResp, and pollPayScoreStatus keeps it going.
            2 -> {
                if (!isFinishing) {
                    pollPayScoreStatus()
                }
            }
            // This chain starts from onResume when payPolling is set, or from the "已支付" answer,
            // and pollPaymentResult keeps it going.
            3 -> {
                if (!isFinishing) {
                    pollPaymentResult()
                }
            }
            else -> {
            }
        }
        // Returning true marks every message as handled, including unknown codes.
        true
    })
}
