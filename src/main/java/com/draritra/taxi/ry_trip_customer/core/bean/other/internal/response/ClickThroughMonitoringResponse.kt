/*
 * Declares no fields of its own beyond what it inherits from BaseEntity.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ClickThroughMonitoringResponse : BaseEntity()
