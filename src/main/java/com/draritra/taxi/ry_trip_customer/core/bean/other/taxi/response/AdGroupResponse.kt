/*
 * Response entity for a template group, holding its id and type plus a SubTemplateType list that
 * is empty unless supplied.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import app.template.SubTemplateType
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class AdGroupResponse(
    var subTemplateType: ArrayList<SubTemplateType> = arrayListOf(),
    val templateId: Int,
    val templateType: Int
) : BaseEntity()
