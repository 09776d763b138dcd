/*
 * Holds a nullable list of cost estimates, each with distance, duration, estimated price, vehicle
 * model, company and scheduling data and optional route steps.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.util.ArrayList

/**
 * 费用预估列表 response
 */
class TaxiCostListResponse : BaseEntity() {

    var taxiCostDataList: ArrayList<TaxiCostDataList>? = null

    class TaxiCostDataList : BaseEntity() {

        var distance: Int = 0                  // 预计路程

        var duration: Int = 0                   // 预计时间

        var estimatedPrice: Double = 0.0      // 预估费用

        var vehicleModelId: Int = 0            // 服务类型id

        var leasesCompanyId: String = ""       // 运营商id

        var leasesCompanyName: String = ""     // 运营商名称

        var vehicleModelName = ""         // 车型名称

        var schedulingId = ""

        /**
         * Route steps start as an empty list, though the type still allows null.
         */
        var steps : ArrayList<Steps>? = ArrayList()
        /**
         * Includes only the distance, duration, price, company and model fields; schedulingId and
         * steps are left out.
         */
        override fun toString(): String {
            return "TaxiCostDataList(distance=$distance, duration=$duration, estimatedPrice=$estimatedPrice, leasesCompanyId='$leasesCompanyId', leasesCompanyName='$leasesCompanyName', vehicleModelId=$vehicleModelId, vehicleModelName='$vehicleModelName')"
        }
    }

}
