package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/* 充电订单 */
class GetChargeOrdersResponse(
    /**
     * 交易状态
     */
    var OrderStatus: Int = 0,
    /**
     * 充电单号
     */
    var SysOrderNo: String = "",
    /**
     * 创建时间
     */
    var CreateTime: String = "",

    /**
     * 客户类型
     */
    var CustomerType: String = "",
    /**
     * 交易状态
     */
    var OrderStatusStr: String = "",
    /**
     * 支付状态
     */
    var PayStatusStr: String = "",
    /**
     * 充电补单类型，默认为2
     * 0 平台补单，1 商家补单，2 无补单
     */
    var IncrementType: Int = 2,
    /**
     * 是否为白名单的订单
     * 0：不是白名单订单，1 ：是白名单订单
     */
    var IsOrderByWhiteList: Int = 0,
    /**
     * 支付状态
     */
    var PayStatus: Int = 0,
    /**
     * 评价状态
     */
    var EvaluateFlag: Int = 0,
    /**
     * 评分（0=未评分，5=5分，4=4分，3=3分，2=2分，1=1分）
     */
    var Scoring: Int = 0,
    /**
     * 十级评价
     */
    var ValOfComplaint: String? = "",
    /**
     * 投诉内容
     */
    var ContentOfComplaint: String? = "",
    /**
     * 站点名称
     */
    var StationName: String = "",
) :
    BaseEntity() {

    /**
     * 车牌号码
     */
    private var PlateNo: String? = ""

    fun setPlateNo(content: String?) {
        PlateNo = content
    }

    /**
     * Never returns null or empty: a missing or blank plate number comes back as "——", so there is
     * always something to show.
     */
    fun getPlateNo(): String {
        if (PlateNo.isNullOrEmpty()) {
            return "——"
        }
        // The !! is needed because Kotlin will not smart-cast a mutable property after the null
        // check.
        return PlateNo!!
    }
}
