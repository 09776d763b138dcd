package app.trip.order.view

import app.mvp.contract.ContentView
import app.pay.type.PayType
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest

/**
 * 订单评价视图。
 */
interface OrderEvaluateView : ContentView {

    /**
     * 显示评价表单。
     */
    fun showEvaluateForm()

    /**
     * 显示评价请求。
     */
    fun showEvaluateRequest(request: CreateOrderEvaluateRequest?)

    /**
     * 显示支付类型。
     */
    fun showEvaluationPayload(payType: PayType?)

    /**
     * 显示评价附加信息。
     */
    fun showEvaluateExtras(tag: String?, keyword: HashMap<String, String>?)

    /**
     * 清空评价表单。
     */
    fun clearEvaluateForm()

    /**
     * 显示标签选择器。
     */
    fun showTagSelector()

    /**
     * 显示评价通知。
     */
    fun showEvaluateNotice()

    /**
     * 显示评价提示文案。
     */
    fun showEvaluateHint()

    /**
     * 显示底部视图。
     */
    fun showEvaluateFooter()

    /**
     * 显示提交按钮。
     */
    fun showSubmitButton()

    /**
     * 显示评价标签。
     */
    fun showEvaluateTags()

    /**
     * 显示评分。
     */
    fun showEvaluateScore(count: Int)

    /**
     * 显示评价加载视图。
     */
    fun showEvaluateLoading()

    /**
     * 显示星级评分。
     */
    fun showStarRating(value: Float)

    /**
     * 显示评论输入框。
     */
    fun showCommentBox()

    /**
     * 显示评价错误。
     */
    fun showEvaluateError()

    /**
     * 显示评价成功。
     */
    fun showEvaluateSuccess()

    /**
     * 显示上传进度。
     */
    fun showUploadProgress()

    /**
     * 显示评价结果。
     */
    fun showEvaluateResult()

    /**
     * 隐藏评价加载视图。
     */
    fun hideEvaluateLoading()

    /**
     * 隐藏提交按钮。
     */
    fun hideSubmitButton()
}
