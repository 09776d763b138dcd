package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import app.passenger.select.PassengerInfoNode
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 更新人列表事件
 */
class SelectPassengerInfoEvent(var passengerSecondNode: PassengerInfoNode ,var type:Int):BaseEntity()
