/*
 * Calls for a car list screen: a loading state, and the car infos once they are passed in.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

interface CarListView : StatusView {
    fun showCarInfoLoading()
    fun showCarInfos(carInfo: ArrayList<CarInfo>)
}
