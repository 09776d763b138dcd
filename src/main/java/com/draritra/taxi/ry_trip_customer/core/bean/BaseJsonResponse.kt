/*
 * Generic response envelope with a typed result; callers test isSuccess and read getMessage, which
 * gives detailMessage when it is set and non-empty, otherwise message.
 */
package com.draritra.taxi.ry_trip_customer.core.bean

import com.briroria.draritra.lib_common.base.bean.BaseEntity

open class BaseJsonResponse<T> : BaseEntity() {

    var code: Int = 0

    var count: Int = 0

    private var message: String? = null

    var detailMessage: String? = null

    fun getMessage(): String? {
        if (detailMessage.isNullOrEmpty()) {
            return message
        } else return detailMessage
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    var result: T? = null

    fun isSuccess(): Boolean {
        // Only code 1 counts as success; the default 0 and any other value fail.
        return code == 1
    }

    override fun toString(): String {
        return "BaseJsonResponse(code=$code, count=$count, message=${getMessage()}, detailMessage=$detailMessage, result=$result)"
    }

}
