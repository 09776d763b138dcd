/*
 * Top-ad query whose scope is fixed at 3 and whose business range defaults to "Taxi".
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 查询生效的置顶广告请求实体类
 */
class GetGroupTopAdvertisingsRequest : BaseJsonRequest(){
    val useScope = 3
    var businessRange = "Taxi"
}
