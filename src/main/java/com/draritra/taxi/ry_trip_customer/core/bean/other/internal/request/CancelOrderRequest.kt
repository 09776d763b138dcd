/*
 * Builds a cancellation request that holds the order type, order number and remark under
 * capitalised JSON names.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * orderNo and remark are nullable but start as empty strings.
 */
class CancelOrderRequest : BaseJsonRequest() {
    /**
     * 订单类型
     */
    @SerializedName("OrderType")
    var orderType: Int = 0

    /**
     * 订单编号
     */
    @SerializedName("OrderNo")
    var orderNo: String? = ""

    /**
     * 备注
     */
    @SerializedName("Remark")
    var remark: String? = ""
}
