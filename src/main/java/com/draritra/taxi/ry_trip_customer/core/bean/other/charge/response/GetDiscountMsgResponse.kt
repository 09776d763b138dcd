package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
    查询用户充电最大优惠
 */
class GetDiscountMsgResponse(
    /**
     * 需要显示的文字内容
     */
    var ShowMsg: String = "",
    /**
     * 最大优惠折扣（单位：元）
     */
    @SerializedName("Discount")
    var discount: String = "",
    /**
     * 优惠百分比
     */
    @SerializedName("PerscentPart")
    var perscentPart: Int = 0,
    /**
     * 最大优惠金额（单位：元）
     */
    var SaveAmount: String = "",
    /**
     * 是否预警：1 为达到预警
     */
    @SerializedName("IsAlert")
    var isAlert: Int = 0,
) : BaseEntity()
