/*
 * On a successful reply, stops the presenter's refresh timer if one is set and then reloads the
 * order detail; a null reply or any code other than 1 is ignored.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import app.net.callback.ResponseCallback

/**
 * 成功后取消计时并刷新订单的 API 回调
 */
internal class CancelTimerCallback(
    private val presenter: OfficialVehiclesOrderDetailPresenter
) : ResponseCallback<BaseJsonResponse<String>>() {

    override fun onResponse(response: BaseJsonResponse<String>?) {
        if (response != null && response.code == 1) {
            presenter.refreshTimer?.cancel()
            presenter.fetchOrderDetailAction()
        }
    }
}
