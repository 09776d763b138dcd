/*
 * Holds the detail of one order as read from JSON by Gson: each stored property is tied to a
 * server key through @SerializedName and has an initializer. Integer codes and flags are kept raw,
 * and computed getters turn them into display labels each time they are read. useTypeStr is the
 * most involved of these. It checks the refuel, charging, taxi and internal-car flags in that
 * order, then falls back to service type and usage type, and reuses serviceTypeStr along the way.
 * Nested classes carry the destination list and the cancellation reason.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable
import java.util.ArrayList

class GetAppOrderInfoResponse : BaseEntity(), Serializable {
    /**
     * This flag and the three after it choose the branch of useTypeStr; only the value 1 counts,
     * and the first flag set in the order refuel, charging, taxi, internal wins.
     */
    @SerializedName("IsCorpOrder")
    var isCorpOrder = 0

    @SerializedName("IsEleOrder")
    var isEleOrder = 0

    @SerializedName("IsTaxiOrder")
    var isTaxiOrder = 0

    @SerializedName("IsRyOrder")
    var isRyOrder = 0

    /**
     * Read only for refuel orders whose ryOilType is not 1: 0 adds the official suffix, 1 adds the
     * personal suffix, and any other value adds nothing.
     */
    @SerializedName("IsRyOrderType")
    var isRyOrderType = 0

    //订单号
    @SerializedName("OrderNo")
    var orderNo: String = ""

    @SerializedName("OrderStatus")
    var orderStatus = 0

    @SerializedName("OrderResult")
    var orderResult = 0

    //订单状态说明
    @SerializedName("OrderStatusStr")
    var orderStatusStr: String = ""

    //出发地址
    @SerializedName("Begining")
    var begining: String = ""

    //目的地址
    @SerializedName("End")
    var end: String = ""

    //使用时间
    @SerializedName("UseTime")
    var useTime: String = ""

    //发车时间
    @SerializedName("DepartureTime")
    var departureTime: String = ""

    //下车时间
    @SerializedName("EndTime")
    var endTime: String = ""

    //预计下车时间
    @SerializedName("ExceptEndTime")
    var exceptEndTime: String = ""

    //申请部门
    @SerializedName("GroupName")
    var groupName: String = ""


    //申请临时部门
    @SerializedName("GroupTempName")
    var groupTempName: String = ""

    //申请人
    @SerializedName("ApplyMan")
    var applyMan: String = ""

    //乘车人
    @SerializedName("Passengers")
    var passengers: String = ""

    //乘车人手机号码
    @SerializedName("PassengerPhones")
    var passengerPhones: String = ""

    //乘车人数
    @SerializedName("PassengerNumber")
    var passengerNumber: String = ""


    //申请人  备注
    @SerializedName("Remark")
    var remark: String = ""

    //调度员  备注
    @SerializedName("SupplyRemark")
    var supplyRemark: String = ""

    //行程方式
    @SerializedName("TravelWay")
    var travelWay: String = ""

    //是否需要司机
    @SerializedName("IsNeedDriveStr")
    var isNeedDriveStr: String = ""

    //是否需要司机
    @SerializedName("IsNeedDrive")
    var isNeedDrive = 0

    //计费标准ID
    @SerializedName("BillingRuleID")
    var billingRuleID: String? = ""

    //审核人姓名
    @SerializedName("Auditor")
    var auditor: String = ""

    // 加油与出租车订单直接返回描述，其余类别同时写回字段
    var useTypeStr: String = ""
        get() {
            // The builder starts empty, and each branch fills it; suffixes are added before any
            // prefix.
            var orderTypePrice: StringBuilder? = StringBuilder()
            if (isRyOrder == 1) {
                // A personal fuel coupon overrides isRyOrderType, so the result is "加油-个人油券"
                // whatever that field holds.
                if (ryOilType == 1) {
                    orderTypePrice!!.append("-个人油券")
                } else {
                    // With isRyOrderType 1 the trace gives "-个人", then the insert below makes
                    // "加油-个人"; with a value such as 5 nothing is appended and the result is plain
                    // "加油".
                    if (isRyOrderType == 0) {
                        orderTypePrice!!.append("-公务")
                    } else if (isRyOrderType == 1) {
                        orderTypePrice!!.append("-个人")
                    }
                }
                // The prefix goes in at index 0 only after the suffix is known, and this branch
                // returns before the result is stored in the backing field.
                orderTypePrice!!.insert(0, "加油")
                return orderTypePrice.toString()
            } else if (isEleOrder == 1) {
                // Unlike the refuel and taxi branches, the charging branch falls through, so
                // "充电-个人" is also stored in the backing field.
                orderTypePrice!!.append("充电").append("-个人")
            } else if (isTaxiOrder == 1) {
                return "出租车-个人"
            } else if (isCorpOrder == 1) {
                // With subtype 2, taskTypeStr "A" and orderSubTypeStr "B" give "A | B | 内部用车".
                if (orderSubType == 2) {
                    orderTypePrice!!.append(taskTypeStr).append(" | ").append(orderSubTypeStr).append(" | 内部用车")
                } else if (orderSubType == 3) {
                    orderTypePrice!!.append("内部用车").append(" | ").append(orderSubTypeStr).append("")
                } else {
                    // Subtypes other than 2 and 3 build the label from isNeedDriveStr instead, for
                    // example "X | 单程 | 内部用车".
                    orderTypePrice!!.append(isNeedDriveStr).append(" | 单程").append(" | 内部用车")
                }
            } else {
                // Service code 2 with isShipment 0 shows the carpool label; with any other
                // isShipment value, code 2 goes through serviceTypeStr and shows "打车". An unmapped
                // code adds an empty string, so the label then starts with " | ".
                orderTypePrice!!.append(if (serviceTypeCode == 2 && isShipment == 0) "拼车" else serviceTypeStr)
                // Only type 1 counts as official use: code 13 with type 1 gives "租车 | 公务用车", and
                // code 13 with type 0 gives "租车 | 个人用车".
                orderTypePrice!!.append(if (type == 1) " | 公务用车" else " | 个人用车")
            }
            // The backing field is written only on the charging, internal and fallback paths.
            field = orderTypePrice.toString()
            return field
        }
    /**
     * Any value other than 0, 1 or 2, negatives included, maps to the timeout label; the
     * initializer 1 maps to approved.
     */
    val auditStatusStr: String
        get() = when (auditStatus) {
            0 -> "待审核"
            1 -> "审核通过"
            2 -> "审核不通过"
            else -> "审核超时"
        }
    /**
     * Codes outside 1 to 3 give an empty label rather than a default text.
     */
    val carHygieneStr: String
        get() = if (carHygiene == 1) "整洁" else if (carHygiene == 2) "需打扫" else if (carHygiene == 3) "需洗车" else ""
    val carStatusStr: String
        get() = if (carStatus == 1) "无损伤" else if (carStatus == 2) "需补修" else if (carStatus == 3) "需维修" else ""
    /**
     * Status 0 reuses the server's orderStatusStr; every value other than 0, 1 or 2 maps to the
     * awaiting-return label.
     */
    val dispatchStatusStr: String
        get() = if (dispatchStatus == 0) orderStatusStr else if (dispatchStatus == 1) "待调度" else if (dispatchStatus == 2) "待取车" else "待还车"
    val gearboxName: String
        get() = if (gearbox == 1) "自动" else "手动"

    /**
     * Several codes share one label, for example 7, 8, 9 and 21 all give "包车". Any code not listed
     * gives "".
     */
    val serviceTypeStr: String
        get() {
            var str: String? = ""
            str = if (serviceTypeCode == 1 || serviceTypeCode == 2) {
                "打车"
            } else if (serviceTypeCode == 3 || serviceTypeCode == 4) {
                "接送机"
            } else if (serviceTypeCode == 7 || serviceTypeCode == 8 || serviceTypeCode == 9 || serviceTypeCode == 21) {
                "包车"
            } else if (serviceTypeCode == 13) {
                "租车"
            } else if (serviceTypeCode == 14) {
                "社会租车长租"
            } else if (serviceTypeCode == 16) {
                "出租车"
            } else {
                ""
            }
            return str
        }

    /**
     * The list starts empty, so code that reads it needs no null check when the key is absent.
     */
    @SerializedName("Pictures")
    var pictures: ArrayList<UploadImgFileResponse> = ArrayList()

    //目的地信息列表
    @SerializedName("OrderDesList")
    var orderDesList: ArrayList<OrderDesList> = ArrayList()

    //租车订单   车型名称
    @SerializedName("TaxitypeName")
    var taxiTypeName: String = ""

    //租车订单   车辆品牌
    @SerializedName("TaxiBrandName")
    var taxiBrandName: String = ""

    //租车订单   车型图片
    @SerializedName("TaxiUrl")
    var taxiUrl: String = ""
        get() = if (NullPointUtils.isEmpty(field)) "null" else field

    //司机信息
    //司机姓名
    @SerializedName("DriverName")
    var driverName: String = ""

    //司机电话
    @SerializedName("DriverPhone")
    var driverPhone: String = ""

    //调度员名称
    @SerializedName("DispatchName")
    var dispatchName: String = ""

    //调度员电话
    @SerializedName("DispatchUserPhone")
    var dispatchUserPhone: String = ""


    //车辆信息
    //变速箱  1 自动  其他 手动
    @SerializedName("Gearbox")
    var gearbox = 1

    //车牌号
    @SerializedName("PlateNo")
    var plateNo: String = ""

    //车型名称
    @SerializedName("TaxiModelName")
    var taxiModelName: String = ""

    //调拨说明
    @SerializedName("DispatchRemark")
    var dispatchRemark: String = ""

    //车型图片
    @SerializedName("TaxiModelUrl")
    var taxiModelUrl: String = ""

    //审核状态    0 待审核 1 审核通过  2 审核不通过
    @SerializedName("AuditStatus")
    var auditStatus = 1

    //调度状态
    @SerializedName("DispatchStatus")
    var dispatchStatus = 1

    //续租订单字段
    //续租备注
    @SerializedName("RenewalRemark")
    var renewalRemark: String = ""


    //订单子类型说明
    @SerializedName("OrderSubTypeStr")
    var orderSubTypeStr: String = ""

    //订单子类型
    @SerializedName("OrderSubType")
    var orderSubType = 0

    //多日租车的类型
    @SerializedName("TaskTypeStr")
    var taskTypeStr: String = ""

    //还车说明
    @SerializedName("BackRemark")
    var backRemark: String = ""

    //车身状况  1 无损坏 2 剐蹭 3 损坏
    @SerializedName("CarStatus")
    var carStatus = 1

    //车身卫生  1 整洁 2 打扫 3 清洗
    @SerializedName("CarHygiene")
    var carHygiene = 1

    //剩余油量百分比
    @SerializedName("ResidualOilInt")
    var residualOilInt = 100

    //剩余油量
    @SerializedName("ResidualOil")
    var residualOil: String = ""

    /**
     * Consulted only in useTypeStr, and only together with service code 2.
     */
    @SerializedName("IsShipment")
    var isShipment = 0

    /**
     * Feeds both serviceTypeStr and the carpool test in useTypeStr.
     */
    @SerializedName("ServiceTypeCode")
    var serviceTypeCode = 0


    //用车类型  1 公务用车  其他 个人用车
    @SerializedName("Type")
    var type = 0
    /**
     * This coordinate and the three after it start at 0.0.
     */
    @SerializedName("BeginingLat")
    var beginingLat = 0.0

    @SerializedName("BeginingLon")
    var beginingLon = 0.0

    @SerializedName("EndLat")
    var endLat = 0.0

    @SerializedName("EndLon")
    var endLon = 0.0

    /**
     * The JSON key is read exactly as spelled, "CancleOrderLog"; the property stays null unless
     * the response carries that object.
     */
    @SerializedName("CancleOrderLog")
    var cancelOrderLog: CancelOrderLog? = null

    //组织ID
    @SerializedName("GroupId")
    var groupId = 0

    //临时组织ID
    @SerializedName("GroupTempId")
    var groupTempId = 0

    //用油类型 1 个人油券
    @SerializedName("RyOilType")
    var ryOilType = 0

    //个人用车续租剩余的天数
    @SerializedName("RenewalDays")
    var renewalDays = 0

    /**
     * One entry per destination, each with its own address and coordinates held separately from
     * the order's top-level End fields.
     */
    class OrderDesList : BaseEntity(), Serializable {
        //目的地地址
        @SerializedName("End")
        var end: String = ""

        //目的地纬度
        @SerializedName("EdLat")
        var edLat = 0.0

        //目的地经度
        @SerializedName("EdLon")
        var edLon = 0.0
    }

    /**
     * Wraps only the cancellation reason text, read from the key "Reason".
     */
    class CancelOrderLog : BaseEntity() {
        @SerializedName("Reason")
        var reason: String = ""
    }

    /**
     * Starts as an empty list of AuditorInfo entries.
     */
    @SerializedName("AuditList")
    var auditList: ArrayList<AuditorInfo> = ArrayList()
}
