/*
 * Carries a new name and gender for the user under the JSON keys Name and Gender; name starts null
 * and gender starts at 0.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *  @Description: 修改用户信息请求bean
 */
class UpdateUserInfoRequest : BaseJsonRequest() {

    //名字
    @SerializedName("Name")
    var name: String? = null

    //性别
    @SerializedName("Gender")
    var gender = 0

    override fun toString(): String {
        return "UpdateUserInfoRequest(name=$name, gender=$gender)"
    }

}
