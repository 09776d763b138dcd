/*
 * Status view that shows bill plate numbers, or an empty state through showEmpty2.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetBillPlateNoListResponse

interface PlateNoListView: StatusView {
    fun showPlateNoList(plateList: ArrayList<GetBillPlateNoListResponse>)
    fun showEmpty2()
}
