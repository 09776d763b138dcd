/*
 * Display contract for bill statistics: a bill list, two kinds of statistics response, a switch
 * for the filter, and message or error text, all on top of StatusView.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeBillStatOnRyResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeBillStatResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.SelectBillListResponse

interface BillStatView : StatusView {
    /**
     * serList may be null, so implementations must cope with a missing list.
     */
    fun showBillList(serList:ArrayList<SelectBillListResponse>?)
    fun showMessage2(msg:String)
    fun setFilterEnabled(ena:Boolean)
    fun showStat(serList:GetChargeBillStatResponse)
    fun showStatOnRy(serList:GetChargeBillStatOnRyResponse)
    fun showError(msg:String)
}
