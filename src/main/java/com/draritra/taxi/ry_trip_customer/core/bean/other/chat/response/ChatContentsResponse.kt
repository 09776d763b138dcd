/*
 * Chat message item for a multi-type list adapter; its item type is its sender type, so the
 * adapter picks a layout by RECEIVE or SEND.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.chat.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ChatContentsResponse(
    var msgId: String = "",
    var content: String = "",
    var userType: Int = RECEIVE, // 1，乘客 2 司机
    var viewStatus: Int = 0
) : BaseEntity(), MultiItemEntity {

    companion object {
        const val RECEIVE = 1   // 1，乘客 2 司机
        const val SEND = 2  // 1，乘客 2 司机
    }

    override val itemType: Int
        get() = userType
}
