/*
 * Handles the reply to a cancel application. Only a non-null response with code 1 stops the
 * presenter's order timer and reloads the order detail; any other reply changes nothing.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import app.net.callback.ResponseCallback
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.CancelOfficialVehiclesApplyResponse

class CancelApplyCallback(private val presenter: OfficialVehiclesOrderDetailPresenter) : ResponseCallback<BaseJsonResponse<CancelOfficialVehiclesApplyResponse>>() {

    override fun onSuccess(response: BaseJsonResponse<CancelOfficialVehiclesApplyResponse>?) {
        if (response != null && response.code == 1) {
            // Cancelled before the reload, so the old countdown does not keep running next to
            // whatever timer the new detail starts.
            presenter.orderTimer?.cancel()
            presenter.fetchOrderDetailAction()
        }
    }
}
