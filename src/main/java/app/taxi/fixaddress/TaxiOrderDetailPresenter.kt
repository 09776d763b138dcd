package app.taxi.fixaddress

import android.os.CountDownTimer
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DecodeOpenInvoiceDataResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelReasonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import app.mvp.presenter.LoadingPresenter
import app.ui.dialog.CommonDialog
import app.taxi.contract.TaxiOrderDetailView
import app.link.Analytics
import app.link.DateUtils
import java.net.URLDecoder

class TaxiOrderDetailPresenter : LoadingPresenter<TaxiOrderDetailView>() {
    companion object {
        const val MSG_REFRESH_ORDER = 0x01
        const val MSG_REFRESH_CANCEL_COUNT_DOWN = 0x02
        const val MSG_REFRESH_ORDER_CHAT_MSGS = 0x03
        const val MSG_REFRESH_AFTER_CANCEL = 0x04
    }

    /**
     * Only closing dismisses the dialog; cancelling leaves it open.
     */
    class DialogDismissCallback(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {
        override fun onCancel() {
        }

        override fun onClose() {
            dialog.dismiss()
        }
    }

    /** 订单状态回调 */
    inner class OrderStatusCallback: RequestCallback<BaseJsonResponse<TaxiOrderInfoResponse>>() {
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
            // On error, the cancel-countdown refresh is retried after 5 s. Removing the pending
            // message first keeps at most one queued.
            handler.sendEmptyMessageDelayed(MSG_REFRESH_CANCEL_COUNT_DOWN, 5000)
        }

        override fun onSuccess(data: BaseJsonResponse<TaxiOrderInfoResponse>) {
            // orderInfo is assigned before the null check, so a response without a result clears
            // the cached order and nothing else is updated.
            orderInfo = data.result
            val orderInfoResponse = data.result?: return
            handler.removeMessages(MSG_REFRESH_ORDER_CHAT_MSGS)
            handler.sendEmptyMessage(MSG_REFRESH_ORDER_CHAT_MSGS)
            view.showOrderStatusInfo(orderInfoResponse)
            if (orderInfoResponse.orderStatus in 2..7) {
                showNewChat()
            }
            if (orderInfoResponse.orderStatus == -4) {
                if (orderInfoResponse.orderStatus == -4) {
                    showPickupTip()
                }
                // The cancel countdown runs until underTime plus subscribeCancelMinute, measured
                // from the server's currentTime. For example, underTime 10:00, 5 minutes and
                // currentTime 10:02 give 180 s, so the timer gets 180000 ms.
                val cancelMinSecond = DateUtils.addMinutes(orderInfoResponse.underTime, orderInfoResponse.costResponse.subscribeCancelMinute)
                countDownTimer = CancelCountdownTimer(DateUtils.secondsBetween(orderInfoResponse.currentTime, cancelMinSecond) * 1000)
                countDownTimer?.start()
            }
            // Evaluation tags are requested only while none are loaded and the status is at least
            // -4.
            if (orderInfoResponse.orderStatus >= -4 && getEvaluateTags().isEmpty()) {
                callLoadEvaluateTags()
            }
            // Statuses 8 and 11 close an open more-menu dialog.
            if (orderInfoResponse.orderStatus == 8 || orderInfoResponse.orderStatus == 11) {
                if (moreDialog != null && moreDialog!!.isShowing())
                    moreDialog!!.dismiss()
            }
            // From status 5 on, the cancel entry is removed from the menu. Entries are matched by
            // their displayed name, and the last match wins.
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
            // The change-destination entry exists only for status 5..6 when schedulingId is not
            // 100. The index check stops it from being added twice across refreshes, and any other
            // status removes it.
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
            // The same rule applies to the change-pickup entry, but for status 2..3.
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
            // The cancel-countdown message is kept for -4 and 0..10 except 8, and the after-cancel
            // message only for 2..4. Every other status removes both.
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

            // Both locations are reset on every response, so an address dropped by the server does
            // not keep its old coordinates. Only a positive latitude counts as a set address.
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

            // Any pending order refresh is dropped here. Only statuses 3–6 queue it again below,
            // so other statuses stop the order polling.
            handler.removeMessages(MSG_REFRESH_ORDER)
            when (orderInfoResponse.orderStatus) {
                3, 4 -> {
                    view.moveCameraToSpan(onAddressLocation, null)
                    view.moveCamera(onAddressLocation, 16f)
                    // preLocation is cleared so the next refresh starts without a previous
                    // position.
                    preLocation = null
                    handler.sendEmptyMessage(MSG_REFRESH_ORDER)
                }
                -4, 0, 1, 2 -> {
                    // A driving route is searched only when both ends are known. Otherwise the
                    // camera fits whichever point is set.
                    if (onAddressLocation != null && offAddressLocation != null) {
                        mRouteTask.searchDrive(orderInfoResponse.onAddrLat,orderInfoResponse.onAddrLng, orderInfoResponse.offAddrLat,orderInfoResponse.offAddrLng)
                    } else {
                        view.moveCameraToSpan(onAddressLocation, offAddressLocation)
                        view.moveCamera(onAddressLocation, 16f)
                    }
                }
                5, 6 -> {
                    if (offAddressLocation == null) {
                        view.moveCameraToSpan(null,null)
                    } else {
                        view.moveCameraToSpan(null, offAddressLocation)
                        view.moveCamera(offAddressLocation, 16f)
                    }
                    preLocation = null
                    handler.sendEmptyMessage(MSG_REFRESH_ORDER)
                }
                7, 9, 10,11 -> {
                    view.moveCameraToSpan(onAddressLocation,offAddressLocation)
                    view.moveCameraToBounds(onAddressLocation, offAddressLocation)
                    callLoadDeviceTrajectory()
                }
                8 -> {
                  view.moveCameraToSpan(onAddressLocation,offAddressLocation)
                    view.moveCameraToBounds(onAddressLocation, offAddressLocation)
                }
            }
        }
    }

