/*
 * Models one internal order list entry that Gson deserializes, and derives display labels from its
 * numeric codes. The useTypeStr getter checks isRyOrder, isEleOrder, isTaxiOrder and isCorpOrder
 * in that order, then falls back to the booking case built from getServiceTypeStr and type.
 * getAuditStatusStr and getDispatchStatusStr map status codes to labels.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class InternalOrderListInfo : BaseEntity() {

    @SerializedName("OrderNo")
    var orderNo: String = ""

    @SerializedName("OrderStatusStr")
    var orderStatusStr: String = ""

    @SerializedName("AuditStatus")
    var auditStatus: Int = 1

    @SerializedName("OrderResult")
    var orderResult: Int = 1

    @SerializedName("ServiceTypeCode")
    var serviceTypeCode: Int = 0

    @SerializedName("Type")
    var type: Int = 0  /*0：个人   1：公务*/

    @SerializedName("IsRyOrderType")
    var isRyOrderType: Int = 0  /*0：公务   1：个人*/

    @SerializedName("DispatchStatus")
    var dispatchStatus: Int = 1  /*1：待调度，2:待取车*/

    @SerializedName("UseTime")
    var useTime: String = ""

    @SerializedName("ExpectedEndTime")
    var expectedEndTime: String = ""

    @SerializedName("OrderDesList")
    var orderDesList: ArrayList<GetAppOrderInfoResponse.OrderDesList> = arrayListOf()

    @SerializedName("users")
    var users: ArrayList<PassengerInfo> = arrayListOf()

    @SerializedName("Begining")
    var begining: String = ""

    @SerializedName("End")
    var end: String = ""

    @SerializedName("Name")
    var name: String = ""

    @SerializedName("PlateNo")
    var plateNo: String = ""

    @SerializedName("IsRyOrder")
    var isRyOrder: Int = 0  /*0not ry order 1is ry order*/

    @SerializedName("RyOilType")
    var ryOilType: Int = 0  /*0not设置 1油卷*/

    @SerializedName("IsCorpOrder")
    var isCorpOrder: Int = 0  /*0not corp order   1is corp order*/

    @SerializedName("IsTaxiOrder")
    var isTaxiOrder: Int = 0

    @SerializedName("IsEleOrder")
    var isEleOrder: Int = 0

    @SerializedName("OrderSubType")
    var orderSubType: Int = 0

    @SerializedName("OrderSubTypeStr")
    var orderSubTypeStr: String = ""

    @SerializedName("TaskTypeStr")
    var taskTypeStr: String = ""

    @SerializedName("IsShipment")
    var isShipment: Int = 0

    /*0 非货单 1 货单*/

    /* 充电、内部用车和约车时会写回该字段，加油和出租车时直接返回 */
    var useTypeStr: String = ""
        get() {
            // The first matching flag wins, so an order with both isRyOrder and isEleOrder set to
            // 1 gets the isRyOrder label.
            when {
                isRyOrder == 1 -> { /*加油*/
                    var oilTypeStr = ""
                    // A ryOilType of 1 overrides isRyOrderType; otherwise isRyOrderType 0 or 1
                    // picks the suffix, and any other value adds no suffix.
                    if (ryOilType == 1) {
                        oilTypeStr += "-个人油券"
                    } else {
                        when (isRyOrderType) {
                            0 -> oilTypeStr += "-公务"
                            1 -> oilTypeStr += "-个人"
                        }
                    }
                    // This branch and the taxi branch return at once without writing to field.
                    return "加油$oilTypeStr"
                }
                isEleOrder == 1 -> { /*充电*/
                    field = "充电" + "-个人"
                }
                isTaxiOrder == 1 -> { /*出租车*/
                    return "出租车-个人"
                }
                isCorpOrder == 1 -> { /*内部用车*/
                    field = "内部用车"
                    // Only sub type 3 appends orderSubTypeStr; for example, sub type 3 with
                    // orderSubTypeStr "X" gives "内部用车-X".
                    if (orderSubType == 3) {
                        field += "-$orderSubTypeStr"
                    }
                }
                else -> {
                    /*约车*/
                    field = if (serviceTypeCode == 2 && isShipment== 0) {
                        "拼车"
                    } else {
                        // Reached when serviceTypeCode is not 2 or isShipment is nonzero, so code
                        // 2 with isShipment 1 gets the same label as code 1.
                        getServiceTypeStr()
                    }
                    // Any type other than 1 gets the personal suffix; for example, serviceTypeCode
                    // 3 with type 1 yields getServiceTypeStr's label for 3 followed by "-公务".
                    when (type) {
                        1 -> field += "-公务"
                        else -> field += "-个人"
                    }
                }
            }
            // Every branch either returns directly or assigns field first, so the result depends
            // only on the order codes and never on a value set through the setter.
            return field
        }

    /**
     * Unknown codes fall back to the timeout label, the same as code 3.
     */
    fun getAuditStatusStr() = when (auditStatus) {
        0 -> "待审核"
        1 -> "审核通过"
        2 -> "审核不通过"
        3 -> "审核超时"
        else -> "审核超时"
    }

    /**
     * Code 0 shows the server-supplied orderStatusStr; negative codes and codes above 2 all get
     * the 待还车 label.
     */
    fun getDispatchStatusStr() = when (dispatchStatus) {
        0 -> orderStatusStr
        1 -> "待调度"
        2 -> "待取车"
        else -> "待还车"
    }

    /**
     * Unlisted codes such as 0 or 5 return an empty string, which leaves useTypeStr as the bare
     * suffix, for example "-个人".
     */
    fun getServiceTypeStr() = when (serviceTypeCode) {
        1, 2 -> "打车"
        3, 4 -> "接送机"
        7, 8, 9, 21 -> "包车"
        13 -> "租车"
        14 -> "社会租车长租"
        16 -> "出租车"
        else -> ""
    }

}
