/*
 * Holds a status code that defaults to 0 and a nullable reassignment reason that starts empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 根据订单id 获取改派单信息
 */
class GetTaxiReassignmentResponse : BaseEntity() {

    var orderStatus = 0     //状态
    var callRemark: String? = ""     //改派原因
}
