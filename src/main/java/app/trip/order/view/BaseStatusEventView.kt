package app.trip.order.view

import app.mvp.contract.ContentView

/**
 * 基础状态事件视图。
 */
interface BaseStatusEventView : ContentView {

    /**
     * 刷新状态。
     */
    fun refreshStatus()

    /**
     * 清空状态。
     */
    fun clearStatus()

    /**
     * 重置状态。
     */
    fun resetStatus()

    /**
     * 展示状态消息。
     */
    fun showStatusMessage(type: Int, title: String, message: String?)

    /**
     * 展示等待面板。
     */
    fun showWaitingPanel()

    /**
     * 隐藏等待面板。
     */
    fun hideWaitingPanel()
}
