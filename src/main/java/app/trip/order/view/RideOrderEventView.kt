package app.trip.order.view

import app.mvp.contract.PermissionView

/**
 * 订单事件更新视图。
 */
interface RideOrderEventView : PermissionView {

    /**
     * 更新订单状态。
     */
    fun notifyStateChange(state: Int)

    /**
     * 展示司机到达状态。
     */
    fun showArrivalNotice(status: Int)

    /**
     * 展示等待时间。
     */
    fun showWaitUpdate(seconds: Int)

    /**
     * 展示行程进度。
     */
    fun showProgressUpdate(rate: Int)

    /**
     * 展示预估费用。
     */
    fun showFareUpdate(fare: Int)

    /**
     * 展示无司机提示。
     */
    fun showNoDriverTip()

    /**
     * 展示订单超时提示。
     */
    fun showTimeoutUpdate(timeout: Int)

    /**
     * 展示接驾进度。
     */
    fun showPickupUpdate(rate: Int)

    /**
     * 展示评分提示。
     */
    fun showRatingUpdate(stars: Int)

    /**
     * 展示司机信息。
     */
    fun showDriverUpdate(name: String, mobile: String, plate: String)

    /**
     * 展示预计到达分钟数。
     */
    fun showEtaUpdate(etaMin: Int)

    /**
     * 展示取消订单弹窗。
     */
    fun showCancelNotice()
}
