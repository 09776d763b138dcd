/*
 * Response bean holding the app payment parameters string, which defaults to empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

open class ChangePaymentByAlipayResponse : BaseEntity() {
    /**
     * app支付参数
     */
    var appPayData = ""
}
