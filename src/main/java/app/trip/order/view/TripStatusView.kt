package app.trip.order.view

import app.mvp.contract.ContentView

/**
 * 行程状态视图。
 */
interface TripStatusView : ContentView {

    /**
     * 显示空视图。
     */
    fun showEmptyState()

    /**
     * 显示加载视图。
     */
    fun showLoadingState()

    /**
     * 显示错误视图。
     */
    fun showErrorState()

    /**
     * 显示重试视图。
     */
    fun showRetryState()

    /**
     * 显示完成状态。
     */
    fun showCompletedState()

    /**
     * 显示状态横幅。
     */
    fun showStatusBanner()

    /**
     * 设置状态码。
     */
    fun setStatusCode(code: Int)
}
