package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取待派单的乘车人申请的订单列表
 */
class GetProgUserDispatchOrdersRequest : BaseEntity() {
    /**
     * 分页-页码
     */
    @SerializedName("PageNumber")
    var pageNumber: Int = 1

    /**
     * 分页-页大小
     */
    @SerializedName("PageSize")
    var pageSize = 20

    /**
     * 派单类型
     */
    @SerializedName("DispatchType")
    var dispatchType = 1

    /**
     * 是否公务
     */
    @SerializedName("IsCorpOrder")
    var isCorpOrder = 1

    /**
     * 用车类型
     */
    @SerializedName("TaxiTypeID")
    var taxiTypeID = -1

    /**
     * 服务类型
     */
    @SerializedName("ServiceTypeId")
    var serviceTypeId = -1

    /**
     * 业务平台
     */
    @SerializedName("PlatformID")
    var platformID = -1

    /**
     * 用车单位
     */
    @SerializedName("OrganizationID")
    var organizationID = -1
}
