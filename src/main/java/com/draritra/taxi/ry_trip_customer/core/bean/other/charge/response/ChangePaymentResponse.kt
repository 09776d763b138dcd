/*
 * Describes the payment channel chosen for an order: a numeric pay mode plus optional WeChat and
 * Alipay payloads, read from the keys PayMode, WxPay and AliPay. The WeChat payload nests
 * mini-program launch data and app-pay parameters, each nullable, and the Alipay payload holds two
 * strings. The nested types are inner classes, so each of their instances belongs to an enclosing
 * ChangePaymentResponse.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

open class ChangePaymentResponse : BaseEntity() {
    /**
     * 支付方式
     */
    @SerializedName("PayMode")
    var payMode: Int = 0

    /**
     * wxPay and aliPay are both nullable; each read needs a null check.
     */
    @SerializedName("WxPay")
    var wxPay: WxPayInfo? = null

    @SerializedName("AliPay")
    var aliPay: AliPayInfo? = null

    inner class WxPayInfo : BaseEntity() {
        var wxMiniPayData: WxMiniPayData? = null
        var appPayData: WechatEntity? = null
    }

    inner class AliPayInfo : BaseEntity() {
        //微信，支付宝地址
        var appPayData: String = ""
        var webURL: String = ""
    }

    /**
     * Maps WeChat's lowercase keys; the package key goes to packageName because package is a
     * Kotlin keyword and cannot be a property name.
     */
    inner class WechatEntity : BaseEntity() {
        // 随机串
        @SerializedName("noncestr")
        var nonceStr: String? = null

        // 扩展字段
        @SerializedName("package")
        var packageName: String? = null

        // 商户号
        @SerializedName("partnerid")
        var partnerId: String? = null

        // 预支付交易会话 ID
        @SerializedName("prepayid")
        var prepayId: String? = null

        // 签名
        @SerializedName("sign")
        var sign: String? = null

        // 时间戳
        @SerializedName("timestamp")
        var timestamp: String? = null

        // appid
        @SerializedName("appid")
        var appId: String? = null
    }

    inner class WxMiniPayData : BaseEntity() {
        var appId: String = ""
        var originId: String = ""
        var path: String = ""
    }
}
