package com.draritra.taxi.ry_trip_customer.show.impl.internal.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 重置选择事件
 */
class ResetSelectionEvent():BaseEntity()
