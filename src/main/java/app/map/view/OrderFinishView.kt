package app.map.view

import android.graphics.Bitmap
import app.mvp.contract.ContentView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest

/**
 * 订单完成界面视图接口
 */
interface OrderFinishView : ContentView {

    /**
     * 显示司机信息
     */
    fun showDriverInfo()

    /**
     * 显示二维码
     */
    fun showQrCode(bitmap: Bitmap?)

    /**
     * 设置评分
     */
    fun setRatingScore(score: Float)

    /**
     * 显示加载中
     */
    fun showRouteLoading()

    /**
     * 显示评价页面
     */
    fun showEvaluatePage()

    /**
     * 刷新订单状态
     */
    fun refreshOrderStatus()

    /**
     * 提交评价
     */
    fun submitEvaluate(request: CreateOrderEvaluateRequest)

    /**
     * 显示进度
     */
    fun showProgress(miles: Int, moneys: Int)

    /**
     * 显示上车提示
     */
    fun showPickupTip()

    /**
     * 显示完成视图
     */
    fun showCompleteView()

    /**
     * 显示网络错误
     */
    fun showNetworkError()

    /**
     * 显示空状态
     */
    fun showEmptyState()

    /**
     * 显示订单已完成
     */
    fun showOrderFinished()

    /**
     * 显示呼叫司机对话框
     */
    fun showCallDriverDialog()

    /**
     * 显示取消对话框
     */
    fun showCancelDialog()

    /**
     * 显示支付页面
     */
    fun showPaymentPage()

    /**
     * 显示等待提示
     */
    fun showWaitingTip()

    /**
     * 显示重试视图
     */
    fun showRetryView()

}
