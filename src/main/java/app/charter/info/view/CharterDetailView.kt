/*
 * Declares a status view for charter details. Taxi types and taxi type models arrive as nullable
 * lists, and the details arrive as a DetailsByIdResponse. A create request goes out through
 * submitCreateRequest, which takes no null.
 */
package app.charter.info.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiType
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.DetailsByIdResponse

interface CharterDetailView : StatusView {

    fun showTaxiTypeModels(taxiTypes: ArrayList<TaxiTypeModel>?)
    fun showDetails(detailsByIdResponse: DetailsByIdResponse)
    fun showTaxiTypes(types: ArrayList<TaxiType>?)
    fun setLoading(loading: Boolean)
    fun submitCreateRequest(createRequest: CharterUserCreateRequest)
    fun hideProgress()
}
