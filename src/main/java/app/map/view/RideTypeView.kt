/*
 * Content view contract for the ride-type page. A caller drives it through no-argument state calls
 * such as loading, empty, retry, success, failure and error; through progress and index setters;
 * and through data calls that carry a menu item, timeout and event data, or the chosen red
 * envelope and coupon. The interface fixes no call order, so the implementing screen decides how
 * these states replace one another.
 */
package app.map.view

import app.mvp.contract.ContentView
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo

/**
 * 选择用车类型界面视图接口
 */
interface RideTypeView : ContentView {

    /**
     * 显示空状态
     */
    fun showEmptyState()

    /**
     * 显示重试按钮
     */
    fun showRetryButton()

    /**
     * 设置进度
     */
    fun setProgress(progress: Int)

    /**
     * 显示成功
     */
    fun showSuccess()

    /**
     * 显示用车类型
     */
    fun showRideTypes()

    /**
     * 显示完成页面
     */
    fun showFinishPage()

    /**
     * 显示失败
     */
    fun showFailure()

    /**
     * 隐藏加载中
     */
    fun hideLoading()

    /**
     * 显示乘客信息
     */
    fun showPassengerInfo()

    /**
     * 显示取消提示
     */
    fun showCancelTip()

    /**
     * 显示消息
     */
    fun showMessage(timeoutAt: Int, uuid: String, eventSn: String?)

    /**
     * 显示通知
     */
    fun showNotice(timeoutAt: Int, uuid: String, eventSn: String)

    /**
     * 显示价格明细
     */
    fun showPriceDetail()

    /**
     * 显示菜单项
     */
    fun showMenuItem(menuItem: MenuItemInfo)

    /**
     * 显示加载中
     */
    fun showLoading()

    /**
     * Shows the error page; no cause is passed in.
     */
    fun showErrorPage()

    /**
     * 设置用车类型索引
     */
    fun setRideTypeIndex(selected: Int)

    /**
     * 设置页面索引
     */
    fun setPageIndex(index: Int)

    /**
     * Either pick may be null, while the status text is always required.
     */
    fun showSelectedCredit(
        selectedCreditId: RedEnvelopeInfo?,
        selectedCouponId: CouponInfo?,
        creditStatus: String
    )

    /**
     * 隐藏取消提示
     */
    fun hideCancelTip()

    /**
     * Shows that nothing was found.
     */
    fun showNoResult()

    /**
     * Shows the dismiss tip, a bare trigger with no data.
     */
    fun showDismissTip()

}
