package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

/**
 * 获取待执行订单响应
 */
class GetDriverOrderCurrentResponse : GetUnFinishOrdersResponse()
