package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 选择车辆事件
 */
class SelectCarEvent(var plateNo:String):BaseEntity()
