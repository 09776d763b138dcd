package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 查询用户已领取红包列表
 *
 * @property ListForAvailable ArrayList<RedEnvelopeInfo>?
 * @property ListForLowWeight ArrayList<RedEnvelopeInfo>?
 * @property ListForUnavailable ArrayList<RedEnvelopeInfo>?
 * @constructor
 */
class RedActivityTrackingNewResponse(
    // 可用
    @SerializedName("ListForAvailable")
    var listForAvailable: ArrayList<RedEnvelopeInfo>? = null,

    // 权重低
    @SerializedName("ListForLowWeight")
    var listForLowWeight: ArrayList<RedEnvelopeInfo>? = null,

    // 不可用
    @SerializedName("ListForUnavailable")
    var listForUnavailable: ArrayList<RedEnvelopeInfo>? = null
) : BaseEntity()
