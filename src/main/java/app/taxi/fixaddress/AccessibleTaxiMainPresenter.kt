package app.taxi.fixaddress

import android.os.CountDownTimer
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelReasonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiUserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.UserSchedulingModeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import app.mvp.contract.PageView
import app.mvp.presenter.LoadingPresenter
import app.link.Analytics
import app.link.DateUtils
import app.ui.dialog.CostRulesDialog
import app.ui.dialog.AccessibleTaxiPromptDialog
import app.ui.dialog.CommonDialog

class AccessibleTaxiMainPresenter {
    internal class DialogDismissListener(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
        }

        override fun onCancel() {}
    }

    inner class ReloadCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            presenter.refreshState()
        }
    }

    inner class OrderSubmitCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            ToastUtils.toast(data.message)
            // A useType of 1 maps to the corporate label and any other value to personal. A
            // runType of 0 maps to reservation and anything else, null included, to real-time.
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
            presenter.refreshState()
        }
    }

    inner class SchedulingModeCallback(
        private val presenter: AccessibleTaxiMainPresenter,
        private val needAccessibleTime: Boolean
    ) : LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<UserSchedulingModeResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<UserSchedulingModeResponse>) {
            val bean = data.result ?: return

            // An empty scheduling list means no service is available, and the page is closed.
            if (bean.operatingScheduling.isEmpty()) {
                ToastUtils.toast("当前服务暂未开通")
                presenter.closePage()
                return
            }
            // The run type is taken from the first entry of the first scheduling item. If that
            // list is empty, the existing runType is kept.
            if (bean.operatingScheduling[0].runTypeList.isNotEmpty()) {
                presenter.runType = bean.operatingScheduling[0].runTypeList[0]
            }
            if (needAccessibleTime) { // 获取无障碍营业时间，为选择用车时间做准备
                val type = presenter.runType
                if (type != null) {
                    presenter.setAccessibleTime(type.accessibleStartTime, type.accessibleEndTime)
                }
            } else { // 获取无障碍营业时间，直接创建订单
                // An order is started only when both orderInfo and runType are present.
                if (presenter.orderInfo != null && presenter.runType != null) {
                    presenter.startOrderFlow()
                }
            }
        }
    }

    inner class CreateOrderCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<TaxiUserCreateResponse>) {
            // This throws if the result or its orderNo is null, and refreshState is then skipped.
            presenter.orderNo = data.result?.orderNo!!
            presenter.refreshState()
        }
    }

    internal class ConfirmDialogListener(
        private val dialog: CommonDialog,
        private val presenter: AccessibleTaxiMainPresenter
    ) : CommonDialog.CommonDialogListener {
        /**
         * The dialog is dismissed before the order is submitted.
         */
        override fun onConfirm() {
            dialog.dismiss()
            presenter.submitOrder()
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
        /**
         * Type 3 fetches the rules silently before ordering, so no loading indicator is shown.
         */
        override fun shouldShowLoading(): Boolean {
            return type != 3
        }

        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            // A failed rules fetch still submits the order, so the fetch never blocks ordering.
            presenter.submitOrder()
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
                    // For type 3 the first rule is shown as an agreement dialog, and confirming
                    // submits the order. An empty list submits directly.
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
                        presenter.submitOrder()
                    }
                }
            }
        }
    }

    inner class CostRuleDialogCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<ArrayList<CostRulesResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<CostRulesResponse>>) {
            val dataList = data.result ?: return
            // Only the first rule is shown, and an empty list shows nothing.
            if (dataList.size > 0) {
                val dialog = AccessibleTaxiPromptDialog(presenter.activityContext)
                dialog.showPrompt(dataList[0])
            }
        }
    }

    inner class EvaluateMsgCallback(
        private val presenter: AccessibleTaxiMainPresenter,
        // 评价单
        private val isOrder: Boolean,
        private val rating: Float,
        private val isRefresh: Boolean
    ) : LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>) {
            val dataList = data.result ?: return
            // The stored tags are replaced by the new list before either view is shown.
            presenter.evaluateTags = dataList
            if (isOrder) {
                // When isOrder is true, orderEvaluate must already be set or this throws.
                presenter.view.showOrderEvaluate(presenter.orderEvaluate!!, presenter.evaluateTags)
            } else { // 获取评价列表
                presenter.view.showEvaluateList(presenter.evaluateTags, rating, isRefresh)
            }
        }
    }

    inner class CancelRulesCallback(
        private val presenter: AccessibleTaxiMainPresenter,
        private val reasons: ArrayList<OrderCancelReasonResponse>
    ) : LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<ArrayList<OrderCancelRuleResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<OrderCancelRuleResponse>>) {
            val dataList = data.result ?: return
            // Only the first cancel rule is passed on, together with the reasons given to this
            // callback.
            if (dataList.size > 0) {
                presenter.showCancelRules(dataList[0].name, dataList[0].content, reasons)
            }
        }
    }

    /**
     * Ticks once per second and updates the title with the remaining time.
     */
    class OrderCountdownTimer(
        private val presenter: AccessibleTaxiMainPresenter,
        milliseconds: Long
    ) : CountDownTimer(milliseconds, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // This converts the remaining milliseconds to whole seconds, for example 90500 ms to
            // 90.
            presenter.view.showTitle(DateUtils.formatMinutesClock(millisUntilFinished.toInt() / 1000))
        }

        override fun onFinish() {
            // When the countdown ends, the order info is refreshed at once; removing first avoids
            // a duplicate queued refresh.
            presenter.handler.removeMessages(2)
            presenter.handler.sendEmptyMessage(2)
        }
    }

    inner class OrderInfoCallback(private val presenter: AccessibleTaxiMainPresenter) :
        LoadingPresenter<PageView?>.RequestCallback<BaseJsonResponse<TaxiOrderInfoResponse>>() {
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            presenter.handler.removeMessages(2)
            // On a failed fetch the refresh is retried after 5000 ms. Removing first keeps at most
            // one message 2 queued.
            presenter.handler.sendEmptyMessageDelayed(2, 5000)
        }

        override fun onSuccess(data: BaseJsonResponse<TaxiOrderInfoResponse>) {
            // orderInfo is assigned before the null check, so a null result also clears it.
            presenter.orderInfo = data.result
            val bean = data.result ?: return

            presenter.handler.removeMessages(3)
            presenter.handler.sendEmptyMessage(3)
            presenter.view.showOrderStatusInfo(bean)
            presenter.view.setCompassEnabled(false)
            // Statuses 2 through 7 show the loading indicator.
            if (bean.orderStatus in 2..7) {
                presenter.showLoading()
            }
            if (bean.orderStatus == -4) {
                presenter.queryPassengerCards(true)
                presenter.showPickupTip()
                // The pickup deadline is underTime plus subscribeCancelMinute. For example,
                // underTime 10:00 with 5 minutes gives 10:05; with a server currentTime of 10:02
                // that is 180 s, or 180000 ms.
                val pickupTime = DateUtils.addMinutes(
                    bean.underTime,
                    bean.costResponse.subscribeCancelMinute
                )
                // The server's currentTime is used instead of the device clock. A deadline already
                // passed gives zero or a negative value, and CountDownTimer then finishes at once.
                val milliseconds = DateUtils.getSecondsBetween(
                    bean.currentTime, pickupTime
                ) * 1000
                presenter.countDownTimer = OrderCountdownTimer(presenter, milliseconds)
                presenter.countDownTimer?.start()
            }
            // Statuses 8 and 11 close the more dialog if it is open.
            if (bean.orderStatus == 8 || bean.orderStatus == 11) {
                if (presenter.moreDialog?.isShowing == true) {
                    presenter.moreDialog?.dismiss()
                }
            }

            // Only the last entry whose name matches is removed, so a duplicate name loses one
            // entry per refresh. The dialog list is reset only when something was removed.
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

            // Both positions are cleared first so that endpoints from an earlier response do not
            // survive. A latitude of zero or less counts as having no address.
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

            // Message 1 is cancelled here for every status. Only statuses 3 to 6 queue it again,
            // after clearing prePosition.
            presenter.handler.removeMessages(1)
            when (bean.orderStatus) {
                // With both endpoints known a driving route is searched; otherwise the camera
                // spans whatever is present and zooms to the start at level 16.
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
                3, 4 -> {
                    presenter.view.moveCameraToSpan(presenter.startPosition, null)
                    presenter.view.moveCamera(presenter.startPosition, 16f)
                    presenter.prePosition = null
                    presenter.handler.sendEmptyMessage(1)
                }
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
                // These statuses fit both endpoints and call onOrderInProgress; status 8 below
                // only fits them.
                7, 9, 10, 11 -> {
                    presenter.view.moveCameraToSpan(
                        presenter.startPosition,
                        presenter.endPosition
                    )
                    presenter.view.zoomToSpan(presenter.startPosition, presenter.endPosition)
                    presenter.onOrderInProgress()
                }
                8 -> {
                    presenter.view.moveCameraToSpan(
                        presenter.startPosition,
                        presenter.endPosition
                    )
                    presenter.view.zoomToSpan(presenter.startPosition, presenter.endPosition)
                }
                else -> {}
            }
        }
    }
}
