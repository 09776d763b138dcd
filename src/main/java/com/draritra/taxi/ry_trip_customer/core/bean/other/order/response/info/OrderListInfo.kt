/*
 * Models one row of the order list and derives display text from its numeric flags. Gson fills the
 * SerializedName fields, and orderNoStr, orderStatusStr, useTypeStr and serviceTypeStr then pick
 * an order number and labels. They mostly check isRyOrder first, then isEleOrder, then the taxi or
 * source-19 flags, and last serviceTypeCode. orderStatusStr and useTypeStr can write their result
 * into their backing fields on a read, so a value Gson put there may be replaced.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.order.response.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class OrderListInfo : BaseEntity() {

    @SerializedName("OrderNo")
    var orderNo: String = ""

    @SerializedName("RyOrderNo")
    var ryOrderNo: String = ""

    @SerializedName("SysOrderNo")
    var sysOrderNo: String = ""

    /**
     * Check order matters: isRyOrder or service code 16 uses ryOrderNo, then isEleOrder uses
     * sysOrderNo, then source 19 or a taxi order uses thirdTn, otherwise orderNo.
     */
    val orderNoStr: String
        get() {
            if (isRyOrder == 1 || serviceTypeCode == 16) {
                return ryOrderNo
            } else {
                if (isEleOrder == 1) {
                    return sysOrderNo
                } else if ((orderSource == 19) || (isTaxiOrder == 1)) {
                    return thirdTn
                } else {
                    return orderNo
                }
            }
        }

    @SerializedName("OrderResult")
    var orderResult: Int = 0

    @SerializedName("EleOrderStatus")
    var eleOrderStatus: Int = 0

    @SerializedName("ElePayStatus")
    var elePayStatus: Int = 0

    @SerializedName("ThirdTn")
    var thirdTn: String = ""

    @SerializedName("RyOrderStatusStr")
    var ryOrderStatusStr: String = ""

    @SerializedName("EleOrderStatusText")
    var eleOrderStatusText: String = ""

    @SerializedName("Type")
    var type: Int = 0

    @SerializedName("PaidStatus")
    var paidStatus: Int = 0

    @SerializedName("IsShipment")
    var isShipment: Int = 0

    @SerializedName("IsTaxiOrder")
    var isTaxiOrder: Int = 0

    @SerializedName("DispatchStatus")
    var dispatchStatus: Int = 0

    @SerializedName("AuditStatus")
    var auditStatus: Int = 0

    @SerializedName("OrderSubType")
    var orderSubType: Int = 0

    @SerializedName("IsOrderByWhiteList")
    var isOrderByWhiteList: Int = 0

    @SerializedName("IncrementType")
    var incrementType: Int = 2

    @SerializedName("ServiceTypeCode")
    var serviceTypeCode: Int = 0

    @SerializedName("OrderSource")
    var orderSource: Int = 0

    @SerializedName("IsRyOrder")
    var isRyOrder: Int = 0

    @SerializedName("OrderStatusForWX")
    var orderStatusForWX: String = ""

    @SerializedName("OrderStatus")
    var orderStatus: Int = -3

    @SerializedName("IsCorpOrder")
    var isCorpOrder: Int = 0

    /**
     * Gson can still set this by reflection, while Kotlin code outside the class can only read it.
     */
    @SerializedName("DispatchStep")
    var dispatchStep: Int = 0
        private set

    @SerializedName("RyOilType")
    var ryOilType: Int = 0

    @SerializedName("OrderStatusStr")
    var orderStatusStr: String = ""
        get() {
            // Maps orderResult to a label first. Values outside 1..10 leave the field as it was,
            // such as the text deserialized from OrderStatusStr.
            when (orderResult) {
                1 -> {   //orderResult==1  进行单
                    // 待审核
                    if (auditStatus == 0) {
                        field = "待审核"
                    } else {
                        // 待调度
                        if (dispatchStatus == 1) {
                            field = "待调度"
                        } else {
                            field = "用车中"
                        }
                    }
                }
                2 -> field = "无应邀"
                3 -> field = "已取消"
                4 -> field = "乘客失约(免赔)"
                5 -> field = "司机失约(免赔)"
                6 -> field = "乘客失约(赔付)"
                7 -> field = "司机失约(赔付)"
                // Result 8 reads as 待付款 only for an order that is not corporate, is not type 1 and
                // has paidStatus 0. For example, isCorpOrder 0, type 0 and paidStatus 0 give 待付款,
                // while paidStatus 1 gives 已完成.
                8 -> if (isCorpOrder != 1 && type != 1 && paidStatus == 0) {
                    field = "待付款"
                } else {
                    field = "已完成"
                }
                9 -> field = "审核不通过"
                10 -> field = "审核超时"
            }

            // These overrides run after the when, so they win over it. isRyOrder forces 已完成, then
            // isEleOrder and isTaxiOrder copy server text. Otherwise service codes 1 and 2 take
            // orderStatusForWX and other codes keep the when result.
            if(isRyOrder==1){
                field = "已完成"
            }else{
                if(isEleOrder == 1){
                    field = eleOrderStatusText
                }else if(isTaxiOrder == 1) {
                    field = ryOrderStatusStr
                }else{
                    if(serviceTypeCode == 1 || serviceTypeCode == 2){
                        field = orderStatusForWX
                    }
                }
            }

            return field
        }

    @SerializedName("BudgetName")
    var budgetName: String = ""

    @SerializedName("UseTime")
    var useTime: String = ""

    @SerializedName("Begining")
    var begining: String = ""

    @SerializedName("End")
    var end: String = ""

    var useTypeStr: String = ""
        get() {
            // Source 19 returns its label before any other flag is checked.
            if (orderSource == 19) {
                return "无障碍车"
            }
            // ryOilType 0 with isRyOrderType 0 yields 加油-公务. ryOilType 1 yields 加油-个人油券 whatever
            // isRyOrderType is, and isRyOrderType 2 yields just 加油.
            if(isRyOrder == 1){
                var useTypeStr = ""; //加油
                if (ryOilType == 1) {
                    useTypeStr += ("-个人油券");
                } else {
                    //普通加油
                    if (isRyOrderType == 0) {
                        useTypeStr += ("-公务");
                    } else if (isRyOrderType == 1) {
                        useTypeStr += ("-个人");
                    }
                }
                return "加油$useTypeStr"
            }else if(isEleOrder == 1) {
                // Unlike the early returns, this branch and the ones below store the label in the
                // backing field, which is returned at the end.
                field = "充电-个人"
            }else{
                if(isTaxiOrder == 1){
                    return "出租车-个人"
                } else{
                    if (isCorpOrder == 1) {
                        // Corporate orders get this fixed label with no 个人 or 公务 suffix.
                        field = "内部用车"
                    } else {
                        if (serviceTypeCode == 2 && isShipment == 0) {
                            //拼车
                            field = "拼车"
                        } else {
                            field = serviceTypeStr
                        }
                        // field is reassigned just above, so repeated reads don't stack suffixes.
                        // Code 3 with type 0 gives 接送机-个人, and code 2 with isShipment 0 and type 1
                        // gives 拼车-公务.
                        if (type != 1) {
                            field += "-个人"
                        } else {
                            field = field + "-" + "公务"
                        }
                    }
                }
            }

            return field
        }

    val serviceTypeStr: String
        get() {
            // Codes 1 and 2 share one label, as do 3 and 4, and 7, 8, 9 and 21.
            when (serviceTypeCode) {
                1 -> return "打车"
                2 -> return "打车"
                3 -> return "接送机"
                4 -> return "接送机"
                7, 8, 9, 21 -> return "包车"
                13 -> return "租车"
                14 -> return "社会租车长租"
                16 -> return "出租车"
            }
            // Unlisted codes give an empty string, so useTypeStr then yields only -个人 or -公务.
            return ""
        }
    @SerializedName("IsRyOrderType")
    var isRyOrderType: Int = 0

    @SerializedName("IsEleOrder")
    var isEleOrder: Int = 0

    @SerializedName("EvaluateStatus")
    var evaluateStatus: Int = 0
}
