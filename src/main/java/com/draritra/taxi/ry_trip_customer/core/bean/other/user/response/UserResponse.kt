/*
 * Open, serializable user record the server returns, extended as it stands by
 * LoginWithVerCodeResponse. Most fields map through @SerializedName to capitalised JSON keys.
 * token, recordingAuthorizationType and saveAuthorizationType have no annotation, so Gson matches
 * them only by their own lowercase names. The Int flags default to 0. OrganizationInfo,
 * PlatformInfo and the useCause list default to null. Callers must therefore null-check these, as
 * well as name, sessionKey, token, refreshToken and customerServicePhone. Because the class
 * implements Serializable, the nested info types must be serializable too for a populated instance
 * to pass through Java serialization.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.OrganizationInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.PlatformInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.UseCause
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable

/**
 * 用户相关返回的数据类
 */
open class UserResponse : BaseEntity(), Serializable {

    /**
     * Mapped from the JSON key UserId. Unlike name and sessionKey, it is declared non-nullable and
     * starts as an empty string.
     */
    @SerializedName("UserId")
    var userId: String = ""

    /**
     * 成员变量，用户名称
     */
    @SerializedName("Name")
    var name: String? = ""

    /**
     * 成员变量，session Key
     */
    @SerializedName("SessionKey")
    var sessionKey: String? = ""

    /**
     * 成员变量，乘客推送地址
     */
    @SerializedName("PassengerPushAddress")
    var passengerPushAddress = ""

    /**
     * 成员变量，上传服务地址
     */
    @SerializedName("UploadPicturesAddress")
    var uploadPicturesAddress = ""

    /**
     * 成员变量，accessToken
     */
    var token: String? = ""

    //token信息(过期重新请求)
    @SerializedName("RefreshToken")
    var refreshToken: String? = ""

    // 录音授权
    var recordingAuthorizationType: Int = 0

    // 保存乘车记录同意授权类型
    var saveAuthorizationType: Int = 0

    // 用户类型
    @SerializedName("UserType")
    var userType: Int = 0

    // 性别
    @SerializedName("Gender")
    var gender: Int = 0

    // 是否是公司用户
    @SerializedName("IsCorpUser")
    var isCorpUser: Int = 0

    // 实名认证状态
    @SerializedName("CertificationStatus")
    var certificationStatus: Int = 0

    // 是否有审核权限
    @SerializedName("IsAuditor")
    var isAuditor: Int = 0

    // 是否有管理权限
    @SerializedName("IsMana")
    var isMana: Int = 0

    // 是否有调度员权限
    @SerializedName("IsDispatch")
    var isDispatch: Int = 0

    // 客服电话
    @SerializedName("CustomerServicePhone")
    var customerServicePhone: String? = null

    // 是否出租车用户
    @SerializedName("IsTaxiUser")
    var isTaxiUser: Int = 0

    // 是否司机
    @SerializedName("IsDriver")
    var isDriver: Int = 0

    // 是否离任(司机)
    @SerializedName("IsRetire")
    var isRetire: Int = 0

    // 公司相关信息
    @SerializedName("OrganizationInfo")
    var organizationInfo: OrganizationInfo? = null

    // 平台相关信息
    @SerializedName("PlatformInfo")
    var platformInfo: PlatformInfo? = null

    // 用车原因
    @SerializedName("UseCause")
    var useCause: ArrayList<UseCause>? = null

}
