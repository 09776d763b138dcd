/*
 * Drives the charge confirmation screen. It takes an order number from the launching intent and
 * polls the charge order. It loads plates, coupons, coupon reduction config, the prepay notice and
 * the substitute fund amount, then starts payment through the channel mode chosen in setAmount.
 * One Handler carries three polling loops: message 1 re-queries the order, 2 polls the pay-score
 * signing status and 3 polls the payment result. The pendingPayCheck and payStatusChecking flags
 * let onResume restart loops that onPause removed. Once the order status reaches 1 or 2, the
 * presenter opens the next screen and finishes itself.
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
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CheckPayUsingSubstituteRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmOrderPaidRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmPayScoreRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetItemOfCouponReduceConfigRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetPaymentInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetPlateNoListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetStatusOfConfirmPayScoreRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetValueOfSubstituteAmountDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CheckPayScoreStatusResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ChangePaymentResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CheckPayUsingSubstituteResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ConfirmPayScoreResponse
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
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.CheckPayUsingSubstituteProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ConfirmOrderPaidProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ConfirmPayScoreProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetItemOfCouponReduceConfigProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetPaymentInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetPlateNoListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetStatusOfConfirmPayScoreProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetValueOfSubstituteAmountDetailProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.PrepayNoticeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.GetListOfCouponDetailInfoProtocol
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeConfirmActivity
import com.briroria.ruyueuser.R

import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.presenter.ContentPresenter
import app.mvp.presenter.LoadingPresenter
import app.charge.billing.contract.PayPresenter
import app.charge.billing.contract.PayView
import app.common.ui.PayDialogHelper
import app.link.DialogUtils
import app.link.DisplayUtils
import app.link.JumpRouter
import app.bridge.WebUrls
import app.ui.dialog.CommonDialog
import app.ui.dialog.SelectorDialog
import app.web.launcher.WebPagePresenter
import app.net.callback.ResponseCallback
import pay.core.PayCallback
import pay.core.request.AliPayRequest
import pay.core.request.PayRequest
import pay.core.request.WechatPayRequest
import pay.core.result.PayResponse
import pay.core.result.ResultCode
import wechat.sdk.WechatSdkManager

import java.util.ArrayList

/**
 * Also implements IWXAPIEventHandler, so WeChat SDK responses reach onResp, but only after
 * onViewCreated registers it and until onDestroy unregisters it.
 */
class ChargePresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<PayView>(control, view), PayPresenter, IWXAPIEventHandler {

    /**
     * Starts as an empty response so early reads need no null checks. Each successful order query
     * with a non-null result replaces it, and a null result keeps the previous value.
     */
    private var orderInfo: GetChargeOrderInfoResponse = GetChargeOrderInfoResponse()

    /**
     * Stays null until loadCouponList succeeds with a result; reloadPay shows it only when it
     * holds at least one coupon.
     */
    private var coupons: ArrayList<CouponInfo>? = null

    /**
     * Replaced wholesale by loadPlateNoList; selectPayType indexes straight into it, so the index
     * must come from the most recently shown list.
     */
    private var plateNoList: ArrayList<PlateNoList> = ArrayList()

    /**
     * 是否已获取优惠券减免配置
     */
    private var couponConfigLoaded = false

    private var orderChecked = false
    /**
     * Read from the "KEY_ORDER_NO" intent extra in onViewCreated and overwritten by the pay-score
     * confirmation response. Most requests copy it only when it is non-null, so a null leaves
     * their order number field at its default.
     */
    private var sysOrderNo: String? = ""
    /**
     * Set only through setAmount; it selects the branch in setPlateNo and gates queryByCode, which
     * acts only in mode 2.
     */
    private var payChannelMode = 1 //1=微信免密 2=微信/支付宝 3=备用金
    /**
     * Filled by queryByCode from the typed text and sent as the amount in requestChangePayment and
     * as the price in the mini-program path.
     */
    private var amount = 0
    /**
     * Copied from orderInfo.payModeSetFlag after every successful order query, then sent with
     * ChangePayment and GetPaymentInfo requests.
     */
    private var payMode = 0

    /**
     * 是否已获取预支付提示
     */
    private var prepayDone = false
    /**
     * Defaults to an empty notice; its startAmount and thresholdOfStopAutoCharging feed the text
     * built in queryByCode, and setAmount passes it to the view.
     */
    private var prepayNotice = PrepayNoticeResponse()
    /**
     * Shared by both paths of pollPaymentInfo, errors and unresolved results alike. Definitive
     * results and the "未支付" dialog choice reset it to 0.
     */
    private var retryCount = 0
    /**
     * Set only when a non-null amount arrives, so every order poll asks again until one does.
     */
    private var substituteAmountLoaded = false
    /**
     * True until the pay-score status check reports a status other than 1; while false, setAmount
     * refuses mode 1.
     */
    private var chargeEnabled = true
    /**
     * 支付结果轮询标记
     */
    private var pendingPayCheck = false
    /**
     * 支付完成轮询标记
     */
    private var payStatusChecking = false

