/*
 * Holds the query for frequent charter contacts: a user id and a group type that defaults to 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * <p>文件描述：获取包车用车常用联系人Req<p>
 */

class UserLinkInfosRequest : BaseEntity() {
    var groupType: Int = 1
    var userId: String? = null
}
