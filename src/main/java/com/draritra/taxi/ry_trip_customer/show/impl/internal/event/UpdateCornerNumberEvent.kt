package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 *  更新角标数量事件
 */
class UpdateCornerNumberEvent(var num:Int =0,var type:Int = 0):BaseEntity()
