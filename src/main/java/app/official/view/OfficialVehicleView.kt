package app.official.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetOfficialVehiclesApplyListResponse
import app.mvp.contract.PageView
import java.util.ArrayList

interface OfficialVehicleView : PageView {
    fun showEmpty()

    fun hideEmpty()

    /**
     * Both the list and its elements may be null, so implementations must check each.
     */
    fun showApplyList(data: ArrayList<GetOfficialVehiclesApplyListResponse?>?)

    fun onApplyClick(applySource: Int)
}
