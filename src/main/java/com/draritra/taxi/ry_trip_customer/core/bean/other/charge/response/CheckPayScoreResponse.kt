/*
 * Response with an enable flag and a permissions token, defaulting to false and empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CheckPayScoreResponse(
    var enable: Boolean = false,
    var apply_permissions_token: String = "",
) : BaseEntity()
