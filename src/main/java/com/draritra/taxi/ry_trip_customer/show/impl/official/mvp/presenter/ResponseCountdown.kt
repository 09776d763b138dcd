/*
 * Counts down once a second, redrawing the order header with the remaining time as a minutes
 * clock. On finish it clears the header time and reloads the order detail. The header always uses
 * the detail captured at construction, not any later one stored on the presenter.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import android.os.CountDownTimer
import app.link.DateUtils
import app.trip.order.view.RideSummaryView
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse

class ResponseCountdown(
    private val presenter: OfficialVehiclesOrderDetailPresenter,
    private val detail: GetInstantOrderDetailResponse,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        (presenter.view2 as RideSummaryView).showOrderHeader(detail, "", 0)
        presenter.fetchOrderDetailAction()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left, rounded down: 65400 ms gives 65.
        val offset = millisUntilFinished.toInt() / 1000
        val time = DateUtils.formatMinutesClock(offset)
        (presenter.view2 as RideSummaryView).showOrderHeader(detail, time, offset)
    }
}
