package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import app.common.ui.LocationManager

/**
 * Description: 根据二维码查询充电枪<BR>
 */
class CheckQrCodeRequest(
    var qrCodeContent: String = "",
    var stationId: String? = "",
    var stationLat:Double=0.0,
    var stationLng:Double=0.0
): BaseJsonRequest(){
    /**
     * Runs once at construction, so the location is read when the request is built, not later;
     * coordinates passed in are discarded.
     */
    init {
        // the station coordinates are always replaced by the current location
        LocationManager.INSTANCE.locationInfo.let {
            stationLat = it.latitude
            stationLng = it.longitude
        }
    }
}
