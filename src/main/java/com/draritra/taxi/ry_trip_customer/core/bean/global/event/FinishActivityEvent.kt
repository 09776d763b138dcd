/*
 * Event carrying a finish flag and an activities string.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.global.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class FinishActivityEvent(var isFinish: Boolean, var activities: String) : BaseEntity()
