/*
 * Holds one evaluation tag and its count for display.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class EvaluateList(
    var evaluateCode: String = "",
    var evaluateText: String = "",
    var count: String = ""
) : BaseEntity() {
    /**
     * Joins text and count with two spaces, so Clean and 3 give Clean  3.
     */
    fun getTagContent(): String = "${evaluateText}  ${count}"
}
