/*
 * Groups the share title, description, image, user name, url, type and scene as non-null strings
 * that default to empty, so an unset field reads as an empty string rather than null.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.web

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ShareWeChatRequest : BaseEntity() {
    var shareTitle: String = ""
    var shareDescription: String = ""
    var shareImg: String = ""
    var shareUserName: String = ""
    var shareUrl: String = ""
    var type: String = ""
    var scene: String = ""
}
