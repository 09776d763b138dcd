/*
 * Holds a passenger's evaluation of an order: five Float scores start at 0f, and the mask flag,
 * remark and label start as empty strings.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

open class CreateOrderEvaluateRequest : BaseJsonRequest() {

    /*车容评分*/
    var carCapacity: Float = 0f
    /*性价比评分*/
    var costPerformance: Float = 0f
    /*专业技术评分*/
    var drivingTechnique: Float = 0f
    /*综合评分*/
    var overallEvaluation: Float = 0f
    /*服务态度评分*/
    var serviceAttitude: Float = 0f
    /*是否戴口罩*/
    var faceMask: String = ""
    /*订单号*/
    var thirdOrderId: String? = ""
    /*评价内容*/
    var remark: String = ""
    /*评价标签*/
    var label:String = ""
}
