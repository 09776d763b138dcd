package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 选择驾驶人事件
 */
class SelectDriverEvent(var passengers:ArrayList<PassengerInfo>):BaseEntity()
