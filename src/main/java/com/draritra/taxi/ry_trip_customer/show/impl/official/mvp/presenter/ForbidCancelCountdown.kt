/*
 * Silent timer: it shows nothing while ticking and only reloads the order detail once the given
 * time has passed.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import android.os.CountDownTimer

class ForbidCancelCountdown(
    private val presenter: OfficialVehiclesOrderDetailPresenter,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        presenter.fetchOrderDetailAction()
    }

    override fun onTick(millisUntilFinished: Long) {}
}
