/*
 * Request body with the pile-side order number and plate number, which Gson writes under the keys
 * OrderNo and PlateNo.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class StartChargeOrderRequest(
    /**
     * 桩端订单号
     */
    @SerializedName("OrderNo")
    var orderNo: String = "",
    /**
     * 车牌号
     */
    @SerializedName("PlateNo")
    var plateNo: String = "",
) :
    BaseJsonRequest()
