/*
 * The page contract for driver statistics: it sets a loading indicator, takes the per-driver rows
 * and shows the total count.
 */
package app.ui.internal.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfDriverResponse

interface DriverStatisticsView : PageView {
    fun setLoading(isVisible: Boolean)
    fun showDriverStatistics(dataList: ArrayList<GetStatisticsDataOfDriverResponse>)
    fun setTotal(total: Int)
}
