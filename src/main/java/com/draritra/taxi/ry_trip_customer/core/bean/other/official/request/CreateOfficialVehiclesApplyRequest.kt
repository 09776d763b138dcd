package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList

/**
 * 描述：用车申请
 */
class CreateOfficialVehiclesApplyRequest: BaseJsonRequest() {
    //乘车人
    var passengers = ""
    //手机号
    var userPhone: String? = ""
    var passengerPhone = ""
    //使用时间 (yyyy-MM-dd HH:mm)
    var useTime = ""
    //地图类型
    var mapType = 1
    //上车所在地址位置 (必填)
    var onAddress = ""
    //上车所在的城市
    var onCity = ""
    //上车纬度
    var onAddrLat = 0.0
    //上车经度
    var onAddrLng = 0.0
    //目的地位置
    var offAddressList: ArrayList<OffAddressList> = arrayListOf()
    //行政区域
    var underAddress = ""
    //行政区域城市
    var underCity = ""
    //行政区域lat
    var underLat = 0.0
    //行政区域lng
    var underLng = 0.0
    //订单类型
    var orderSource = "00"
    //业务bd,必填
    var budgetName = ""
 //业务详情备注，必填
   var tripeRemark = ""
    //审核人（可选多个）
    var auditorsList = ""
    //出行乘车人数（一期默认1）
    var passengerCount = 1
    //设置这个申请是否需要审核 1是需要,0是不需要
    var isAudit = 1
    //核算科目 操作列表选择垫付人之后就变成个人的 97
    var paidWallet = 69
    //文件id列表
    var fileIds: ArrayList<String> = arrayListOf()
    //审核须知
    var auditRemark = ""
}
