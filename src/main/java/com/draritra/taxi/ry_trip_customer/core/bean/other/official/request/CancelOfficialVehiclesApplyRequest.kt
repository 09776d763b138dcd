/*
 * Cancel request for an official vehicle order. cancelParty defaults to 3, the passenger, so a
 * passenger cancel only needs orderNo set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class CancelOfficialVehiclesApplyRequest: BaseJsonRequest() {
    //取消方，1，运营；2：司机；3：乘客(乘客的取消订单传 3即可)
    var cancelParty = 3
    //订单编号
    var orderNo = ""
}
