/*
 * Ties AgreementListMsgRequest to the agreement list query and sends it as GET. It also adjusts
 * the default headers so that Authorization carries a single space.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AgreementListMsgRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * taxi service user module api agreement list msg get协议
 * tips: 该协议不用添加token（Authorization 头置为空白）
 */
class AgreementListMsgProtocol : RyTaxiBaseProtocol<AgreementListMsgRequest>() {
    override fun getPath(): String = "/order/user/agreementListMsg"

    override fun getEnumRequest(): EnumRequest = EnumRequest.GET

    /**
     * Extends the inherited header setup rather than replacing it, so the other default headers
     * are kept.
     */
    override fun addDefaultHeads() {
        super.addDefaultHeads()
        // Placed after the super call, so it is put later than any Authorization value the base
        // class sets.
        putHead("Authorization", " ")
    }
}
