package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.PlatformInfo
import app.init.AppContext

/**
 * 获取分组/企业员工列表请求
 * @property groupId Int 分组id
 * @property platformID Int 业务平台 ID
 * @property keyWord String 关键字
 * @property isDriver Int 是否司机
 * @property groupingTemplateId String 分组模板ID
 * @property user String 当前登录用户ID
 */
class GetReqGroupUsersRequest : BaseJsonRequest() {
    @SerializedName("GroupId")
    var groupId: Int = 0

    @SerializedName("PlatformID")
    var platformID = 0

    @SerializedName("KeyWord")
    var keyWord: String = ""

    /**
     * The default of -1 is sent as-is unless a caller sets it.
     */
    @SerializedName("IsDriver")
    var isDriver: Int = -1

    @SerializedName("GroupingTemplateId")
    var groupingTemplateId: String = ""

    @SerializedName("User")
    var user: String = ""

    /**
     * Values are read once, when the request is built. If no user is logged in, user stays "" and
     * platformID stays 0, and a later login does not update them.
     */
    init {
        // 已登录时带上当前用户及其业务平台
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            user = AppContext.getRepository().getUserStore().getUserResponse().userId
            val platformInfo: PlatformInfo? = AppContext.getRepository().getUserStore().getUserResponse().platformInfo
            if (platformInfo != null) {
                // If the user has no platformInfo, platformID keeps its default of 0.
                platformID = platformInfo.platformID
            }
        }
    }
}
