/*
 * Holds a charging pile's details for display. As a data class, its equals, hashCode and copy use
 * all ten constructor properties.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * Java serialization also needs the type of nowChargeBusinessPolicy to be Serializable whenever
 * that field is non-null.
 */
data class ConnectorInfo2(
    //枪类型
    var connectorTypeName: String? = "",
    //国标
    var nationalStandardName: String? = "",
    //充电桩编号
    var equipmentId: String? = "",
    //当前服务策略
    var nowChargeBusinessPolicy: BillingRules? = BillingRules(),
    //停车费
    var parkFee: String? = "",
    //充电功率
    var power: String? = "",
    //服务电话
    var serviceTel: String? = "",
    //电站名称
    var stationName: String? = "",
    //电压下限
    var voltageLowerLimits: String? = "",
    //电压上限
    var voltageUpperLimits: String? = ""
) : BaseEntity(),Serializable {

    /**
     * Uses the same format as ConnectorInfo: limits of 200 and 750 give 200V-750V.
     */
    fun getRatedVoltage(): String = "${voltageLowerLimits}V-${voltageUpperLimits}V";

}
