/*
 * Reacts to a submitted order reply by toasting the server message, reporting the presenter's
 * order to Analytics and reloading the order, whatever the reply code.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import app.net.callback.ResponseCallback
import app.link.Analytics

/**
 * 出租车订单 API 回调：提示消息、上报订单信息并刷新订单
 */
internal class RentalOrderSubmitCallback(
    private val presenter: OfficialVehiclesOrderDetailPresenter
) : ResponseCallback<BaseJsonResponse<*>>() {

    override fun onResponse(data: BaseJsonResponse<*>) {
        ToastUtils.toast(data.getMessage())
        // A useType of 1 and a runType of 0 each pick the first label of their pair; any other
        // value, or a null order detail, picks the second label.
        Analytics.getInstance().trackOrder(
            presenter.orderDetail?.thirdOrderId,
            "出租车",
            if (presenter.orderDetail?.useType == 1) "对公" else "个人",
            if (presenter.orderDetail?.runType == 0) "预约" else "实时",
            "00",
            "",
            "",
            presenter.orderDetail?.useTime,
            presenter.orderDetail?.driverName,
            ""
        )
        presenter.fetchOrderDetailAction()
    }
}
