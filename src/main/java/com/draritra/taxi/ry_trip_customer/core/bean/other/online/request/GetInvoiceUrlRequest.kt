/*
 * Carries an order number, an invoice status that defaults to 0 and a leasing company id. All of
 * them are mutable, and the class is open for subclasses.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

open class GetInvoiceUrlRequest : BaseJsonRequest() {

    var invoiceStatus = 0
    var orderNo: String = ""
    var leasesCompanyId:String=""
}
