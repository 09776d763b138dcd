/*
 * Describes one enterprise linked to a user: audit settings, allowed types and group ids, held in
 * an immutable data class with value equality.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Several fields are typed Any, so callers must cast them before use.
 */
data class UserLinkInfo(
    val auditMethod: Int,
    val bOrderIsJoinAudit: Int,
    val borderIsJoinAudit: Int,
    val canAuditors: Any,
    val canServiceTypes: Any,
    val canTaxiTypes: Any,
    val enterpriseName: String,
    val groupId: Int,
    val groupType: Int,
    val groupingTemplateId: Int,
    val iOrderIsJoinAudit: Int,
    val id: Int,
    val iorderIsJoinAudit: Int,
    val userId: Any,
    val userName: Any
) : BaseEntity()
