/*
 * Protocol that requests the getEvaluteMsgList path with GET; its type parameter is Any because no
 * specific request class is bound.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取评价短语列表
 */
class GetEvaluteMsgListProtocol : RyTaxiBaseProtocol<Any>() {

    override fun getEnumRequest(): EnumRequest = EnumRequest.GET

    override fun getPath(): String = "/order/user/getEvaluteMsgList"
}
