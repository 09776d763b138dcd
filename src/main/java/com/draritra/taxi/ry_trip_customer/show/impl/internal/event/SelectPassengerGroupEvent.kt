package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import app.passenger.select.PassengerGroupNode
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 更新组列表事件
 */
class SelectPassengerGroupEvent(var passengerBaseNode: PassengerGroupNode ,var type:Int):BaseEntity()
