package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import app.init.AppContext
import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import java.io.Serializable

/**
 *  @Description: 登录请求bean
 */

class LoginRequest : BaseJsonRequest(), Serializable {
    //密码
    @SerializedName("Password")
    var password: String? = null

    //手机识别号
    @SerializedName("GUID")
    var gUID = AppContext.getRepository().getDeviceDetails().getDeviceId()

    //设备类型
    @SerializedName("SystemType")
    var systemType = 1

    //入口类型
    @SerializedName("EntryType")
    var entryType = 1

    //系统版本号
    @SerializedName("SysVersion")
    var sysVersion = AppContext.getRepository().getDeviceDetails().getSystemVersion()

    //渠道id
    @SerializedName("Sponsor")
    var sponsor = AppContext.getRepository().getChannelInfo().getChannelName()

    //手机型号
    @SerializedName("PhoneModel")
    var phoneModel = AppContext.getRepository().getDeviceDetails().getDeviceModel()
}
