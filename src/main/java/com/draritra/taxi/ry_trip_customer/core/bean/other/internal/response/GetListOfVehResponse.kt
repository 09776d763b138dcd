/*
 * Holds one vehicle's plate number, taxi type name, and display texts for its task status and
 * terminal status.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取车辆响应
 */
class GetListOfVehResponse : BaseEntity() {

    var PlateNo = ""
    var TaxitypeName = ""

    /**
     * 车辆任务状态
     */
    var TaskStatusDisplay = ""
    var TerminalStatusDisplay = ""
}
