/*
 * Holds a first-open flag, an image URL and two optional texts; the class is open for subclassing.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * url is non-null, while text and buttonText may be null.
 */
open class GetShareActivityUrlResponse(
    /**
     * 是否首次打开充电中心
     */
    var clock: Boolean = false,
    /**
     * 图片内容
     */
    var url: String = "",
    /**
     * 第一次弹出框文案
     */
    var text: String? = "",
    /**
     * 跳转H5
     */
    var buttonText: String? = ""
) : BaseEntity()
