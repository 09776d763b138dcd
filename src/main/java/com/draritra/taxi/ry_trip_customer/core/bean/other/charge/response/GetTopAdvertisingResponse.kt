package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取站点服务类型列表图标
 */
open class GetTopAdvertisingResponse(
    /**
     * 图片地址
     */
    var ImageUrl: String = "",
    /**
     * 是否跳转，0不跳转，1跳转
     */
    var JumpFlag: Int = 0,
    /**
     * 跳转类型，0普通链接，1CallApp
     */
    var JumpType: Int = 0,
    var LinkUrl: String = "",
    var Content: String = "",
    /**
     * 小程序原始ID，跳转小程序必填
     */
    var JumpAppId: String = "",
) : BaseEntity()
