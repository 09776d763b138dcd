/*
 * After a complaint is accepted, confirms it with a toast, switches the presenter's view to show
 * the summary footer, and schedules an order reload on the main thread.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import android.os.Handler
import android.os.Looper
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import app.net.callback.ResponseCallback
import app.trip.order.view.RideSummaryView

/**
 * Complaint submission API callback.
 */
internal class ComplaintSubmitCallback(
    private val presenter: OfficialVehiclesOrderDetailPresenter
) : ResponseCallback<BaseJsonResponse<String>>() {

    override fun onResponse(response: BaseJsonResponse<String>?) {
        if (response != null && response.code == 1) {
            ToastUtils.toast("申诉已提交")
            (presenter.view2 as RideSummaryView).showSummaryFooter()
            val handler = Handler(Looper.getMainLooper())
            // The reload is posted to the main looper 1500 ms later rather than run at once, and
            // the posted lambda holds the presenter until it fires.
            handler.postDelayed({ fetchOrderDetailAfterDelay(presenter) }, 1500L)
        }
    }

    companion object {
        @JvmStatic
        private fun fetchOrderDetailAfterDelay(presenter: OfficialVehiclesOrderDetailPresenter) {
            presenter.fetchOrderDetailAction()
        }
    }
}
