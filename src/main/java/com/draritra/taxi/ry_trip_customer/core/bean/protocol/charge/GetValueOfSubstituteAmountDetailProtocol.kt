/*
 * Binds GetValueOfSubstituteAmountDetailRequest to the CouponData substitute amount detail path on
 * RyEnergyBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetValueOfSubstituteAmountDetailRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取替代款详情接口
 */
class GetValueOfSubstituteAmountDetailProtocol
    : RyEnergyBaseProtocol<GetValueOfSubstituteAmountDetailRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/CouponData/GetValueOfSubstituteAmountDetail"
    }

    // Returns EnumRequest.GET in place of the base class's choice of method, so this detail query
    // is sent as a GET.
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
