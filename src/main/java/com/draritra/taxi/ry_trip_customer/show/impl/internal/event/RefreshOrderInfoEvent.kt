package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 刷新订单详情事件
 */
class RefreshOrderInfoEvent:BaseEntity()
