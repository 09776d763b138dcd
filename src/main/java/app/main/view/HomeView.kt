/*
 * Contract for a home screen: it can ask for login, show or hide a loading dialog, display sliders
 * or a network error, and handle item taps by position.
 */
package app.main.view

import app.mvp.contract.BaseView
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetSildersResponse

interface HomeView : BaseView {

    //显示登录请求
    fun showLoginRequired()

    fun showLoadingDialog()

    fun hideLoadingDialog()

    // 显示轮播图
    fun showSliders(sliders: GetSildersResponse)

    fun showNetworkError()

    fun showCustomerService()

    fun onItemClick(position: Int)

    fun showPointsInfo()

}
