package app.map.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetMarketingActivitiesListResponse
import java.util.ArrayList

/**
 * 营销活动列表页面视图接口
 */
interface MarketingView : StatusView {

    /**
     * 显示返回的营销活动列表
     */
    fun showMarketingActivities(list: ArrayList<GetMarketingActivitiesListResponse>)

    /**
     * 显示空营销列表
     */
    fun showMarketingEmpty()

    /**
     * 隐藏营销活动弹窗
     */
    fun hideMarketingDialog()

}
