package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
    悬浮窗列表项
 */
class GetFloatingWindowListResponse(
    var imageUrl: String = "",
    var jumpFlag :Int = 0,
    var jumpType :Int = 0,
    var linkUrl: String = "",
    var jumpAppId: String = ""
) : BaseEntity()
