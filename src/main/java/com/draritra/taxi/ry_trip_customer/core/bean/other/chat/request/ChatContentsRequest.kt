package com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Request holding only a nullable trip order number that defaults to empty.
 */
class ChatContentsRequest(
    var tripOrderNo:String?=""
): BaseJsonRequest() {

}
