/*
 * Paged view contract adding empty-state toggling, showing official-vehicle apply responses, and
 * apply clicks with a source code.
 */
package app.official.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetOfficialVehiclesApplyListResponse
import app.mvp.contract.PageView
import java.util.ArrayList

interface OfficialVehicleView : PageView {
    fun showEmpty()

    fun hideEmpty()

    fun showApplyList(data: ArrayList<GetOfficialVehiclesApplyListResponse>)

    fun onApplyClick(applySource: Int)
}
