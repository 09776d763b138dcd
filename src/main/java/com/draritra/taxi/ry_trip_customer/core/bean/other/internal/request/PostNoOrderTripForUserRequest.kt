package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.RoadWay
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

class PostNoOrderTripForUserRequest(
    val InputMap: Int = 0,
    var UserId: String = "",// 当前用户id
    var Name: String = "",// 姓名
    var Phone: String = "",// 当前登录手机号
    var TripId: Int = 0,// 行程用户id
    var ApplyNames: ArrayList<String> = ArrayList(),// 申请人姓名（多个）
    var ApplyUsers: ArrayList<String> = ArrayList(),// 申请人电话（多个）
    var PassengerNumber: Int = 0,// 乘车人数
    var Driver: String = "", //驾驶员
    var DriverPhone: String = "",// 驾驶员电话
    var Auditor: String = "",// 审核人编号
    var AuditorsList: String = "",// 审核人名称姓名
    var Begining: String = "",// 起点
    var BgInputLat: Double = 0.0,// 起点纬度
    var BgInputLon: Double = 0.0,// 起点经度
    var End: String = "",// 终点
    var EdInputLat: Double = 0.0,// 终点纬度
    var EdInputLon: Double = 0.0,// 终点经度
    var RoadWays: ArrayList<RoadWay> = ArrayList(),// 途径点地址集合
    var UseTime: String = "",// 用车时间
    var EndTime: String = "",// 到达时间
    var OrderPaidType: Int = 0,// 订单类型
    var GroupingTemplateId: Int = 0,// 用车模板
    var OrganizationID: String = "",// 代付车公司ID
    var PlatformID: String = "",// 乙方代付平台
    var PlateNo: String = "",// 代付车牌
    var Remark: String = "",// 用车说明
    var ServiceTypeID: Int = 0,// 车辆类型id
    var SubmitOrganizationID: String = "",// 提交用户编号
    var FileIDs: ArrayList<String> = ArrayList(),// 文件id
    var OrderCorpFee: OrderCorpFee = OrderCorpFee(),// 下单费用说明

): BaseEntity(), Serializable
