/*
 * Holds the body for creating a self-drive order. Gson turns the outer fields and the nested Model
 * into JSON, and @SerializedName supplies the capitalized keys. Callers start from the defaults,
 * fill Model with places, times and contact details, and add route points to roadWays. Both
 * classes are Serializable, so the whole request can pass through Java serialization as long as
 * RoadWay is Serializable too.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.RoadWay
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**创建自驾内存订单
 */
class CreateSelfDriveOrderInMemoryRequest : BaseJsonRequest(), Serializable {
    /**
     * This is a val with an initializer and no setter, so every request built here sends Type 1.
     */
    @SerializedName("Type")
    val type: Int = 1

    /**
     * Model() works because every constructor parameter of Model has a default, which makes Kotlin
     * generate a no-argument constructor; callers change its var fields in place.
     */
    @SerializedName("Model")
    var model: Model = Model()

    /** 结束距离 单位:km*/
    var exceptKm: Double = 0.0

    /**
     * Starts empty, so a request with no points added sends an empty RoadWays array rather than
     * null.
     */
    @SerializedName("RoadWays")
    var roadWays: ArrayList<RoadWay> = ArrayList()

    var orderNo: String = ""
    var plateNo: String = ""

    //计费标准ID
    var billingRuleID:String? = ""
    var noOrderId: Int = 0

    /**
     * OrderSource 4, IsCropOrder 1 and DispatchMode 0 are fixed vals. The other fields are
     * placeholders, such as 0.0 coordinates, TaxiTypeID -1 and the string "0" for OrganizationID,
     * and they go out as they are unless set.
     */
    data class Model(
        /** 订单来源*/
        @SerializedName("OrderSource")
        val orderSource: Int = 4,
        /** 是否输入地图订单*/
        @SerializedName("InputMap")
        var inputMap: Int = 1,
        /** 是否送单*/
        @SerializedName("IsCropOrder")
        val isCropOrder: Int = 1,

        //本人叫车
        @SerializedName("DispatchMode")
        val dispatchMode: Int = 0,

        /** 开始位置*/
        @SerializedName("Begining")
        var begining: String = "",
        /** 开始位置纬度*/
        @SerializedName("BgInputLat")
        var bgInputLat: Double = 0.0,
        /** 开始位置经度*/
        @SerializedName("BgInputLon")
        var bgInputLon: Double = 0.0,
        /** 结束位置*/
        @SerializedName("End")
        var end: String = "",
        /** 结束位置纬度*/
        @SerializedName("EdInputLat")
        var edInputLat: Double = 0.0,
        /** 结束位置经度*/
        @SerializedName("EdInputLon")
        var edInputLon: Double = 0.0,
        /** 用车开始时间*/
        @SerializedName("UseTime")
        var useTime: String = "",
        /** 用车结束时间*/
        @SerializedName("ExpectedEndTime")
        var expectedEndTime: String = "",
        /** 是否自驾
         * 1：默认为自驾*/
        @SerializedName("IsSelfDrive")
        var isSelfDrive: Int = 1,
        /** 姓名*/
        @SerializedName("Name")
        var name: String = "",
        /** 电话*/
        @SerializedName("Phone")
        var phone: String = "",
        /** 乘车人数*/
        @SerializedName("PassengerNumber")
        var passengerNumber: Int = 1,
        /** 0是账单支付，1是现金支付，2是个人账单*/
        @SerializedName("OrderPaidType")
        var orderPaidType: Int = 0,
        /** 用车类型ID*/
        @SerializedName("TaxiTypeID")
        var taxiTypeID: Int = -1,
        /** 服务类型ID*/
        @SerializedName("ServiceTypeID")
        var serviceTypeID: Int = 0,
        /** 提交机构ID*/
        @SerializedName("SubmitOrganizationID")
        var submitOrganizationID: Int = 0,


        /** 用户ID*/
        @SerializedName("UserId")
        var userId: String = "",
        /** 平台ID*/
        @SerializedName("PlatformID")
        var platformID: String = "",
        /** 机构ID*/
        @SerializedName("OrganizationID")
        var organizationID: String = "0",

        @SerializedName("Remark")
        var remark: String = ""
    ) : BaseEntity(), Serializable
}
