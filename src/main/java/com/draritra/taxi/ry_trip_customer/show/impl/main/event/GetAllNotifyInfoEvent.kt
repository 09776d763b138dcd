package com.draritra.taxi.ry_trip_customer.show.impl.main.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 *@描述: 刷新所有的信息
 */
class GetAllNotifyInfoEvent : BaseEntity()
