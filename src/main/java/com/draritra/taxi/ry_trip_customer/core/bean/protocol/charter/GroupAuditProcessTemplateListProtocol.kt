/*
 * Binds GroupAuditProcessTemplateListRequest to the charter getAuditProcessTemplates path,
 * overriding only getPath and inheriting the request method and everything else.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.GroupAuditProcessTemplateListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 分组的审核流程模板
 */
class GroupAuditProcessTemplateListProtocol : RyTaxiBaseProtocol<GroupAuditProcessTemplateListRequest>() {
    override fun getPath(): String = "/order/charter/getAuditProcessTemplates"
}
