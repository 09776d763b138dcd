/*
 * Runs a one-second countdown that writes the remaining time into the summary line of the
 * presenter's view, then clears that line and reloads the order detail when time runs out.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import android.os.CountDownTimer
import app.link.DateUtils
import app.trip.order.view.RideSummaryView

class AutoCancelCountdown(
    private val presenter: OfficialVehiclesOrderDetailPresenter,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        (presenter.view2 as RideSummaryView).showSummaryLine("", 0)
        presenter.fetchOrderDetailAction()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left, rounded down: 65400 ms gives 65.
        val offset = millisUntilFinished.toInt() / 1000
        val time = DateUtils.formatMinutesClock(offset)
        (presenter.view2 as RideSummaryView).showSummaryLine(time, offset)
    }
}
