package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * 获取行程响应
 */
class GetListOfNoOrderTripForUserResponse : BaseEntity(), Serializable {

    /**
     * 行程ID
     */
    var ID = 0

    /**
     * 单位名称
     */
    var OrganizationName = ""

    /**
     * 车牌号
     */
    var PlateNo = ""

    /**
     * 开始时间
     */
    var StartTime = ""

    /**
     * 结束时间
     */
    var EndTime = ""
}
