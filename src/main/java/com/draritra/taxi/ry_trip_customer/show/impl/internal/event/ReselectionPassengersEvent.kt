package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 重选乘客事件
 */
class ReselectionPassengersEvent:BaseEntity()
