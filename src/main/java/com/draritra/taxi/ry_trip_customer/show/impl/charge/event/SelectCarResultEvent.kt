/*
 * Carries the chosen plate number, which may be null.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class SelectCarResultEvent(val plateNo:String?) : BaseEntity()
