/*
 * Typed on Any, so no dedicated request class is bound; getPath gives a fixed path and
 * getEnumRequest returns GET in place of the inherited method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal

import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取任务类型列表
 */
class GetItemsOfTaskTypeProtocol : RyTaxiBaseProtocol<Any>(){
    override fun getPath(): String {
        return "/api/WeChat/Base/GetItemsOfTaskType"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET;
    }
}
