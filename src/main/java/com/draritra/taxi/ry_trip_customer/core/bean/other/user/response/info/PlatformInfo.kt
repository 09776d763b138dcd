/*
 * Holds a platform record read from JSON, with each property bound to its PascalCase key through
 * SerializedName. It has the same shape as OrganizationInfo and implements Serializable.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable

class PlatformInfo : BaseEntity(), Serializable {
    /**
     * Unlike OrganizationInfo's ids, this defaults to 0, so a missing PlatformID reads the same as
     * an id of zero.
     */
    @SerializedName("PlatformID")
    var platformID: Int = 0 // 平台ID
    @SerializedName("Name")
    var name: String? = null // 平台名称
    @SerializedName("ShortName")
    var shortName: String? = null // 缩写
    @SerializedName("LeaderName")
    var leaderName: String? = null // 负责人名称
    @SerializedName("Status")
    var status: Int = 0 // 状态
    @SerializedName("CreateTime")
    var createTime: String? = null // 添加时间
    @SerializedName("UpdateTime")
    var updateTime: String? = null // 更新时间
    @SerializedName("Memo")
    var memo: String? = null // 备注
    @SerializedName("EnumStatus")
    var enumStatus: Int = 0 // 枚举状态

    /**
     * Lists every property, printing null strings as null.
     */
    override fun toString(): String {
        return "PlatformInfo(platformID=$platformID, name=$name, shortName=$shortName, leaderName=$leaderName, status=$status, createTime=$createTime, updateTime=$updateTime, memo=$memo, enumStatus=$enumStatus)"
    }
}
