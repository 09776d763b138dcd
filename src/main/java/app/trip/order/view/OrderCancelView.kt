package app.trip.order.view

import app.mvp.contract.ContentView

/**
 * 订单取消视图。
 */
interface OrderCancelView : ContentView {

    /**
     * 显示取消原因。
     */
    fun showCancelReasons()
}
