/*
 * Ad group query with a fixed source and an editable business range.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 查询广告组深层请求实体类
 */
class GetAdGroupRequest : BaseJsonRequest(){
    /**
     * Declared val and fixed at 1.
     */
    val source = 1 //广告来源  1:C端
    var businessRange = "Taxi"//C端业务范围  Taxi：打车
}
