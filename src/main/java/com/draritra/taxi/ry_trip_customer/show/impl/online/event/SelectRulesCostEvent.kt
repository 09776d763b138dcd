/*
 * Holds an optional RulesCostNode, null by default, and adds nothing else to BaseEntity.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

import app.online.rules.RulesCostNode

class SelectRulesCostEvent(
    var rulesCostBaseNode: RulesCostNode? = null
): BaseEntity()
