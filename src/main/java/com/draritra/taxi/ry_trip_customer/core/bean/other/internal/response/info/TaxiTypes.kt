/*
 * Describes one taxi type entry that Gson fills from capitalised JSON keys. It also has isSelect,
 * which carries no SerializedName, so it binds only to a JSON key spelled exactly like its own
 * name.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Most strings here are nullable, so callers must null-check platformName, taxiTypeCode,
 * pictureVersion, uRL and clickURL before use. Of the strings, only taxiTypeName defaults to
 * empty.
 */
class TaxiTypes : BaseEntity() {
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
    var platformName: String? = null

    /**
     * 出租车类型名称
     */
    @SerializedName("TaxiTypeName")
    var taxiTypeName = ""

    /**
     * 出租车类型代码
     */
    @SerializedName("TaxiTypeCode")
    var taxiTypeCode: String? = null

    /**
     * 乘坐最大限制人数
     */
    @SerializedName("MaxPassengers")
    var maxPassengers = 0

    /**
     * 图片版本号
     */
    @SerializedName("PictureVersion")
    var pictureVersion: String? = null

    /**
     * 图片URL
     */
    @SerializedName("URL")
    var uRL: String? = null

    /**
     * 扩展属性（点击URL）
     */
    @SerializedName("ClickURL")
    var clickURL: String? = null

    /**
     * 子项是否被选中
     */
    var isSelect = false
}
