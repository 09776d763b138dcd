package com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * @Description: 发送聊天信息对象
 */
class ChatSendMsgRequest(
    //发送人类型 1 司机 2 客户 3 后台
    val userType:Int = 2,
    //订单编号 为空则没有
    var tripCarpoolNo:String?="",
    //订单编号 为空则没有
    var tripOrderNo:String?="",
    //发送内容
    var content:String = "",
    //名字
    var toUserName:String?="",
    //手机号
    var toUserPhone:String?=""
): BaseJsonRequest() {

}
