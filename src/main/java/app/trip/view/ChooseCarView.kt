/*
 * Self-drive car selection screen calls, which show a loading state, taxi types and a car list.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.SelfDriveChooseCarResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.TaxiTypes
import app.mvp.contract.StatusView
import java.util.ArrayList

interface ChooseCarView : StatusView {
    fun showCarLoading()
    fun showCarList(carList: ArrayList<SelfDriveChooseCarResponse.CarList>)
    fun showTaxiTypes(taxiTypes: ArrayList<TaxiTypes>)
    /**
     * Unlike the other methods, this one hands the view a complete order request rather than data
     * to display.
     */
    fun submitOrder(request: CreateSelfDriveOrderInMemoryRequest)
}
