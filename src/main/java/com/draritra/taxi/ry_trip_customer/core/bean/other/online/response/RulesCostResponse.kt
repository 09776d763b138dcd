/*
 * Carries a vehicle model's fare rules and route steps, and exposes the costs for order type 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class RulesCostResponse() : BaseEntity() {
    var ruleList: ArrayList<Rule>? = ArrayList()
    var vehicleModelId: Int? = 0
    var vehicleModelName: String? = ""
    var steps : ArrayList<Steps>? = null

    /**
     * Scans ruleList and returns the costList of the first rule with orderType 1, which may itself
     * be null; for types [2,1] that is the second rule's list. Otherwise it returns a fresh empty
     * list.
     */
    val costList: ArrayList<Cost>?
        get() {
            val rules = ruleList
            if (rules != null) {
                for (rule in rules) {
                    if (rule.orderType != null && rule.orderType == 1) {
                        return rule.costList
                    }
                }
            }
            return ArrayList()
        }

}
