package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 完成选择乘客的事件
 */
class FinishPassengersEvent:BaseEntity()
