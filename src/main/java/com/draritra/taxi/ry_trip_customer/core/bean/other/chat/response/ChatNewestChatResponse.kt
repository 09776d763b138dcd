/*
 * Holds the newest chat message from a response, with its ID, text and viewed flag.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.chat.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ChatNewestChatResponse(
    var msgId: String = "", // 消息 id
    var content: String = "", // 消息内容
    var viewStatus: Int = 0 // 查看状态 0-未查看1-已查看
) : BaseEntity()
