/*
 * Request body naming a group, the logged-in user and a grouping template.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CanAuditorsRequest : BaseEntity() {
    var groupId = 0

    //当前登录用户ID
    var userId: String? = null

    //分组配置模板ID
    var groupingTemplateId:String? = null
}
