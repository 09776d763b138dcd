/*
 * Request body for submitting an order evaluation: four float scores default to 0 and four string
 * fields default to empty. GetOrderEvaluteResponse extends it, so a fetched evaluation has the
 * same fields.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

open class CreateOrderEvaluteRequest : BaseJsonRequest() {
    var carCapacity = 0f  // 内饰卫生
    var costPerformance = 0f  // 性价比
    var drivingTechnique = 0f  // 驾驶技术
    var serviceAttitude = 0f // 服务态度
    var faceMask = ""
    var thirdOrderId: String? = ""
    var remark = ""
    var label = ""
}
