/*
 * Binds GetListOfWechatCouponDeductRecordModelRequest to the CouponData deduction record list path
 * on RyEnergyBaseProtocol, and fixes both the path and the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetListOfWechatCouponDeductRecordModelRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取微信优惠券抵扣记录列表
 */
class GetListOfWechatCouponDeductRecordModelProtocol
    : RyEnergyBaseProtocol<GetListOfWechatCouponDeductRecordModelRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/CouponData/GetListOfWechatCouponDeductRecordModel"
    }

    // EnumRequest.GET replaces the inherited method choice, so this list query is sent however the
    // base handles a GET.
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
