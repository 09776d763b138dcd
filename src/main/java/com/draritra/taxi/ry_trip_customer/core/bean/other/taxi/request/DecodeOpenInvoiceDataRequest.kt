/*
 * Request that holds one encoded invoice parameter string for decoding.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 解密开票参数实体类
 */
class DecodeOpenInvoiceDataRequest : BaseJsonRequest(){
    /**
     * Empty by default.
     */
    var data = ""
}
