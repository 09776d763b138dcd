/*
 * The page contract for order statistics: it shows the summary response, the total count and the
 * car-usage entries taken from that response type.
 */
package app.ui.internal.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfOrderResponse

interface OrderStatisticsView: PageView {
    fun showOrderStatistics(response: GetStatisticsDataOfOrderResponse)
    fun setTotal(total: Int)
    fun showCarUsage(list: ArrayList<GetStatisticsDataOfOrderResponse.CarUsageInfo>)
}
