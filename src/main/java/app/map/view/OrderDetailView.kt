package app.map.view

import android.graphics.Bitmap
import app.mvp.contract.ContentView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest

/**
 * 订单详情界面视图接口
 */
interface OrderDetailView : ContentView {

    /**
     * 显示司机信息
     */
    fun showDriverInfo()

    /**
     * 显示二维码
     */
    fun showQrCode(bitmap: Bitmap?)

    /**
     * 显示路线加载中
     */
    fun showRouteLoading()

    /**
     * 设置评分
     */
    fun setRatingScore(score: Float)

    /**
     * 显示已到达提示
     */
    fun showArrivalNotice()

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
     * 关闭对话框
     */
    fun dismissDialog()

    /**
     * 显示取消对话框
     */
    fun showCancelDialog()

    /**
     * 显示呼叫司机对话框
     */
    fun showCallDriverDialog()

    /**
     * 隐藏进度条
     */
    fun hideProgress()

    /**
     * 显示加载视图
     */
    fun showLoadingView()

    /**
     * 显示重试视图
     */
    fun showRetryView()

    /**
     * 显示完成视图
     */
    fun showCompleteView()

    /**
     * 显示网络错误
     */
    fun showNetworkError()

    /**
     * 显示提示
     */
    fun showToast()

    /**
     * 显示支付页面
     */
    fun showPaymentPage()

    /**
     * 显示等待提示
     */
    fun showWaitingTip()

    /**
     * 显示空状态
     */
    fun showEmptyState()

    /**
     * 显示订单已完成
     */
    fun showOrderFinished()

    /**
     * 显示上车提示
     */
    fun showPickupTip()

    /**
     * 显示订单状态
     */
    fun showOrderStatus(code: Int, title: String, content: String)

}
