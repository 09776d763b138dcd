/*
 * Describes one service type entry that Gson fills from capitalised JSON keys through
 * SerializedName. Every field has a non-null default, so a key missing from the response leaves 0
 * or an empty string.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Unlike TaxiTypes, every string here defaults to empty rather than null.
 */
class ServiceTypes : BaseEntity() {
    /**
     * 编号
     */
    @SerializedName("ID")
    var iD = 0

    /**
     * 所属平台
     */
    @SerializedName("PlatformID")
    var platformID = 0

    /**
     * 平台名称
     */
    @SerializedName("PlatformName")
    var platformName = ""

    /**
     * 服务类型名称
     */
    @SerializedName("ServiceTypeName")
    var serviceTypeName = ""

    /**
     * 服务类型代码
     */
    @SerializedName("ServiceTypeCode")
    var serviceTypeCode = ""

    /**
     * 图片版本号
     */
    @SerializedName("PictureVersion")
    var pictureVersion = ""

    /**
     * 图片URL
     */
    @SerializedName("URL")
    var uRL = ""
}
