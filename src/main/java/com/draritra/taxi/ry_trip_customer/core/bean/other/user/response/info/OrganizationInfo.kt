/*
 * Holds an organization record read from a JSON response. Each property is bound to its PascalCase
 * key through Gson's SerializedName. The class extends BaseEntity and implements Serializable.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable

class OrganizationInfo : BaseEntity(), Serializable {
    /**
     * Stays -1 when the response omits OrganizationID, because Gson builds this class through its
     * no-arg constructor and sets only the keys it finds.
     */
    @SerializedName("OrganizationID")
    var organizationID: Int = -1 // 机构ID
    @SerializedName("PlatformID")
    var platformID: Int = -1 // 平台ID
    @SerializedName("Name")
    var name: String? = null // 机构名称
    @SerializedName("ShortName")
    var shortName: String? = null // 缩写
    @SerializedName("Phone")
    var phone: String? = null // 联系方式
    @SerializedName("Memo")
    var memo: String? = null // 备注
    @SerializedName("Status")
    var status: Int = 0 // 状态
    @SerializedName("CreateTime")
    var createTime: String? = null // 添加时间
    @SerializedName("UpdateTime")
    var updateTime: String? = null // 更新时间
    @SerializedName("EnumStatus")
    var enumStatus: Int = 0 // 枚举状态

    /**
     * Null strings print as null, for example name=null.
     */
    override fun toString(): String {
        return "OrganizationInfo(organizationID=$organizationID, platformID=$platformID, name=$name, shortName=$shortName, phone=$phone, memo=$memo, status=$status, createTime=$createTime, updateTime=$updateTime, enumStatus=$enumStatus)"
    }
}
