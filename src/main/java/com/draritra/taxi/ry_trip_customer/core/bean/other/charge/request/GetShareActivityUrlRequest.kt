/*
 * Asks for a share-activity URL, sending a default WeChat appId, scope 3, createTime and mobile.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import app.init.AppContext
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetShareActivityUrlRequest(
        val appId: String = "YOUR_WECHAT_APP_ID",//微信appId
        val useScope: Int = 3,//app端使用范围
        var createTime: String = "",//创建时间
        var mobile: String = "",//手机号

) : BaseJsonRequest() {
    init {
        if (AppContext.getRepository().getUserStore().isLoggedIn())
            // For a logged-in user, the stored userId overrides any mobile passed in.
            mobile = AppContext.getRepository().getUserStore().getUserResponse().userId
    }
}
