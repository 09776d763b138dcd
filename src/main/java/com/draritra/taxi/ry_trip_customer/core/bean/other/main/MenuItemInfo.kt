/*
 * Models one menu entry whose shown name comes from itemName.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

class MenuItemInfo : BaseEntity(), Serializable {
    var imageUrl = ""

    // 标题不为空时优先显示标题
    var itemName: String = ""
        get() {
            // For example, title "Help" with stored "Menu" returns "Help", and title "" returns
            // "Menu".
            if (title.isNotEmpty()) {
                return title
            }
            return field
        }

    var isEnable = true

    var id = 0

    var jumpType = 0

    var isJump = 0

    var drawableId = 0

    var appId : String? = null

    var unread = 0

    var actionName = ""

    var title = ""

    var linkUrl = ""
}
