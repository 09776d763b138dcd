package com.draritra.taxi.ry_trip_customer.show.impl.internal.bean

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 乘客分组
 */
class PassengerGroupInfo:BaseEntity (){
    /**
     * 乘客分组名字
     */
    @SerializedName("GroupName")
    var groupName: String = ""

    /**
     * 乘客列表
     */
    @SerializedName("Items")
    var passengerList:ArrayList<PassengerInfo> = ArrayList()
}
