package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * @param scopeGroup 1 mina, 0 为 lib_widget，默认 0
 */
class AgreementListMsgRequest(val scopeGroup: Int = 0) : BaseJsonRequest()
