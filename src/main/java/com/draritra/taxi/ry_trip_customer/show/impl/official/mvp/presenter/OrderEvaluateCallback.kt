/*
 * Stores the fetched order evaluation on the presenter and, when one exists, asks the presenter
 * for the evaluation messages that match its overall rating.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import app.net.callback.ResponseCallback

/**
 * 订单评价 API 回调
 */
internal class OrderEvaluateCallback(
    private val presenter: OfficialVehiclesOrderDetailPresenter
) : ResponseCallback<BaseJsonResponse<GetOrderEvaluateResponse>>() {

    override fun onResponse(data: BaseJsonResponse<GetOrderEvaluateResponse>) {
        // The assignment also runs when the result is null, which clears any earlier evaluation.
        presenter.evaluate = data.result
        data.result?.let {
            presenter.requestEvaluateMsgsAction(it.overallEvaluation, false, true)
        }
    }
}
