package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.RoadWay

/**
 *修改订单的请求参数
 * @property orderNo String? 订单号
 * @property userName String? 修改人
 * @property fileIds ArrayList<String> 文件id列表
 * @property remark String 备注
 * @property roadWays ArrayList<RoadWay> 行程列表
 */
class ModifyOrderRemarkRequest : BaseJsonRequest() {
    @SerializedName("OrderNo")
    var orderNo: String? = ""

    @SerializedName("UserName")
    var userName: String? = ""

    /**
     * Both lists start empty rather than null, so a request with no files or road ways still
     * carries empty lists.
     */
    @SerializedName("FileIDs")
    var fileIds: ArrayList<String> = ArrayList()

    @SerializedName("Remark")
    var remark: String = ""

    @SerializedName("RoadWays")
    var roadWays: ArrayList<RoadWay> = ArrayList()
}
