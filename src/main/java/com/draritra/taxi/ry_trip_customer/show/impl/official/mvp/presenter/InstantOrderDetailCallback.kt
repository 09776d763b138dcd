/*
 * Turns each order-detail reply into presenter state and view updates. It stores the detail, shows
 * the fare and copies the audit list. Then, depending on orderStatus and related fields, it
 * restarts the countdowns held in routeTimer, orderTimer, locationTimer and refreshTimer, and
 * queues or removes handler messages 2, 4 and 1. It also rebuilds the start and end positions and
 * draws the map for the current status. A failed request posts message 2 again after five seconds.
 * Each timer field is cancelled before it is reassigned, so the timer it held stops ticking.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import app.net.callback.ResponseCallback
import app.link.DateUtils
import app.trip.order.view.RideSummaryView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.coach.client.lib_log.RyLog

class InstantOrderDetailCallback(private val presenter: OfficialVehiclesOrderDetailPresenter) : ResponseCallback<BaseJsonResponse<GetInstantOrderDetailResponse>>() {

    override fun onError(msg: ErrorMsg) {
        super.onError(msg)
        // Removing message 2 before posting it leaves at most one pending copy in the queue.
        presenter.handler.removeMessages(2)
        presenter.handler.sendEmptyMessageDelayed(2, 5000)
    }

    override fun onSuccess(data: BaseJsonResponse<GetInstantOrderDetailResponse>) {
        // A null result is stored as well, which clears the presenter's orderDetail and skips the
        // rest of the method.
        presenter.orderDetail = data.result
        presenter.orderDetail?.let {
            (presenter.view2 as RideSummaryView).showOrderFare(it)
            // The audit list is replaced, not merged; a null auditList leaves it empty.
            presenter.auditors.clear()
            if (null != it.auditList) {
                presenter.auditors.addAll(it.auditList)
            }
            // Only this exact combination starts the auto-cancel countdown: status -3,
            // paymentOrder 2, paymentStatus 0 and a non-zero useType.
            if (it.orderStatus == -3 && it.paymentOrder == 2 && it.paymentStatus == 0 && it.useType != 0) {
                // The result is used as seconds because it is multiplied by 1000 for the timer;
                // zero or less clears the summary line instead.
                val result = DateUtils.secondsUntilOffset(it.underTime, 15)
                if (result > 0) {
                    presenter.routeTimer?.cancel()
                    presenter.routeTimer = AutoCancelCountdown(presenter, result * 1000)
                    presenter.routeTimer?.start()
                } else (presenter.view2 as RideSummaryView).showSummaryLine("", 0)
            }
            // Statuses 0 and 1 always qualify here; -3 qualifies only with useType 0 and
            // auditMethod 2.
            if (it.orderStatus == 0 || it.orderStatus == 1 ||
                (it.orderStatus == -3 && it.useType == 0 && it.auditMethod == 2)) {
                var times: Long
                // The countdown is skipped only for status 1 with auditMethod 3 and a non-zero
                // cancelParty.
                if (!(it.orderStatus == 1 && it.auditMethod == 3 && it.cancelParty != 0) ||
                    (it.orderStatus == -3 && it.useType == 0 && it.auditMethod == 2)) {
                    // runType 0 uses a fixed offset of 1; any other runType uses
                    // estimateWaitTimeToMin from costResponse.
                    times = if (it.runType == 0) {
                        DateUtils.secondsUntilOffset(it.underTime, 1)
                    } else {
                        DateUtils.secondsUntilOffset(it.underTime, it.costResponse.estimateWaitTimeToMin)
                    }
                    // Example: 90 seconds left gives a 90000 ms ResponseCountdown; 0 or less only
                    // clears the header time.
                    if (times > 0) {
                        presenter.orderTimer?.cancel()
                        presenter.orderTimer = ResponseCountdown(presenter, it, times * 1000)
                        presenter.orderTimer?.start()
                    } else {
                        (presenter.view2 as RideSummaryView).showOrderHeader(it, "", 0)
                    }
                }
            }
            // For statuses 3 and 4, a silent timer reloads the detail later, and only while the
            // offset from orderTime by forbidCancelTime is still positive.
            if (it.orderStatus == 3 || it.orderStatus == 4) {
                val times = DateUtils.secondsUntilOffset(it.orderTime, it.costResponse.forbidCancelTime)
                if (times > 0) {
                    presenter.locationTimer?.cancel()
                    presenter.locationTimer = ForbidCancelCountdown(presenter, times * 1000)
                    presenter.locationTimer?.start()
                }
            }
            // A ConfirmCountdown runs only while confirmAmountStatus and appealStatus are both 0.
            // Any other confirmAmountStatus stops and drops the existing refreshTimer. Status 0
            // with no time left leaves the existing timer alone.
            if (it.orderStatus == 11 && it.auditMethod == 3) {
                val uploadTime = DateUtils.secondsUntilOffset(it.completeTime, 5)
                if (it.confirmAmountStatus == 0) {
                    if (uploadTime > 0 && it.appealStatus == 0) {
                        presenter.refreshTimer?.cancel()
                        presenter.refreshTimer = ConfirmCountdown(presenter, uploadTime * 1000)
                        presenter.refreshTimer?.start()
                    }
                } else if (null != presenter.refreshTimer) {
                    presenter.refreshTimer?.cancel()
                    presenter.refreshTimer = null
                }
            }
            // For statuses -4, -3 and 0 through 10, message 2 is posted again at once, except for
            // status 8, which only removes it. Message 4 is posted again only for statuses 2 to 4.
            // Any other status removes both messages.
            if (it.orderStatus in 0..10 || it.orderStatus == -4 ||
                it.orderStatus == -3) {
                if (it.orderStatus != 8) {
                    presenter.handler.removeMessages(2)
                    presenter.handler.sendEmptyMessage(2)
                } else {
                    presenter.handler.removeMessages(2)
                }
                if (it.orderStatus in 2..4) {
                    presenter.handler.removeMessages(4)
                    presenter.handler.sendEmptyMessage(4)
                } else {
                    presenter.handler.removeMessages(4)
                }
            } else {
                presenter.handler.removeMessages(2)
                presenter.handler.removeMessages(4)
            }
            // Positions are reset on every reply, so a missing coordinate leaves null rather than
            // an earlier point. A latitude of 0 or below counts as missing.
            presenter.startPosition = null
            presenter.endPosition = null
            if (it.onAddrLat > 0) {
                presenter.startPosition = PositionInfo()
                presenter.startPosition?.addressName = it.onAddress
                presenter.startPosition?.latitude = it.onAddrLat
                presenter.startPosition?.longitude = it.onAddrLng
            }
            if (it.offAddrLat > 0) {
                presenter.endPosition = PositionInfo()
                presenter.endPosition?.addressName = it.offAddress
                presenter.endPosition?.latitude = it.offAddrLat
                presenter.endPosition?.longitude = it.offAddrLng
            }
            // Message 1 is removed for every status and posted again only for statuses 2 to 6,
            // after driverPosition is cleared.
            presenter.handler.removeMessages(1)
            when (it.orderStatus) {
                2, 3, 4 -> {
                    (presenter.view2 as RideSummaryView).let { view ->
                        view.drawSummaryLine(presenter.startPosition, null)
                        view.moveSummaryCamera(presenter.startPosition, 16f)
                    }
                    presenter.driverPosition = null
                    presenter.handler.sendEmptyMessage(1)
                }
                // Without an end position both ends of the line are null and the camera does not
                // move.
                5, 6 -> {
                    (presenter.view2 as RideSummaryView).let { view ->
                        if (presenter.endPosition == null) {
                            view.drawSummaryLine(null, null)
                        } else {
                            view.drawSummaryLine(null, presenter.endPosition)
                            view.moveSummaryCamera(presenter.endPosition, 16f)
                        }
                    }
                    presenter.driverPosition = null
                    presenter.handler.sendEmptyMessage(1)
                }
                // Both ends are drawn and framed, then the trajectory is loaded.
                7, 9, 10 -> {
                    (presenter.view2 as RideSummaryView).let { view ->
                        view.drawSummaryLine(presenter.startPosition, presenter.endPosition)
                        view.zoomToSpan(presenter.startPosition, presenter.endPosition)
                    }
                    presenter.loadTrajectoryAction()
                }
                8 -> {
                    // The driving route is searched only when both ends exist, but the line and
                    // span are drawn either way.
                    if (presenter.startPosition != null && presenter.endPosition != null) {
                        presenter.mRouteTask.searchDrive(it.onAddrLat, it.onAddrLng, it.offAddrLat, it.offAddrLng)
                    }
                    (presenter.view2 as RideSummaryView).let { view ->
                        view.drawSummaryLine(presenter.startPosition, presenter.endPosition)
                        view.zoomToSpan(presenter.startPosition, presenter.endPosition)
                    }
                }
                11 -> {
                    // Without both ends nothing is drawn and only an error is logged.
                    if (presenter.startPosition != null && presenter.endPosition != null) {
                        (presenter.view2 as RideSummaryView).drawSummaryLine(presenter.startPosition, presenter.endPosition)
                        presenter.mRouteTask.searchDrive(it.onAddrLat, it.onAddrLng, it.offAddrLat, it.offAddrLng)
                    } else {
                        RyLog.e("其他状态")
                    }
                }
                -4, -3, 0, 1 -> {
                    // If either end is missing, the partial line is drawn and the camera centres
                    // on the start; with both ends, only the route search runs.
                    if (presenter.startPosition == null || presenter.endPosition == null) {
                        (presenter.view2 as RideSummaryView).let { view ->
                            view.drawSummaryLine(presenter.startPosition, presenter.endPosition)
                            view.moveSummaryCamera(presenter.startPosition, 16f)
                        }
                    } else {
                        presenter.mRouteTask.searchDrive(it.onAddrLat, it.onAddrLng, it.offAddrLat, it.offAddrLng)
                    }
                }
            }
        }
    }
}
