/*
 * Carries a car's id and its updated plate number, and neither may be null.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class UpdateCarResultEvent(val id:String,val plateNo:String) : BaseEntity()
