package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 数据看板刷新事件: type 为要刷新的页 (0 订单, 1 车辆, 2 司机)
 */
class RefreshDataEvent(var type: Int = 0) : BaseEntity()
