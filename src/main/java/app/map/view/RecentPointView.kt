package app.map.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import java.util.ArrayList

/**
 * 最近点位页面视图接口
 */
interface RecentPointView : StatusView {

    /**
     * 显示最近地址列表
     */
    fun showRecentAddresses(recentAddresses: ArrayList<PositionInfo>)

    /**
     * 显示最近点位列表
     */
    fun showRecentList(recentList: ArrayList<PositionInfo>)

    /**
     * 显示最近点位名称
     */
    fun showRecentName(pointName: String)

    /**
     * 显示空列表
     */
    fun showRecentEmpty()
}
