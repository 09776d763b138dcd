/*
 * Wraps a charter payment result: the outer object holds an order-info object, and its app pay
 * data is a set of nullable string payment parameters read from JSON.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CharterPayOrderResponse : BaseEntity() {
    var payOrderInfoObj: PayOrderInfoObj? = null

    /**
     * Declared as inner classes, so each instance is tied to an instance of the enclosing response
     * class.
     */
    inner class PayOrderInfoObj : BaseEntity() {
        var appPayData: WechatEntity? = null
    }

    inner class WechatEntity : BaseEntity() {

        /**
         * SerializedName maps each lowercase JSON key onto its camel-case property; the key
         * package lands in packageName.
         */
        @SerializedName("appid")
        var appId: String? = null
        @SerializedName("noncestr")
        var nonceStr: String? = null
        @SerializedName("package")
        var packageName: String? = null
        @SerializedName("partnerid")
        var partnerId: String? = null
        @SerializedName("prepayid")
        var prepayId: String? = null
        @SerializedName("sign")
        var sign: String? = null
        @SerializedName("timestamp")
        var timestamp: String? = null
    }
}