    /**
     * Assigned in the init block; every in-app SDK payment goes through it, and the lifecycle
     * methods pause, resume and dismiss it.
     */
    private val payLifecycle: PayDialogHelper

    override fun cancelPay() {
        // Cancelling only re-shows the current order details; no server request is made.
        view2.showOrderDetail(orderInfo)
    }

    override fun submitPay() {
        // The base URL is followed directly by "&token=", so token, user id and app id are
        // appended as further query parameters of that URL.
        activityContext.startActivity(
            WebPagePresenter.createWebIntent(
                activityContext,
                WebUrls.DISCOUNT_MALL_URL + ("&token=" + status.userResponse.token
                        + "&phone=" + status.userResponse.userId
                        + "&appid=" + "YOUR_WECHAT_APP_ID")
            )
        )
    }

    override fun refreshContent() {
        // Does nothing while the view reports checked; otherwise refreshes via the base class and
        // then cancels the current order silently.
        if (view2.isChecked()) return
        super.refreshContent()
        // The false flag suppresses the error toast and every follow-up action, so the
        // cancellation result is ignored.
        cancelChargeOrder(false)
    }

    /**
     * payType is the selector index from setPlateNo: 0 means WeChat and 1 means Alipay. A result
     * payMode of 0 pays in-app through payLifecycle; any other value leaves the app and relies on
     * message-3 polling instead.
     */
    private fun requestChangePayment(plateNo: String, payType: Int) {
        val requestJson = ChangePaymentRequest()
        if (sysOrderNo != null) {
            requestJson.sysOrderNo = sysOrderNo.toString()
        }
        requestJson.plateNo = plateNo
        requestJson.amount = amount
        // Maps the selector index to the server channel code, for example index 1 (Alipay) sends
        // "3" and index 0 sends "2".
        requestJson.payChannel = if (payType == 1) "2" else "3"
        requestJson.payMode = payMode
        ChangePaymentProtocol().request(requestJson, object : ResponseCallback<BaseJsonResponse<ChangePaymentResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // Error code 3000 closes the screen; the same rule appears in setPlateNo's request
                // callbacks.
                if (msg != null && msg.errCode == 3000) {
                    finish2()
                }
            }

            override fun onSuccess(data: BaseJsonResponse<ChangePaymentResponse>) {
                if (data.result != null) {
                    //微信
                    if (payType == 0) {
                        // The WeChat branch does nothing when wxPay is missing, and no message is
                        // shown.
                        if (data.result!!.wxPay != null) {
                            //app支付
                            if (data.result!!.payMode == 0) {
                                // Result payMode 0 is the in-app SDK payment; each field is copied
                                // null-safely, so a missing appPayData yields a request with null
                                // fields.
                                val appPayData: ChangePaymentResponse.WechatEntity? = data.result!!.wxPay!!.appPayData
                                val req = WechatPayRequest()
                                req.setPrepayId(appPayData?.prepayId)
                                req.setPartnerId(appPayData?.partnerId)
                                req.setAppId(appPayData?.appId)
                                req.setPackageName(appPayData?.packageName)
                                req.setNonceStr(appPayData?.nonceStr)
                                req.setTimestamp(appPayData?.timestamp)
                                req.setSign(appPayData?.sign)
                                payLifecycle.requestPay(
                                    PayRequest(req),
                                    activityContext.getString(R.string.ry_pay_wechat_call_fail_hint), payResultListener
                                )
                            } else {
                                //微信小程序支付
                                pendingPayCheck = true
                                // pendingPayCheck was just set before leaving for the mini
                                // program, so returning to the app makes onResume send message 3
                                // to poll the payment result.
                                val miniProgramData: ChangePaymentResponse.WxMiniPayData? = data.result!!.wxPay!!.wxMiniPayData
                                // Turns every "&" in the nested path into "$" so its parameters
                                // are not read as separate parameters of the outer query; for
                                // example "a=1&b=2" becomes "a=1$b=2".
                                val path: String? = miniProgramData?.path?.replace("&", "$")
                                JumpRouter.launchMiniProgram(
                                    ("src/show/views/Other/Payment/Payment?entrance=charge&price=$amount&appId="
                                            + data.result!!.wxPay!!.wxMiniPayData?.appId
                                            + "&orderNo=" + sysOrderNo
                                            + "&path=" + path), "YOUR_MINI_PROGRAM_ID"
                                )
                            }
                        }
                        //支付宝
                    } else if (data.result!!.aliPay != null) {
                        // Alipay follows the same split: payMode 0 goes through the SDK with
                        // payResultListener, and any other value opens the web URL, with
                        // pendingPayCheck set for polling on resume.
                        if (data.result!!.payMode == 0) {
                            val aliPayRequest = AliPayRequest()
                            aliPayRequest.setAppPayData(data.result!!.aliPay!!.appPayData)
                            payLifecycle.requestPay(
                                PayRequest(aliPayRequest),
                                activityContext.getString(R.string.ry_pay_alipay_call_fail_hint),
                                payResultListener
                            )
                        } else {
                            //支付宝网页支付
                            pendingPayCheck = true
                            DisplayUtils.openUrl(activityContext, data.result!!.aliPay!!.webURL)
                        }
                    }
                }
            }
        })
    }

    private fun launchWechatPayScore(resp: ConfirmPayScoreResponse) {
        // Sends the request only when the installed WeChat reports a supported API level at or
        // above this threshold; otherwise it shows the upgrade toast instead.
        if (WechatSdkManager.INSTANCE.getInstance().getWXAppSupportAPI() >= 620889344) {
            val req = WXOpenBusinessView.Req()
            req.businessType = "wxpayScoreUse" //业务标记：wxpayScoreUse
            // The query comes from the ConfirmPayScore response; the outcome arrives
            // asynchronously in onResp, not here.
            req.query = resp.getQuery()
            req.extInfo = "{\"miniProgramType\": 0}"
            WechatSdkManager.INSTANCE.getInstance().sendReq(req)
            return
        }
        ToastUtils.toast("微信版本过低，请升级微信")
    }

    override fun selectPayType(i1: Int) {
        // Shows the plate number at the given index through showErrorMessage; an index past the
        // loaded list throws.
        view2.showErrorMessage(plateNoList[i1].plateNo)
    }

    override fun queryPayResult() {
        // Dials the connector's service number; this is null when the order carries no connector
        // info.
        DisplayUtils.callPhone(activityContext, orderInfo.connectorInfo?.serviceTel)
    }

    override fun queryByCode(str: String) {
        // Input is ignored outside mode 2 (WeChat or Alipay prepay), because only that mode needs
        // a typed amount.
        if (payChannelMode == 2) {
            if (str.isEmpty()) {
                // Empty input resets amount to 0 and disables the start button until a value is
                // typed.
                amount = 0
                view2.showTitle("请输入充电金额")
                view2.setEnabled(false)
            } else {
                amount = str.toInt()
                view2.showTitle("预支付￥$str 并开始充电")
                view2.setEnabled(true)
            }
            // With startAmount 10, threshold 5 and input "50", the text reads "10元起充，…超过45元时…",
            // because the threshold is subtracted from amount.
            view2.showPlateNo(prepayNotice.startAmount.toString() + "元起充，" + "当充电期间订单费用超过" +
                    (amount - prepayNotice.thresholdOfStopAutoCharging) + "元时，将自动结束充电。" +
                    "订单确费后根据订单实付金额多退少补"
            )
        }
    }

    override fun onDestroy() {
        // Unregistering stops WeChat responses from reaching onResp after the screen is gone.
        super.onDestroy()
        WechatSdkManager.INSTANCE.unRegisterApiHandler(this)
        payLifecycle.dismissAll()
        view2.showEmpty()
        view2.showError()
        // Only the order-status loop (1) and the pay-score loop (2) are cleared here.
        handler.removeMessages(1)
        handler.removeMessages(2)
    }

    override fun onPause() {
        super.onPause()
        // Clears loops 1 and 3 but leaves their flags set, so onResume can restart them.
        payLifecycle.pausePayCallbacks()
        handler.removeMessages(1)
        handler.removeMessages(3)
    }

    override fun onResume() {
        super.onResume()
        payLifecycle.resumePayCallbacks()
        //继续轮询订单状态
        if (payStatusChecking) {
            // Removing first avoids a second queued message 1, so only one order query chain runs.
            handler.removeMessages(1)
            handler.sendEmptyMessage(1)
        }
        //继续轮询支付结果
        if (pendingPayCheck) {
            // Restarts payment-result polling after the user returns from the mini program, the
            // browser or the foreground pay flow.
            handler.removeMessages(3)
            handler.sendEmptyMessage(3)
        }
    }

    override fun setPlateNo(plateNo: String) {
        // Clears any earlier payment polling flag before a new attempt, so a later onResume does
        // not restart stale polling.
        pendingPayCheck = false
        if (!validatePlateNo(plateNo)) return
        // Branches on the mode set by setAmount: 1 starts WeChat pay-score, 2 offers WeChat or
        // Alipay prepay, 3 pays from the substitute fund.
        when (payChannelMode) {
            1 -> {    //微信免密
                // Mode 1 confirms the pay-score order; on success it adopts the returned order
                // number and hands off to launchWechatPayScore.
                val requestJson = ConfirmPayScoreRequest()
                if (sysOrderNo != null) {
                    requestJson.sysOrderNo = sysOrderNo.toString()
                }
                requestJson.plateNo = plateNo
                ConfirmPayScoreProtocol().request(requestJson, object :
                        LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ConfirmPayScoreResponse>>() {
                    override fun onError(msg: ErrorMsg?) {
                        super.onError(msg)
                        if (msg != null && msg.errCode == 3000) {
                            finish2()
                        }
                    }

                    override fun onSuccess(data: BaseJsonResponse<ConfirmPayScoreResponse>) {
                        if (data.result != null) {
                            // If the response lacks wxPay detail data, sysOrderNo becomes null
                            // here, and later requests leave their order number unset.
                            sysOrderNo = data.result!!.wxPay?.detailData?.orderNo
                            launchWechatPayScore(data.result!!)
                        }
                    }
                })
            }
            2 -> {    //微信、支付宝
                // Index 2 is the cancel entry and is dropped; 0 and 1 go to requestChangePayment
                // as the payType.
                val list = arrayListOf("微信支付", "支付宝", "取消")
                val u = SelectorDialog(activityContext, list)
                u.setItemClickListener { i1 ->
                    if (i1 != 2) {
                        requestChangePayment(plateNo, i1)
                    }
                }
                u.display()
            }
            3 -> {    //备用金
                // Mode 3 checks the substitute fund; it disables the default error toast so
                // onError can choose its own toast or dialog.
                val requestJson = CheckPayUsingSubstituteRequest()
                if (sysOrderNo != null) {
                    requestJson.sysOrderNo = sysOrderNo.toString()
                }
                requestJson.plateNo = plateNo
                CheckPayUsingSubstituteProtocol().request(requestJson, object : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<CheckPayUsingSubstituteResponse>>() {
                    override fun onError(msg: ErrorMsg?) {
                        super.onError(msg)
                        if (msg != null) {
                            when (msg.errCode) {
                                3000 -> {
                                    ToastUtils.toastInCenter(msg.errMsg)
                                    finish2()
                                }
                                // Per the inline note, 2999 means the substitute fund is short;
                                // the dialog offers a recharge page instead of a toast.
                                2999 -> {
                                    //代用金不足，引导补充代用金
                                    val dialog = CommonDialog(activityContext)
                                    dialog.showContent("代用金不足", msg.errMsg, null,
                                        "去充值", false,
                                        object : CommonDialog.CommonDialogListener {
                                            override fun onCancel() {}

                                            override fun onConfirm() {
                                                // The user id is appended directly to the base URL,
                                                // followed by token and app id as query parameters.
                                                activityContext.startActivity(
                                                    WebPagePresenter.createWebIntent(
                                                        activityContext,
                                                        WebUrls.SUBSTITUTE_AMOUNT_LIST_URL + this@ChargePresenter.status.userResponse.userId + "&token=" + this@ChargePresenter.status.userResponse.token + "&appId=YOUR_WECHAT_APP_ID"
                                                    )
                                                )
                                                dialog.dismiss()
                                            }
                                        })
                                }
                                else -> {
                                    ToastUtils.toastInCenter(msg.errMsg)
                                }
                            }
                        }
                    }

                    override fun shouldShowErrorToast(): Boolean {
                        return false
                    }

                    override fun onSuccess(data: BaseJsonResponse<CheckPayUsingSubstituteResponse>) {
                        // Order polling starts only when the response carries a non-empty order
                        // number; otherwise nothing visible happens.
                        if (data.result != null && !data.result!!.orderNo.isNullOrEmpty()) {
                            payStatusChecking = true
                            handler.removeMessages(1)
                            handler.sendEmptyMessage(1)
                        }
                    }
                })
            }
        }
    }

    /**
     * z marks a user-facing cancel. When true, errors are toasted, success toasts and closes the
     * screen, and failure falls back to order polling. When false, the outcome is silent and
     * ignored.
     */
    private fun cancelChargeOrder(z: Boolean) {
        val requestJson = CancelChargeOrderRequest()
        if (sysOrderNo != null) {
            requestJson.orderNo = sysOrderNo.toString()
        }
        CancelChargeOrderProtocol().request(requestJson, object : ResponseCallback<BaseJsonResponse<Any>>() {
            override fun shouldShowErrorToast(): Boolean {
                return z
            }

            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                if (z) {
                    // When the cancel fails, the screen keeps polling the order so
                    // queryChargeOrderInfo can react to whatever status the server holds.
                    payStatusChecking = true
                    handler.removeMessages(1)
                    handler.sendEmptyMessage(1)
                }
            }

            override fun onSuccess(data: BaseJsonResponse<Any>) {
                if (z) {
                    ToastUtils.toast("订单已取消，请重新扫码")
                    finish2()
                }
            }
        })
    }

    /**
     * 查询微信免密支付授权开关状态
     */
    private fun checkPayScoreStatus() {
        // Called only from requestPrepayNoticeByMode for non-whitelist orders. Status 1 keeps
        // pay-score allowed; any other status disables it and switches to mode 2.
        val requestJson = BaseJsonRequest()
        CheckPayScoreStatusProtocol().request(requestJson, object : ResponseCallback<BaseJsonResponse<CheckPayScoreStatusResponse>>() {
            override fun shouldShowErrorToast(): Boolean {
                return false
            }

            override fun onSuccess(data: BaseJsonResponse<CheckPayScoreStatusResponse>) {
                if (data.result != null) {
                    chargeEnabled = data.result!!.status == 1
                    view2.setAutoPay(chargeEnabled)
                    if (!chargeEnabled) {
                        // Mode 2 is set directly because setAmount(1) would now be refused once
                        // chargeEnabled is false.
                        setAmount(2)
                    }
                }
            }
        })
    }

    private fun validatePlateNo(s: String): Boolean {
        // An empty plate shows a dialog whose text depends on park type and whitelist. Lengths 1
        // to 6 are rejected with a toast, so a 6-character entry fails and a 7-character one
        // passes.
        if (s.isEmpty()) {
            when {
                orderInfo.parkType == 0 && orderInfo.isOrderByWhiteList == 1 ->
                    DialogUtils.showDefaultDialog(null, "请输入车牌号才能启动充电。", activityContext, null)
                else ->
                    DialogUtils.showDefaultDialog(null, "请输入车牌号才能启动充电，如果输错车牌号将无法减免停车费。", activityContext, null)
            }
            return false
        } else if (s.length in 1..6) {
            ToastUtils.toast("请输入正确的车牌号")
            return false
        }
        return true
    }

    /**
     * Requests from WeChat are ignored; only responses matter to this screen.
     */
    override fun onReq(baseResp: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        // Only business-view responses of type 26 are handled, and an extMsg of exactly "{}" is
        // ignored, so no polling starts then.
        if (baseResp is WXOpenBusinessView.Resp) {
            if (baseResp.type == 26) {
                if (baseResp.extMsg != "{}") {
                    //查询免密支付签约和下单状态
                    confirmOrderPaid()
                    handler.removeMessages(1)
                    handler.removeMessages(2)
                    handler.sendEmptyMessage(2)
                }
            }
        }
    }

    private fun confirmOrderPaid() {
        // Fire-and-forget: success is ignored and errors go only to the base callback's handling.
        val requestJson = ConfirmOrderPaidRequest()
        if (sysOrderNo != null) {
            requestJson.sysOrderNo = sysOrderNo.toString()
        }
        ConfirmOrderPaidProtocol().request(requestJson, object : ResponseCallback<BaseJsonResponse<*>>() {
            override fun onSuccess(data: BaseJsonResponse<*>) {}
        })
    }

    private fun loadPlateNoList() {
        val requestJson = GetPlateNoListRequest()
        // On success the list is replaced and the view gets the server's show flag along with the
        // list; errors leave the previous list in place.
        GetPlateNoListProtocol().request(requestJson, object : ResponseCallback<BaseJsonResponse<GetPlateNoListResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetPlateNoListResponse>) {
                if (data.result != null) {
                    plateNoList = data.result!!.plateNoList
                    view2.showPlateNoList(data.result!!.isShow, plateNoList)
                }
            }
        })
    }

    private fun loadCouponList() {
        val requestJson = GetListOfCouponDetailInfoRequest()
        // Asks for "Charge" coupons of the current user, at most 100 in one page; the total count
        // goes to showPayStatus.
        requestJson.bussinessCode = "Charge"
        requestJson.phone = status.userResponse.userId
        requestJson.pageSize = 100
        GetListOfCouponDetailInfoProtocol().request(requestJson, object : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<GetListOfCouponDetailInfoResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetListOfCouponDetailInfoResponse>) {
                if (data.result != null) {
                    view2.showPayStatus(data.result!!.total)
                    coupons = data.result!!.data
                    if (coupons != null) {
                        // Every loaded coupon is marked enabled and selectable, whatever the
                        // server sent.
                        for (info in coupons!!) {
                            info.isEnable = true //默认都可用
                            info.isCanSelected = true
                        }
                    }
                }
            }
        })
    }

    private fun loadCouponReduceConfig() {
        // Uses service provider and station ids from orderInfo, so it is only called from
        // queryChargeOrderInfo after an order has been loaded.
        val requestJson = GetItemOfCouponReduceConfigRequest()
        requestJson.phone = status.userResponse.userId
        requestJson.serviceId = orderInfo.serviceProviderID
        requestJson.stationId = orderInfo.stationID
        GetItemOfCouponReduceConfigProtocol().request(requestJson, object : ResponseCallback<BaseJsonResponse<GetItemOfCouponReduceConfigResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetItemOfCouponReduceConfigResponse>) {
                // Set on any successful response, even one with a null result, so the config is
                // not requested again after that.
                couponConfigLoaded = true
                if (data.result != null) {
                    view2.showCouponCode(data.result!!.disaccountValueDisplay)
                }
            }
        })
    }

    private fun queryChargeOrderInfo() {
        // Runs for handler message 1; errors retry after 5 s. Success also triggers each one-time
        // load until its flag is set, then routes by order status.
        val requestJson = GetChargeOrderInfoRequest()
        if (sysOrderNo != null) {
            requestJson.orderNo = sysOrderNo.toString()
        }
        GetChargeOrderInfoProtocol().request(requestJson, object : ResponseCallback<BaseJsonResponse<GetChargeOrderInfoResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 5000)
            }

            override fun onSuccess(data: BaseJsonResponse<GetChargeOrderInfoResponse>) {
                if (data.result != null) {
                    orderInfo = data.result!!
                }
                // Reads payModeSetFlag even when the result was null, in which case it comes from
                // the previously held order.
                payMode = orderInfo.payModeSetFlag
                // prepayDone is set only when the notice returns a result, so every poll re-sends
                // setPayType and the notice request until then.
                if (!prepayDone) {
                    view2.setPayType(orderInfo.isOrderByWhiteList)
                    requestPrepayNoticeByMode(orderInfo.isOrderByWhiteList)
                }
                if (!substituteAmountLoaded) {
                    requestSubstituteAmount()
                }
                //获取优惠券减免配置
                if (!couponConfigLoaded) {
                    loadCouponReduceConfig()
                }
                // Set to true for any non-whitelist order and never read anywhere else in this
                // class.
                if (!orderChecked && orderInfo.isOrderByWhiteList != 1) {
                    orderChecked = true
                }
                // Status 1 opens the starting screen, 2 opens the charging screen, 3 leaves, and 4
                // shows a toast and leaves after 2 s. Any other status is polled again every 5 s,
                // but only while a payment is being checked.
                when (orderInfo.orderStatus) {
                    1 -> {
                        activityContext.startActivity(ChargeStartingPresenter.createIntent(activityContext, sysOrderNo))
                        view2.showEmpty()
                        finish2()
                    }
                    2 -> {
                        activityContext.startActivity(ChargingStatusPresenter.newIntent(activityContext, sysOrderNo))
                        view2.showEmpty()
                        finish2()
                    }
                    3 -> {
                        view2.showEmpty()
                        finish2()
                    }
                    4 -> {
                        view2.showEmpty()
                        ToastUtils.toast("交易已取消，请重新扫描设备二维码")
                        // Delays finish2 by 2000 ms after the toast; this Handler posts to the
                        // looper of the thread running this callback.
                        Handler().postDelayed({
                            finish2()
                        }, 2000)
                    }
                    else -> {
                        //支付完成轮询中则查询订单状态
                        if (payStatusChecking) {
                            handler.removeMessages(1)
                            handler.sendEmptyMessageDelayed(1, 5000)
                        }
                    }
                }
                // Runs for every status, including after finish2 has been requested above.
                view2.showOrderInfo(orderInfo)
            }
        })
    }

    /**
     * 显示优惠券列表
     */
    override fun reloadPay() {
        // Does nothing when coupons have not loaded or the list is empty.
        if (coupons != null && coupons!!.size > 0) {
            view2.showCoupons(coupons!!)
        }
    }

    /**
     * 查询请求支付结果
     */
    private fun pollPaymentInfo() {
        // Runs for handler message 3. Errors are retried every 3 s and cancel the order at
        // retryCount 10. payResult 1 hands over to order polling, 2 or -1 ends with a failure
        // toast, and anything else counts as pending.
        view2.setRefreshing(false)
        val requestJson = GetPaymentInfoRequest()
        requestJson.orderNo = sysOrderNo
        requestJson.payMode = payMode
        GetPaymentInfoProtocol().request(requestJson, object : ResponseCallback<BaseJsonResponse<GetPaymentInfoResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                handler.removeMessages(3)
                retryCount++
                if (retryCount >= 10) {    //多次请求不通则取消订单
                    pendingPayCheck = false
                    view2.showError()
                    // The count includes failures from earlier pending responses, because the same
                    // retryCount is shared.
                    cancelChargeOrder(true)
                } else {
                    handler.sendEmptyMessageDelayed(3, 3000)
                }
            }

            override fun shouldShowErrorToast(): Boolean {
                return false
            }

            override fun onSuccess(data: BaseJsonResponse<GetPaymentInfoResponse>) {
                handler.removeMessages(3)
                if (data.result != null) {
                    if (data.result!!.payResult == 1) { //成功
                        // A confirmed payment stops this loop, resets the count and starts order
                        // status polling to see charging begin.
                        pendingPayCheck = false
                        retryCount = 0
                        view2.showError()
                        view2.showMessage("正校验支付情况，请稍候...")
                        //查询订单充电状态
                        payStatusChecking = true
                        handler.removeMessages(1)
                        handler.sendEmptyMessage(1)
                        return
                    } else if (data.result!!.payResult == 2 || data.result!!.payResult == -1) {
                        pendingPayCheck = false
                        retryCount = 0
                        ToastUtils.toast("支付失败！")
                        view2.showError()
                        return
                    }
                }
                // Trace for a pending result: the first one makes the count 1 and retries in 3 s;
                // the second makes it 2 and asks "是否已支付？". After "已支付", counts 3 to 5 retry, and
                // the sixth pending response cancels the order.
                retryCount++
                if (retryCount == 2) {
                    pendingPayCheck = false
                    view2.showError()
                    // The dialog stops automatic polling; only its confirm button sends message 3
                    // again, and the count stays at 2.
                    val dialog = CommonDialog(activityContext)
                    dialog.showContent(null, "是否已支付？", "未支付", "已支付", false,
                        PayConfirmDialogListener(this@ChargePresenter, dialog))
                } else if (retryCount >= 6) {
                    ToastUtils.toast("支付异常，取消订单中...")
                    pendingPayCheck = false
                    view2.showError()
                    cancelChargeOrder(true)
                } else {
                    handler.sendEmptyMessageDelayed(3, 3000)
                }
            }
        })
    }

    /**
     * 查询是否免密支付签约成功、下单成功
     */
    private fun pollConfirmPayScoreStatus() {
        // Runs for handler message 2. Status "5" re-polls every 5 s, "6" switches to order
        // polling, and other values show the raw status; a null result ends polling.
        val requestJson = GetStatusOfConfirmPayScoreRequest()
        if (sysOrderNo != null) {
            requestJson.sysOrderNo = sysOrderNo.toString()
        }
        GetStatusOfConfirmPayScoreProtocol().request(requestJson, object : ResponseCallback<BaseJsonResponse<GetStatusOfConfirmPayScoreResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // Network errors retry the same query after 5 s without limit while the screen is
                // not finishing.
                handler.removeMessages(2)
                handler.sendEmptyMessageDelayed(2, 5000)
            }

            override fun onSuccess(data: BaseJsonResponse<GetStatusOfConfirmPayScoreResponse>) {
                if (data.result != null) {
                    when (data.result!!.status) {
                        "5" -> {
                            handler.removeMessages(2)
                            handler.sendEmptyMessageDelayed(2, 5000)
                        }
                        "6" -> {
                            //查询订单状态是否拉起充电
                            view2.showMessage("正请求启动充电设备，请稍候...")
                            payStatusChecking = true
                            handler.removeMessages(1)
                            handler.sendEmptyMessage(1)
                        }
                        else -> {
                            ToastUtils.toast("Status=" + data.result!!.status)
                        }
                    }
                }
            }
        })
    }

    private fun requestPrepayNoticeByMode(channel: Int) {
        // channel is orderInfo.isOrderByWhiteList; 1 selects substitute fund (mode 3), and
        // anything else selects pay-score (mode 1) and then checks its status.
        PrepayNoticeProtocol().request(object : ResponseCallback<BaseJsonResponse<PrepayNoticeResponse>>() {
            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // Errors still set the mode, but prepayDone stays false, so the next order poll
                // requests the notice again.
                setAmount(if (channel == 1) 3 else 1)
            }

            override fun onSuccess(data: BaseJsonResponse<PrepayNoticeResponse>) {
                if (data.result != null) {
                    prepayDone = true
                    prepayNotice = data.result!!
                    setAmount(if (channel == 1) 3 else 1)
                    // Mode 1 was set first while chargeEnabled is still true; the status check may
                    // then downgrade the screen to mode 2.
                    if (channel != 1) {
                        checkPayScoreStatus() //查询微信免密支付授权状态
                    }
                }
            }
        })
    }

    override fun refreshPay() {
        // Dials a fixed number, unlike queryPayResult, which dials the connector's service number.
        DisplayUtils.callPhone(activityContext, "96122")
    }

    /**
     * 查询充电代用金金额
     */
    private fun requestSubstituteAmount() {
        // Depends on orderInfo's service provider id, so it is only called after an order query;
        // the returned string goes straight to the view.
        val requestJson = GetValueOfSubstituteAmountDetailRequest()
        requestJson.serviceId = orderInfo.serviceProviderID
        GetValueOfSubstituteAmountDetailProtocol().request(
            requestJson,
            object : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<String>>() {
                override fun onSuccess(data: BaseJsonResponse<String>) {
                    if (data.result != null) {
                        substituteAmountLoaded = true
                        view2.showPayMessage(data.result!!)
                    }
                }
            }
        )
    }

    override fun setAmount(m1: Int) {
        //免密支付授权失败，不允许选中此项
        if (m1 == 1 && !chargeEnabled) return
        payChannelMode = m1
        // Mode 2 keeps the button disabled until queryByCode receives an amount; values outside 1
        // to 3 are stored but change neither title nor button.
        when (m1) {
            1 -> {    //微信免密
                view2.showTitle(getString(R.string.ry_charge_btn_start_charge_by_wechat_points))
                view2.setEnabled(true)
            }
            2 -> {
                view2.showTitle("请输入充电金额")
                view2.setEnabled(false)
            }
            3 -> {    //备用金
                view2.showTitle(getString(R.string.ry_charge_btn_start_charge_by_substitute_fund))
                view2.setEnabled(true)
            }
        }
        // The notice is refreshed for every accepted mode, including unknown ones.
        view2.showPrepayNotice(payChannelMode, prepayNotice)
    }

    private val payResultListener = PayCallback { b: PayResponse ->
        if (b.code == ResultCode.RESULT_OK) {
            // Used only for in-app SDK payments. Success reports payment to the server and starts
            // order polling; any other result code shows a message and, after 2 s, refreshContent
            // silently cancels the order.
            confirmOrderPaid()
            view2.showMessage("正校验支付情况，请稍候...")
            //已支付，查询订单充电状态
            payStatusChecking = true
            handler.removeMessages(1)
            handler.sendEmptyMessage(1)
        } else {
            view2.showMessage("您已取消支付，请重新扫码下单")
            Handler().postDelayed(Runnable {
                refreshContent()
            }, 2000)
        }
    }

    /**
     * Dispatches the three polling loops by message code; the isFinishing check stops new requests
     * once the activity is finishing. Returning true marks every message as handled.
     */
    private val handler: Handler = Handler(Handler.Callback { msg ->
        //查询订单状态,若未开始充电则轮询
        if (msg.what == 1) {
            if (!isFinishing) {
                queryChargeOrderInfo()
            }
            //查询微信免密支付状态
        } else if (msg.what == 2) {
            if (!isFinishing) {
                pollConfirmPayScoreStatus()
            }
            //查询请求支付状态
        } else if (msg.what == 3) {
            if (!isFinishing) {
                pollPaymentInfo()
            }
        }
        true
    })

    /**
     * Bridges the "是否已支付？" dialog back into the polling loop through the presenter passed in, not
     * through the implicit outer instance.
     */
    inner class PayConfirmDialogListener(private val presenter: ChargePresenter, private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {
        override fun onCancel() {
            // "未支付" only resets the count; polling is not restarted, and pendingPayCheck is
            // already false, so onResume does not restart it either.
            presenter.retryCount = 0
        }

        override fun onConfirm() {
            dialog.dismiss()
            // "已支付" polls immediately instead of waiting 3 s, and retryCount keeps its value of 2.
            presenter.handler.removeMessages(3)
            presenter.handler.sendEmptyMessage(3)
        }
    }

    companion object {
        /**
         * Puts the order number under "KEY_ORDER_NO", the same key onViewCreated reads back.
         */
        fun createIntent(context: Context?, orderNo: String?): Intent {
            val intent = Intent(context, ChargeConfirmActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }

    init {
        // This block follows every property initializer in declaration order, so handler and
        // payResultListener already exist when the helper is built.
        payLifecycle = PayDialogHelper(activityContext)
    }

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        // The cast assumes the context is an Activity; the extra may be absent, which leaves
        // sysOrderNo null.
        sysOrderNo = (activityContext as Activity).intent.getStringExtra("KEY_ORDER_NO")
        // Without an initialized WeChat SDK the presenter is never registered, so onResp does not
        // run and pay-score results are not handled.
        if (WechatSdkManager.INSTANCE.isInit()) {
            WechatSdkManager.INSTANCE.registerApiHandler(this)
        }
        loadCouponList()
        loadPlateNoList()
        // The immediate order query starts the chain that loads the prepay notice, substitute fund
        // and coupon config once order data exists.
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
    }
}
