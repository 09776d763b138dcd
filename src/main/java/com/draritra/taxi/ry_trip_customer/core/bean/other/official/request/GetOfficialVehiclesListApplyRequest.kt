package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 描述：公务用车列表
 */
class GetOfficialVehiclesListApplyRequest: BaseJsonRequest() {
    //	-1:全部，1:待审批, 2:已审批, 3:取消审批, 4:拒绝审批, 5:待派车, 6:已派车, 7:出行中, 8:已结束, 9:已取消
    var auditType = 0
    //	非必填,每页显示条数
    var pageSize = 20
    //	非必填,当前页
    var pageNo = 1
    //非必填
    var page = true
}
