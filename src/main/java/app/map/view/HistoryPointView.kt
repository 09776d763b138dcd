/*
 * Status view contract for saved and recent address lists, each passed as a list of positions.
 */
package app.map.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import java.util.ArrayList

/**
 * 常用地址页面监听
 */
interface HistoryPointView : StatusView {

    /**
     * 显示点位名称
     */
    fun showPointName(pointName: String)

    /**
     * 显示空点位
     */
    fun showPointEmpty()

    /**
     * Shows the saved address list.
     */
    fun showHistoryPoints(points: ArrayList<PositionInfo>)

    /**
     * Shows the recent address list.
     */
    fun showRecentPoints(points: ArrayList<PositionInfo>)
}
