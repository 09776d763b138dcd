package app.trip.order.view

import app.mvp.contract.StatusView

/**
 * 路线高亮视图。
 */
interface RouteHighlightView : StatusView {

    /**
     * 高亮路线。
     */
    fun highlightRoute()
}
