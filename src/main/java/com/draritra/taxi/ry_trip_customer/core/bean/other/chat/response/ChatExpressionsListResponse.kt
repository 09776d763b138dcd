/*
 * Holds one entry of a chat expressions list response.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.chat.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ChatExpressionsListResponse(
    var content: String = "", // 表情图片地址
) : BaseEntity()
