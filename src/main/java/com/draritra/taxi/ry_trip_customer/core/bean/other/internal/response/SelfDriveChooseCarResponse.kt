/*
 * Holds the Gson-parsed list of self-drive rental cars from the "Data" field. Each entry pairs its
 * car info from "Conf_SelfDriveRental" with an isSelected flag that starts false.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class SelfDriveChooseCarResponse : BaseEntity() {

    @SerializedName("Data")
    var carList = arrayListOf<CarList>()

    class CarList : BaseEntity() {
        var isSelected = false

        @SerializedName("Conf_SelfDriveRental")
        var carInfo = CarInfo()
    }
}
