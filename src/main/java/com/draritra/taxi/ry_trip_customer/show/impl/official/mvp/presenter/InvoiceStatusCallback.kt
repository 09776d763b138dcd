/*
 * Routes the returned invoice link by the presenter's current order invoice status: status 1 opens
 * it in an in-app web page with a title, status 2 is handled below, and a null order or any other
 * status does nothing.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import app.net.callback.ResponseCallback
import app.link.DisplayUtils
import app.web.launcher.WebPagePresenter

/**
 * 发票状态 API 回调
 */
internal class InvoiceStatusCallback(
    private val presenter: OfficialVehiclesOrderDetailPresenter
) : ResponseCallback<BaseJsonResponse<String>>() {

    override fun onResponse(data: BaseJsonResponse<String>) {
        when (presenter.orderDetail?.invoiceStatus) {
            1 -> {
                // The flag is set before the web page is launched, so the refresh is already
                // marked as pending by the time the page opens.
                presenter.pendingRefresh = true
                presenter.activityContext.startActivity(
                    WebPagePresenter.createWebIntentWithTitle(presenter.activityContext, "开具发票", data.result)
                )
            }
            // Status 2 opens the returned link outside the app instead.
            2 -> DisplayUtils.openUrl(presenter.activityContext, data.result)
        }
    }
}
