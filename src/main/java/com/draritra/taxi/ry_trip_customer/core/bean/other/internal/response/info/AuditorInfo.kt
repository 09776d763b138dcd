/*
 * Models one auditor record that Gson fills from response JSON, plus two flags with no serialized
 * name that the client sets itself. Phone reads back as accountId when empty, and
 * getAuditorStatusStr turns auditStatus into a label.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

class AuditorInfo : BaseEntity(), Serializable {

    @SerializedName("AccountId")
    var accountId: String = ""

    /* 手机号为空时返回账号 */
    @SerializedName("Phone")
    var phone: String = ""
        get() = if (field.isEmpty()) accountId else field

    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Remark")
    var remark: String = ""

    @SerializedName("AuditStatus")
    var auditStatus: Int = 0

    @SerializedName("AuditTime")
    var auditTime: String = ""

    var isAuditing: Boolean = false /*是否为待审核人*/

    var isCanDelete: Boolean = false /*是否可以删除*/

    /**
     * Only codes 0 to 3 have labels; any other code yields an empty string.
     */
    fun getAuditorStatusStr(): String {
        return when (auditStatus) {
            0 -> "待审核"
            1 -> "审核通过"
            2 -> "审核不通过"
            3 -> "审核超时"
            else -> ""
        }
    }

}
