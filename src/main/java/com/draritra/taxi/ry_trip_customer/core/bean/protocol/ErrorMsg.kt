/*
 * Mutable holder of a failure's code and message; toString prints both, and a null message shows
 * as null.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol

/**
 * 请求失败的原因：错误码和错误信息
 */
class ErrorMsg(var errCode: Int = 0, var errMsg: String? = null) {

    override fun toString(): String {
        return "ErrorMsg(errCode=$errCode, errMsg=$errMsg)"
    }
}
