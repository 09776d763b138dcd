package com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Request pairing a message id, which defaults to one space rather than empty, with a trip order
 * number.
 */
class ChatUpdateViewStatusRequest(
    var msgId:String = " ",
    var tripOrderNo:String?=""
): BaseJsonRequest() {

}
