/*
 * Stores the fetched evaluation message list on the presenter, then shows either the order
 * evaluation or the evaluation list, chosen by the evaluate flag given at construction.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import app.net.callback.ResponseCallback
import app.trip.order.view.RideSummaryView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import java.util.ArrayList

class EvaluateMsgCallback(
    private val presenter: OfficialVehiclesOrderDetailPresenter,
    private val evaluate: Boolean,
    private val score: Float,
    private val flag: Boolean
) : ResponseCallback<BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>>() {

    override fun onSuccess(data: BaseJsonResponse<ArrayList<GetEvaluateMsgListResponse>>) {
        // A null result skips both the store and the display, so the presenter keeps its earlier
        // list.
        data.result?.let {
            presenter.evaluateMsgList = it
            // This branch needs presenter.evaluate already set; the non-null assertion throws
            // otherwise.
            if (evaluate) {
                (presenter.view2 as RideSummaryView).showOrderEvaluation(presenter.evaluate!!, presenter.evaluateMsgList)
            } else {
                (presenter.view2 as RideSummaryView).showEvaluateList(presenter.evaluateMsgList, score, flag)
            }
        }
    }
}
