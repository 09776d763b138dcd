/*
 * Holds one auditor's account id, name, phone and a deletion-allowed flag; strings default to
 * empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CanAuditorsResponse : BaseEntity() {
    var accountId: String = ""
    var name: String = ""
    var phone: String = ""
    var isCanDelete: Boolean = false // 是否允许被删除
}
