/*
 * Request body for creating an official-vehicle application or booking. It extends BaseJsonRequest
 * and is Serializable, so a whole instance can be passed between components. orderType,
 * orderSource and mapType are read-only constants that every instance sends unchanged. All other
 * fields are mutable and start from defaults that the caller overwrites before sending. The list
 * fields are created empty, so callers can add to them directly without a null check, except
 * offAddressList, which starts as null.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import java.io.Serializable
import java.util.ArrayList

/**
 * 创建官车申请/生成约车单
 * orderSource="00"
 * mapType=1
 * orderType="1"
 */
class OfficialVehiclesApplyFrontToCallCreateRequest: BaseJsonRequest(), Serializable {
    /** 用车开始时间 */
    var useTime: String? = ""

    /** 展示用的用车时间 */
    var showUseTime: String = ""

    /** 订单类型，固定为1 */
    val orderType = "1"

    /** 车型id列表 */
    var vehicleModelIds = arrayListOf<Int>()

    /** 订单来源，固定为00 */
    val orderSource = "00"

    /** 固定传1 */
    val mapType = 1

    /**
     * Defaults to 1 unless a caller assigns it; nothing in this class reads it.
     */
    var accountStatus: Int = 1

    /** 乘车人数 */
    var passengerCount: Int = 1

    /** 乘车人 */
    var passengers: String? = ""

    /** 车辆使用乘客的联系方式 */
    var passengerPhone: String = ""

    /** 上车地址 */
    var onAddress: String? = ""

    /** 上车城市 */
    var onCity: String? = ""

    /** 上车的经纬度 */
    var onAddrLng: Double? = 0.000000

    /** 上车的经纬度 */
    var onAddrLat: Double? = 0.000000

    /** 是否为申请订单 */
    var isAudit = false

    /** 下车地址 */
    var underAddress = ""

    /** 下车城市 */
    var underCity = ""

    /** 下车的经纬度 */
    var underLng = 0.000000

    /** 下车的经纬度 */
    var underLat = 0.000000

    /** 用户电话 */
    var userPhone: String? = ""

    /** 行程备注 */
    var tripeRemark: String? = ""

    /** 支付方式 */
    var payModel: Int? = 5

    /**
     * Defaults to 69 unless reassigned; this class never reads or changes it.
     */
    var paidWallet: Int = 69

    /** 审核方式 */
    var auditMethod = 1

    /** 审核人列表 */
    var auditorsList: String? = ""

    /** 审核备注 */
    var auditRemark: String? = ""

    /**
     * Starts as an empty mutable list, so callers add to this same instance rather than replacing
     * it.
     */
    var orderServiceList = arrayListOf<String>()

    /** 上传文件的id列表 */
    var fileIds = arrayListOf<String>()

    /** 多个下车地址 */
    var offAddressList: ArrayList<OffAddressList>? = null

    /** 订单号 */
    var orderNo = ""

    /** 是否代叫车 */
    var isSurrogate = false
        /**
         * Only code inside this class can set it, and nothing here does, so every instance keeps
         * false.
         */
        private set

    /** 租赁公司id列表 */
    var leasesCompanyIds = arrayListOf<String>()
}
