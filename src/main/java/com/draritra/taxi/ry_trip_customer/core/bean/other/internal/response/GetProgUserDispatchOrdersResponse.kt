package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

/**
 * 获取个人待调度订单响应
 */
class GetProgUserDispatchOrdersResponse : GetProgNeedAuditOrderResponse()
