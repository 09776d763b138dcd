/*
 * Handles the reply to a recall-car request: on success it shows a one-button notice dialog that
 * only dismisses itself, then reloads the order detail through the presenter.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import app.net.callback.ResponseCallback
import app.ui.dialog.CommonDialog

/**
 * 重新叫车 API 回调
 */
internal class RecallCarCallback(
    private val presenter: OfficialVehiclesOrderDetailPresenter
) : ResponseCallback<BaseJsonResponse<String>>() {

    override fun onResponse(response: BaseJsonResponse<String>?) {
        // A null reply or a code other than 1 leaves the screen unchanged.
        if (response != null && response.code == 1) {
            val dialogUtils = CommonDialog(presenter.activityContext)
            dialogUtils.showContent(
                "", "已为您重新叫车，附近车辆较少，请等待", null, "我知道了",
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
