/*
 * Builds a verification-code login request: device id, system version and phone model are read
 * from the app repository once, at construction, and the fixed type fields stay 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import app.init.AppContext
import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *  @Description: 验证码登录请求bean
 */
class LoginWithVerCodeRequest : BaseJsonRequest() {

    //设备类型
    @SerializedName("SystemType")
    val systemType = 1

    //手机识别号
    @SerializedName("GUID")
    val guid: String = AppContext.getRepository().getDeviceDetails().getDeviceId()

    //入口类型
    @SerializedName("EntryType")
    val entryType = 1

    //系统版本
    @SerializedName("SysVersion")
    val sysVersion: String = AppContext.getRepository().getDeviceDetails().getSystemVersion()

    //手机型号
    @SerializedName("PhoneModel")
    val phoneModel: String = AppContext.getRepository().getDeviceDetails().getDeviceModel()

    /**
     * Empty by default; the caller sets it before sending.
     */
    @SerializedName("UserToken")
    var userToken: String? = ""

    /**
     * The code the user entered; empty until set.
     */
    @SerializedName("Vercode")
    var vercode: String? = ""
}
