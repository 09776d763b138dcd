package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 确认乘客事件
 */
class ConfirmPassengersEvent(var passengers:ArrayList<PassengerInfo>):BaseEntity()
