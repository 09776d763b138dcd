package app.map.view

import app.mvp.contract.ContentView
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo

/**
 * 红包优惠券页面视图接口
 */
interface RedEnvelopeView : ContentView {

    /**
     * 显示红包列表
     */
    fun showRedEnvelopeList()

    /**
     * 隐藏红包列表
     */
    fun hideRedEnvelopeList()

    /**
     * 显示优惠券列表
     */
    fun showCouponList()

    /**
     * 显示已过期优惠券
     */
    fun showCouponExpired()

    /**
     * 显示加载动画
     */
    fun showLoadingIndicator()

    /**
     * 隐藏加载动画
     */
    fun hideLoadingIndicator()

    /**
     * 显示空列表
     */
    fun showEmptyList()

    /**
     * 显示提示对话框
     */
    fun showTipDialog()

    /**
     * 显示无网络连接
     */
    fun showNoNetwork()

    /**
     * 显示选中红包优惠券
     */
    fun showSelectedCredit(
        selectedCreditId: RedEnvelopeInfo?,
        selectedCouponId: CouponInfo?,
        creditStatus: String
    )

    /**
     * 显示倒计时
     */
    fun showCountdown(second: Int)

    /**
     * 显示订单通知
     */
    fun showOrderNotice(code: Int, title: String, content: String)

    /**
     * 刷新完成
     */
    fun showRefreshDone()

    /**
     * 刷新失败
     */
    fun showRefreshFailed()

}
