package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 用车人选择事件
 */
class SelectApplicantEvent(var passengers:ArrayList<PassengerInfo>):BaseEntity()
