/*
 * Carries one priced service option: estimated price range, order amount, vehicle model and icon.
 * Every field is nullable, so readers must handle missing values.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class Cost(
    var leasesCompanyId: String? = "",//租赁公司ID
    var leasesCompanyName: String? = "",//租赁公司名称
    var estimatedPriceMax: Double? = 0.0,//预估最大费用
    var estimatedPriceMin: Double? = 0.0,//预估最小费用
    var orderAmount: Double? = 0.0,//订单金额
    var vehicleModelId: Int? = 0,//车型
    var orderServiceName: String? = "",//订单服务名称
    var orderService: String? = "",//订单服务
    var iconUrl: String? = null,//icon
    var mileage: Double? = 0.0,
    var exceptMin: Int? = 0
) : BaseEntity() {
}
