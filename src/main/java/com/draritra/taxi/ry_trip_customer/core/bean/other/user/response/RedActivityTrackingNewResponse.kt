package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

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
    var ListForAvailable: ArrayList<RedEnvelopeInfo>? = null,

    // 权重低
    var ListForLowWeight: ArrayList<RedEnvelopeInfo>? = null,

    // 不可用
    var ListForUnavailable: ArrayList<RedEnvelopeInfo>? = null
) : BaseEntity()
