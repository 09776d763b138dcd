package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 查看活动详情请求实体类
 */
class GetDetailOfActivityRequest(val useScope: Int = 3, var activityId: String = "", // 活动ID
                                 var fromInviteCode: String = "",// 优惠码
                                 var usageFlag: Int = 1// 是否使用活动 0：否；1：是
) : BaseJsonRequest()
