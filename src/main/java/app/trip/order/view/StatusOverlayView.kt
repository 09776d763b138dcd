package app.trip.order.view

import app.mvp.contract.ContentView

/**
 * 状态叠加视图。
 */
interface StatusOverlayView : ContentView {

    /**
     * 显示悬浮层。
     */
    fun showOverlay()

    /**
     * 隐藏悬浮层。
     */
    fun hideOverlay()

    /**
     * 刷新悬浮层。
     */
    fun refreshOverlay()

    /**
     * 清空悬浮层。
     */
    fun clearOverlay()

    /**
     * 重置悬浮层。
     */
    fun resetOverlay()

    /**
     * 展示提醒。
     */
    fun showAlert()

    /**
     * 展示保活提示。
     */
    fun showKeepAlive()

    /**
     * 展示待处理状态。
     */
    fun showPendingState()

    /**
     * 展示悬浮消息。
     */
    fun showOverlayMessage(type: Int, title: String, message: String?)
}
