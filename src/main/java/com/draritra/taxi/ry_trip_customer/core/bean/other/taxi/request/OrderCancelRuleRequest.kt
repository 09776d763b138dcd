/*
 * Cancel-rule query for one trip order.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 查询取消规则请求实体类
 */
class OrderCancelRuleRequest : BaseJsonRequest(){
    /**
     * Nullable, but empty by default.
     */
    var tripOrderNo: String? = ""
}
