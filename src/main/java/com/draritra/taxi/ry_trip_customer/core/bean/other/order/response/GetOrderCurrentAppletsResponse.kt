/*
 * Response for the paged order query. Data holds the OrderListInfo rows and starts as an empty
 * list.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.order.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.order.response.info.OrderListInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetOrderCurrentAppletsResponse : BaseEntity() {

    @SerializedName("Data")
    var data: ArrayList<OrderListInfo> = ArrayList()

}
