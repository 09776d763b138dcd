/*
 * Response holding a cost rule's name and content, both empty strings by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CostRulesResponse : BaseEntity() {

    var name = ""

    var content = ""

}
