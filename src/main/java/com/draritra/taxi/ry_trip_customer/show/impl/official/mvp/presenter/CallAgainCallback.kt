/*
 * Handles the reply to a repeat ride request for the order detail presenter: on a success code it
 * shows a one-button notice dialog and then reloads the order through the presenter.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import app.net.callback.ResponseCallback
import app.ui.dialog.CommonDialog

/**
 * 再次叫车 API 回调
 */
internal class CallAgainCallback(
    private val presenter: OfficialVehiclesOrderDetailPresenter
) : ResponseCallback<BaseJsonResponse<String>>() {

    override fun onResponse(data: BaseJsonResponse<String>) {
        // Any code other than 1 does nothing, so neither the notice nor the reload happens.
        if (data.code == 1) {
            val dialogUtils = CommonDialog(presenter.activityContext)
            dialogUtils.showContent(
                "", "已为您再次叫车，附近车辆较少，请等待", null, "我知道了",
                false,
                object : CommonDialog.CommonDialogListener {
                    override fun onConfirm() = dialogUtils.dismiss()
                    override fun onCancel() {}
                }
            )
            presenter.fetchOrderDetailAction()
        }
    }
}
