/*
 * Ticks once a second, showing the remaining whole seconds as a badge such as "12s"; when it
 * finishes it asks the presenter to show the evaluation score with argument 2.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import android.os.CountDownTimer
import app.trip.order.view.RideSummaryView

class ConfirmCountdown(
    private val presenter: OfficialVehiclesOrderDetailPresenter,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        presenter.showEvaluateScore(2)
    }

    override fun onTick(millisUntilFinished: Long) {
        val offset = millisUntilFinished.toInt() / 1000
        val infix = "${offset}s"
        (presenter.view2 as RideSummaryView).showSummaryBadge(infix, offset)
    }
}
