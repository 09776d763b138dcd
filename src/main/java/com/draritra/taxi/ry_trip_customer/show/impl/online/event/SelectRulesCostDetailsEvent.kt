/*
 * Holds an optional CostNode, which is null when the object is built without an argument.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

import app.online.rules.CostNode

class SelectRulesCostDetailsEvent(
    var rulesCostSecondNode: CostNode? = null
): BaseEntity()
