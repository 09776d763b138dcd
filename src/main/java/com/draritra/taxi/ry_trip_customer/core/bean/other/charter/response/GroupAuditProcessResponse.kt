/*
 * Holds one grouping audit template whose auditor names and phones arrive packed into
 * semicolon-joined strings, which the allAuditorsList getter unpacks into AuditorInfo objects.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GroupAuditProcessResponse : BaseEntity() {
    var groupingTemplateId: Int = 0    // 审核模板Id
    var auditorsList: String = ""      // 模板审核人的手机号拼接
    var auditorsName: String = ""      // 模板审核人的姓名拼接
    var groupingTemplateName: String = ""    // 分组模板名称
    var allAuditorsList = arrayListOf<AuditorInfo>()
        get() {
            // With no names, the list is returned as it already stood.
            if (auditorsName.isEmpty()) {
                return field
            }
            // Every read with names clears and rebuilds the list, so objects taken from an earlier
            // read are replaced.
            field.clear()
            auditorsName.split(";").forEach {
                val auditorInfo = AuditorInfo()
                auditorInfo.name = it
                field.add(auditorInfo)
            }
            // Phones pair with names by position up to the shorter count: names "A;B" with phones
            // "111" give A the phone 111, while B keeps its default phone.
            for (i in 0 until minOf(auditorsList.split(";").size, field.size)) {
                field[i].phone = auditorsList.split(";")[i]
            }
            return field
        }
}
