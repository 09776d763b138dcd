/*
 * Carries one mutable orderService string and adds no behaviour to BaseEntity.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CostRulesEvent(
    var orderService: String,
): BaseEntity()
