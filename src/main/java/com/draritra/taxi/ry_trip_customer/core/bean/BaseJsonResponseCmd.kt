/*
 * Response envelope whose JSON keys are Cmd, Result, Remark and Data, with a typed data payload.
 */
package com.draritra.taxi.ry_trip_customer.core.bean

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class BaseJsonResponseCmd<T> : BaseEntity() {

    @SerializedName("Cmd")
    var cmd: String? = null

    @SerializedName("Result")
    var result: Int = 0

    @SerializedName("Remark")
    var remark: String? = null

    @SerializedName("Data")
    var data: T? = null

    fun isSuccess(): Boolean {
        // Any positive Result counts as success, e.g. 1 or 2; 0, the default, and negatives fail.
        return result > 0
    }

    override fun toString(): String {
        return "BaseJsonResponseCmd(cmd=$cmd, result=$result, remark=$remark, data=$data)"
    }
}
