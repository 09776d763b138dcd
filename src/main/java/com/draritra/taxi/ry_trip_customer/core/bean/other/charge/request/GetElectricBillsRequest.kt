/*
 * Carries one nullable charge-pile system order number, which is empty by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetElectricBillsRequest(
    var sysOrderNo:String?="",//充电桩系统订单号

):BaseJsonRequest()
