/*
 * The page contract for vehicle statistics: it sets a loading indicator, shows summary data, the
 * vehicle list and the car-usage entries.
 */
package app.ui.internal.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfVehResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfVehResponse

interface VehicleStatisticsView: PageView {
    fun setLoading(isVisible: Boolean)
    fun showStatistics(response: GetStatisticsDataOfVehResponse)
    fun showVehicleList(response: ArrayList<GetListOfVehResponse>)
    fun showCarUsage(list: ArrayList<GetStatisticsDataOfVehResponse.CarUsageInfo>)
}
