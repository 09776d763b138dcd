package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 领取免单活动结果实体类
 */
class AddActivityRequest(val useScope: Int = 3, var activityId: String = "", // 活动ID
                         var fromInviteCode: String = ""// 优惠码
) : BaseJsonRequest()
