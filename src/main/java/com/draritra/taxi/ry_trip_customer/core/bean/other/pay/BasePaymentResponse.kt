/*
 * Holds the payment data returned for a payment request in three forms: a plain string, a
 * structured object, and another string field. The structured form nests either WeChat app
 * parameters or a web URL. WechatEntity uses Gson's SerializedName to map lowercase JSON keys such
 * as "appid" and "package" onto camel-case properties. Both nested classes are inner, so each
 * instance is tied to an outer response.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.pay

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 支付数据请求响应结果
 */
class BasePaymentResponse : BaseEntity() {
    /**
     * 支付数据，字符串类型
     */
    var payOrderInfo = ""

    /**
     * 支付数据，实体类型
     */
    var payOrderInfoObj: PayOrderInfoObj? = null

    /**
     * 支付宝支付信息
     */
    var payOrderInfoStr = ""


    /**
     * 支付信息
     */
    inner class PayOrderInfoObj : BaseEntity() {
        /**
         * Nullable, so callers must null-check it before reading the WeChat parameters.
         */
        var appPayData: WechatEntity? = null
        /**
         * Web payment address; stays null unless the response sets one.
         */
        var webURL: String? = null
    }

    /**
     * 微信支付信息
     */
    inner class WechatEntity : BaseEntity() {
        /**
         * 应用 ID
         */
        @SerializedName("appid")
        var appId: String? = null

        /**
         * 随机码
         */
        @SerializedName("noncestr")
        var nonceStr: String? = null

        /**
         * 扩展
         */
        @SerializedName("package")
        var packageName: String? = null

        /**
         * 商户 ID
         */
        @SerializedName("partnerid")
        var partnerId: String? = null

        /**
         * 预支付交易会话
         */
        @SerializedName("prepayid")
        var prepayId: String? = null

        /**
         * 签名
         */
        @SerializedName("sign")
        var sign: String? = null

        /**
         * 时间戳
         */
        @SerializedName("timestamp")
        var timestamp: String? = null
    }
}
