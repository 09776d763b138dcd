/*
 * Handles the reply to a QR-code order push by either reloading the order through the presenter or
 * showing the reply's title and tip in a dialog.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.QrcodePassengerOrderPushResponse
import app.net.callback.ResponseCallback
import app.link.DialogUtils

/**
 * 二维码推单 API 回调
 */
internal class QrcodePushCallback(
    private val presenter: OfficialVehiclesOrderDetailPresenter
) : ResponseCallback<BaseJsonResponse<QrcodePassengerOrderPushResponse>>() {

    override fun onResponse(response: BaseJsonResponse<QrcodePassengerOrderPushResponse>?) {
        if (response != null) {
            // Reloads when the code is 1 and there is either no driver message or a plate number;
            // a driver message with an empty plate, or any other code, reaches the dialog.
            if (response.code == 1
                && (response.result?.driverMessage.isNullOrEmpty()
                        || !response.result?.plateNo.isNullOrEmpty())
            ) {
                presenter.fetchOrderDetailAction()
                return
            }
            DialogUtils.showDialog(
                response.result?.title,
                response.result?.tip,
                presenter.activityContext,
                "返回",
                null
            )
        }
    }
}
