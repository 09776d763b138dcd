/*
 * Holds a user's linked enterprise records plus two display flags.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * @description : 获取用户链接的企业信息
 */
class UserCapacityInfoResponse:BaseEntity() {
    var immediatelyShow = 0
        private set

    var qualificationShow = 0
        private set

    /**
     * Starts null, unlike the other fields, so check it before iterating.
     */
    var userLinkInfos : List<UserLinkInfo>? = null
}
