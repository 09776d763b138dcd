/*
 * Pairs GetBillPlateNoListRequest with the /marketing bill plate-number update path on
 * RyTaxiBaseProtocol. It overrides only getPath, so the method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetBillPlateNoListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 修改车牌号
 */
class UpdatePlateNoProtocol : RyTaxiBaseProtocol<GetBillPlateNoListRequest>(){
    override fun getPath(): String {
        return "/marketing/points/charge/bill/updatePlateNo"
    }
}
