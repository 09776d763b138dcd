package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerGroupInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取单位用户响应
 */
class GetReqGroupUsersResponse : BaseEntity() {

    /**
     * 单位用户列表
     */
    @SerializedName("Data")
    var passengerGroupList = arrayListOf<PassengerGroupInfo>()
}
