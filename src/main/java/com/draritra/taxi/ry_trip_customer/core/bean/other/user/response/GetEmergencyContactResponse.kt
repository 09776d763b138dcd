/*
 * Holds one emergency contact with its id, name and phone; all three default to empty strings.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * describe：获取紧急联系人响应
 */
class GetEmergencyContactResponse : BaseEntity(), Serializable {
    var id: String? = ""
    var contactName: String? = ""
    var contactPhone: String? = ""
}
