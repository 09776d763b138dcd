/*
 * Binds BillBaseRequest to the /marketing bill list path on RyTaxiBaseProtocol, and inherits the
 * request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.BillBaseRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 获取账单列表
 */
class SelectBillListProtocol : RyTaxiBaseProtocol<BillBaseRequest>(){
    override fun getPath(): String {
        return "/marketing/points/charge/bill/selectBillList"
    }
}
