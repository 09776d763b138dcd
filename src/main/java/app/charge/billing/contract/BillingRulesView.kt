/*
 * Page view contract that shows billing rules and a station's details.
 */
package app.charge.billing.contract

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.BillingRules
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsDetailResponse

interface BillingRulesView : PageView {
    fun showBillingRules(parkingList:ArrayList<BillingRules>)
    /**
     * showStationDetail and showStationInfo both take a QueryStationsDetailResponse, so the
     * interface alone does not tell their roles apart.
     */
    fun showStationDetail(stationDetail: QueryStationsDetailResponse)
    fun showStationInfo(stationDetail:QueryStationsDetailResponse)
}
