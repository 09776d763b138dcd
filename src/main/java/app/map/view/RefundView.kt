/*
 * Content view contract with one no-argument refund notice callback.
 */
package app.map.view

import app.mvp.contract.ContentView

/**
 * 申请退款页面监听
 */
interface RefundView : ContentView {
    fun showRefundNotice()
}
