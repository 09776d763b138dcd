/*
 * Asks for the floating-window list; appid has a default, and menuType and showType default to "0"
 * and "2".
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetFloatingWindowListRequest(
    val appid: String = "YOUR_WECHAT_APP_ID",//appId
    var menuType: String = "0",//菜单类型
    var showType: String = "2"//展示类型

):BaseJsonRequest()
