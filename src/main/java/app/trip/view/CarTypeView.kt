/*
 * Calls for choosing a car type, with a loading state. The taxi type list and the car infos arrive
 * through separate calls.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.TaxiTypes
import app.mvp.contract.StatusView
import java.util.ArrayList

interface CarTypeView : StatusView {
    fun showCarTypeLoading()
    fun showCarTypeCars(carInfo: ArrayList<CarInfo>)
    fun showCarTypeList(carList: ArrayList<TaxiTypes>)
}
