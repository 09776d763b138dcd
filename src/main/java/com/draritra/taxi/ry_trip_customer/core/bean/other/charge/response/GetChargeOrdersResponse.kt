/*
 * Holds one charging order record that Gson fills from JSON through the SerializedName keys, with
 * constructor defaults for absent values, such as incrementType 2 for no supplementary order. The
 * plate number is kept in a separate private field and read only through a getter that never
 * returns null or empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/* 充电订单 */
class GetChargeOrdersResponse(
    /**
     * 交易状态
     */
    @SerializedName("OrderStatus")
    var orderStatus: Int = 0,
    /**
     * 充电单号
     */
    @SerializedName("SysOrderNo")
    var sysOrderNo: String = "",
    /**
     * 创建时间
     */
    @SerializedName("CreateTime")
    var createTime: String = "",

    /**
     * 客户类型
     */
    @SerializedName("CustomerType")
    var customerType: String = "",
    /**
     * 交易状态
     */
    @SerializedName("OrderStatusStr")
    var orderStatusStr: String = "",
    /**
     * 支付状态
     */
    @SerializedName("PayStatusStr")
    var payStatusStr: String = "",
    /**
     * 充电补单类型，默认为2
     * 0 平台补单，1 商家补单，2 无补单
     */
    @SerializedName("IncrementType")
    var incrementType: Int = 2,
    /**
     * 是否为白名单的订单
     * 0：不是白名单订单，1 ：是白名单订单
     */
    @SerializedName("IsOrderByWhiteList")
    var isOrderByWhiteList: Int = 0,
    /**
     * 支付状态
     */
    @SerializedName("PayStatus")
    var payStatus: Int = 0,
    /**
     * 评价状态
     */
    @SerializedName("EvaluateFlag")
    var evaluateFlag: Int = 0,
    /**
     * 评分（0=未评分，5=5分，4=4分，3=3分，2=2分，1=1分）
     */
    @SerializedName("Scoring")
    var scoring: Int = 0,
    /**
     * 十级评价
     */
    @SerializedName("ValOfComplaint")
    var valOfComplaint: String? = "",
    /**
     * 投诉内容
     */
    @SerializedName("ContentOfComplaint")
    var contentOfComplaint: String? = "",
    /**
     * 站点名称
     */
    @SerializedName("StationName")
    var stationName: String = "",
) :
    BaseEntity() {

    /**
     * 车牌号码
     */
    private var PlateNo: String? = ""

    /**
     * Stores the value unchecked, so null and empty are both allowed here; getPlateNo deals with
     * them when the value is read.
     */
    fun setPlateNo(content: String?) {
        PlateNo = content
    }

    /**
     * Gives display text: a null or empty plate yields the dash placeholder, and any other stored
     * plate string is returned unchanged.
     */
    fun getPlateNo(): String {
        if (PlateNo.isNullOrEmpty()) {
            return "——"
        }
        // The non-null assertion relies on the early return above having already handled null.
        return PlateNo!!
    }
}