    /** 取消规则回调 */
    inner class CancelRuleCallback(private val reasons: ArrayList<OrderCancelReasonResponse>) : RequestCallback<BaseJsonResponse<ArrayList<OrderCancelRuleResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<OrderCancelRuleResponse>>) {
            val dataList = data.result?: return
            // Only the first rule is shown. An empty list shows no dialog.
            if (dataList.size > 0) {
                callShowCancelDialog(dataList[0].name, dataList[0].content, reasons)
            }
        }
    }

    /** 取消原因回调 */
    inner class CancelReasonCallback: RequestCallback<BaseJsonResponse<ArrayList<OrderCancelReasonResponse>>>() {
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            // On error, the reasons are cleared so a stale list is not reused.
            cancelReasons = null
        }

        override fun onSuccess(info: BaseJsonResponse<ArrayList<OrderCancelReasonResponse>>?) {
            cancelReasons = info?.result
        }
    }

    inner class RentalOrderSubmitCallback: RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            ToastUtils.toast(data.message)
            // A useType of 1 is tracked as corporate, a runType of 0 as reserved, and anything
            // else as personal or real-time.
            Analytics.getInstance().trackOrder(orderInfo?.thirdOrderId,"出租车",if (orderInfo?.useType != null && orderInfo?.useType == 1) "对公" else "个人",if (orderInfo?.runType == 0) "预约" else "实时","00","","",orderInfo?.useTime,orderInfo?.driverName,"")
            callLoadOrderInfo()
        }
    }

    inner class InvoiceDecodeCallback : RequestCallback<BaseJsonResponse<DecodeOpenInvoiceDataResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<DecodeOpenInvoiceDataResponse>) {
            // Only code 1 is handled. The invoice plate is compared raw, then URL-decoded as
            // UTF-8. A mismatch both ways shows the dialog and skips the submit.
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
            callLoadOrderInfo()
        }
    }

    /** 评价结果回调 */
    inner class OrderEvaluateCallback : RequestCallback<BaseJsonResponse<GetOrderEvaluateResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<GetOrderEvaluateResponse>) {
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
                // This path requires orderEvaluate to be non-null, as set by OrderEvaluateCallback
                // before it requests the messages.
                view.showOrderEvaluate(orderEvaluate!!, evaluateMsgs)
            } else {
                view.showEvaluateList(evaluateMsgs, rating, flag)
            }
        }
    }

    /** 行程倒计时 */
    inner class CancelCountdownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        /**
         * When the timer ends, it triggers a cancel-countdown refresh at once.
         */
        override fun onFinish() {
            handler.removeMessages(MSG_REFRESH_CANCEL_COUNT_DOWN)
            handler.sendEmptyMessage(MSG_REFRESH_CANCEL_COUNT_DOWN)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Milliseconds are truncated to whole seconds, so 179500 ms shows as 179.
            view.showTitle(DateUtils.formatMinutesClock(millisUntilFinished.toInt() / 1000))
        }
    }

}
