package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

/**
 * 获取审核历史订单响应
 */
class GetProgAuditOrderHistoryResponse : GetProgNeedAuditOrderResponse()
