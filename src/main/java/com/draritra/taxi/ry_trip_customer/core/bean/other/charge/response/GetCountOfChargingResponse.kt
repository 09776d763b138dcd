package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.util.ArrayList

/*
    查询用户正在充电中的数量
 */
class GetCountOfChargingResponse(
    /**
     * 正在充电的个数
     */
    var Count: Int = 0,

    /**
     * 充电中充电枪枪号集合
     */
    var ChargingList: ArrayList<String>? = null,

) : BaseEntity()
