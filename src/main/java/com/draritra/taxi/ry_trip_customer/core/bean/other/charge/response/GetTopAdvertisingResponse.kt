package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取站点服务类型列表图标
 */
open class GetTopAdvertisingResponse(
    /**
     * 图片地址
     */
    @SerializedName("ImageUrl")
    var imageUrl: String = "",
    /**
     * 是否跳转，0不跳转，1跳转
     */
    @SerializedName("JumpFlag")
    var jumpFlag: Int = 0,
    /**
     * 跳转类型，0普通链接，1CallApp
     */
    @SerializedName("JumpType")
    var jumpType: Int = 0,
    @SerializedName("LinkUrl")
    var linkUrl: String = "",
    @SerializedName("Content")
    var content: String = "",
    /**
     * 小程序原始ID，跳转小程序必填
     */
    @SerializedName("JumpAppId")
    var jumpAppId: String = "",
) : BaseEntity()
