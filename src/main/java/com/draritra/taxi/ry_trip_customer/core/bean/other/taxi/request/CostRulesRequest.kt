package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

//费用预估
open class CostRulesRequest : BaseJsonRequest(){
    var vehicleModelId = 0 //调度服务车型id
    var userMobile = ""   //用户手机号
    var orderService = "DRARITRA"  //订单服务类型
    var vehicleType = "TAXI"    //车辆类型
    var operatingMode = 1 //运营模式
    var ruleModel = 1
    var runType:Int? = 0       //出行方式 0单独出行，1拼车
    /**
     * Kept as a two-character string so the leading zero is sent intact.
     */
    var orderSource = "00"  //订单来源
    var schedulingId = 106 // 渠道编号，默认为106
}
