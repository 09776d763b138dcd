package app.taxi.fixaddress

import app.link.Analytics
import app.link.DialogUtils
import app.mvp.contract.PageView
import app.mvp.presenter.LoadingPresenter
import app.net.callback.ResponseCallback
import app.ui.dialog.CommonDialog
import app.ui.dialog.CostRulesDialog
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopMarketingConfigsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CheckOrGetDeductDataResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.GetTaxiCouponListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.AdGroupResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetDetailOfActivityResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiUserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.UserSchedulingModeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.RedActivityTrackingNewResponse
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.ScanResultEvent
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.show.common.AdDialog
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class RentalLauncher {

    inner class DialogDismissListener(
        private val dialog: CommonDialog
    ) : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
        }

        /**
         * Cancel does nothing here, so the dialog stays open.
         */
        override fun onCancel() {

        }
    }


    inner class AdGroupCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ArrayList<AdGroupResponse>>>() {
        override fun onSuccess(response: BaseJsonResponse<ArrayList<AdGroupResponse>>?) {
            // A null response or result leaves the ad groups untouched.
            response?.run {
                result?.run {
                    view.showAdGroups(this)
                }
            }
        }
    }


    inner class AdJumpListener : AdDialog.AdClickListener {
        override fun onAdClick(data: GetTopMarketingConfigsResponse) {
            // Only a jump flag of 1 logs the event and follows the link; other values ignore the
            // click.
            if (data.jumpFlag == 1) {
                Analytics.getInstance().onEvent(3, "出租车下单页弹窗")
                showMessage(data.jumpType, data.linkUrl, data.jumpAppId)

            }
        }
    }


    private inner class CouponSelectCallback(private val info: CouponInfo, private val extra: String)
        : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>>() {
        override fun shouldShowLoading(): Boolean {
            return true
        }

        override fun onSuccess(response: BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>?) {
            // Only code 1 accepts the coupon. Its code, name and type are copied into the order
            // request before submitting so the submit carries them. Any other code leaves the
            // request unchanged and submits nothing.
            if (response?.code == 1) {
                orderRequest.couponCode = info.couponCode
                orderRequest.couponName = info.typeName
                orderRequest.couponId = info.typeCode
                callSubmitOrder(extra)
            } else {
                ToastUtils.toastInCenter("选取优惠券不可用")
            }
        }

    }

    private inner class CouponListCallback(private val requestType: Int,
                                           private val response: RedActivityTrackingNewResponse,
                                           private val extra:String)
        : ResponseCallback<BaseJsonResponse<GetTaxiCouponListResponse>>() {

        override fun shouldShowLoading(): Boolean {
            return false
        }

        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            // Request type 1 always opens the activity view, even after an error with no coupon
            // list. Other types open it only if red activity lists exist, and otherwise submit the
            // order directly.
            if (requestType == 1) {
                view.showActivityTracking(response, null, true, null, requestType, extra)
            } else if (callHasRedActivityLists(response)) {
                view.showActivityTracking(response, null, true, null, requestType, extra)
            } else {
                callSubmitOrder(extra)
            }
        }

        override fun onSuccess(data: BaseJsonResponse<GetTaxiCouponListResponse>) {
            if (requestType == 1) {
                data.result?.run {
                    view.showActivityTracking(response, this.data, usable, resultMsg, requestType, extra)
                }
            } else if (callHasRedActivityLists(response) || data.result?.data.isNullOrEmpty().not()) {
                data.result?.run {
                    view.showActivityTracking(response, this.data, usable, resultMsg, requestType, extra)
                }
            } else {
                callSubmitOrder(extra)
            }
        }

    }

    /**
     * 费用规则结果回调
     */
    private inner class CostRulesCallback(private val requestType: Int, private val extra: String)
        : ResponseCallback<BaseJsonResponse<ArrayList<CostRulesResponse>>>() {
        /**
         * Request type 3 runs without the loading indicator; every other type shows it.
         */
        override fun shouldShowLoading(): Boolean {
            return requestType != 3
        }

        /**
         * A failed rules lookup does not block the flow; it always continues to red-activity
         * tracking with type 2.
         */
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            callTrackRedActivity(extra, 2)
        }

        override fun onSuccess(data: BaseJsonResponse<ArrayList<CostRulesResponse>>) {
            data.result?.run {
                when (requestType) {
                    1 -> {
                        if (size > 0) {
                            CostRulesDialog(activityContext).apply {
                                enableTaxiStyle()
                                showRules(this@run)
                            }
                        } else {
                            ToastUtils.toast("暂无计费规则")
                        }
                    }
                    // Type 3 puts the first rule's name and content in an agreement dialog. Only
                    // "我同意" moves on, and an empty list moves on straight away. Request types
                    // other than 1 and 3 do nothing on success.
                    3 -> {
                        if (size > 0) {
                            CommonDialog(activityContext).also {
                                it.show(
                                    get(0).name, get(0).content,
                                    "返回", "我同意", true,
                                    ConfirmDialogListener(it, extra),
                                    6000L
                                )
                            }
                        } else {
                            callTrackRedActivity(extra, 2)
                        }
                    }
                }

            }
        }

    }

    private inner class ConfirmDialogListener(private val dialog: CommonDialog, private val extra: String)
        : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
            callTrackRedActivity(extra, 2)
        }

        /**
         * Cancelling leaves the flow stopped; tracking continues only from confirm.
         */
        override fun onCancel() {

        }
    }


    inner class CreateOrderCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            val message = msg?.errMsg
            DialogUtils.showDialog(null, message, activityContext, "返回", null)
        }

        override fun onSuccess(data: BaseJsonResponse<TaxiUserCreateResponse>) {
            data.result?.run {
                // An empty order number means no order was made, so the server's title and tip are
                // shown instead of opening the order page.
                if (orderNo.isNotEmpty()) {
                    // After opening the new order's page, this screen is closed.
                    activityContext.startActivity(OrderNavigator.newIntent(activityContext, orderNo))
                        finish2()
                } else {
                    DialogUtils.showDialog(title, tip, activityContext, "返回", null)
                }
            }
        }
    }

    inner class CreateOrderSuccessCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<TaxiUserCreateResponse>) {
            data.result?.run {
                if (orderNo.isNotEmpty()) {
                    activityContext.startActivity(OrderNavigator.newIntent(activityContext, orderNo))
                    finish2()
                } else {
                    DialogUtils.showDialog(title, tip, activityContext, "返回", null)
                }
            }
        }
    }

    inner class ActivityDetailCallback(private val detail: GetDetailOfActivityResponse)
        : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            // Status 2 gets the reservation confirmation message. The activity detail is reloaded
            // whatever the status.
            if (detail.activityStatus == 2) {
                DialogUtils.showDefaultDialog(null, "您已成功预约活动，请在活动时间内完成下单任务，即可获得活动奖励", activityContext, null)
            }
            callLoadActivityDetail(detail.activityId)
        }
    }

    inner class SchedulingModeCallback(private val orderInfo: TaxiOrderInfoResponse?)
        : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<UserSchedulingModeResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<UserSchedulingModeResponse>) {
            data.result?.run {
                if (operatingScheduling.isEmpty()) {
                    ToastUtils.toast("当前服务暂未开通")
                    finish2()
                }
                setSchedulingList(operatingScheduling)
                // The tip is shown only when there is more than one scheduling option to choose
                // from.
                view.setTipVisible(schedulingList.size > 1)
                // With an existing order, its saved state is restored; otherwise a default
                // scheduling mode is selected.
                if (orderInfo != null) {
                    callRestoreOrderState()
                } else {
                    callSelectDefaultScheduling()
                }
            }
        }
    }

    private inner class ScanResultConfirmListener(private val event: ScanResultEvent) : CommonDialog.CommonDialogListener {
        /**
         * Confirming a scan starts the type 3 rules check and passes the scan result along as the
         * extra value.
         */
        override fun onConfirm() {
            callRequestCostRules(3,event.result)
        }

        override fun onCancel() {

        }
    }
}
