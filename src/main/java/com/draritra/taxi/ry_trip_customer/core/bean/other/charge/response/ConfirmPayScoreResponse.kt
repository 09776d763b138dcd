/*
 * Holds the WxPay part of a pay-score confirmation reply, which Gson parses into nested beans, and
 * turns its app payment fields into a query string. Data flows from JSON into wxPay and then into
 * appPayData and detailData. getQuery reads only appPayData.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.net.URLEncoder

/**
 *  充电
 *
 */
class ConfirmPayScoreResponse : BaseEntity() {

    /**
     * Gson matches this capitalised JSON key. The nested classes' fields have no annotation, so
     * their JSON keys must equal the field names exactly as written.
     */
    @SerializedName("WxPay")
    var wxPay: WxPayInfo? = null

    class WxPayInfo : BaseEntity(){

        var appPayData: AppPayData? = null
        var detailData: DetailData? = null

    }

    class DetailData : BaseEntity(){

        var orderNo:String = ""

    }

    class AppPayData : BaseEntity(){

        var sign:String = ""
        var nonce_str:String = ""
        /**
         * package is a Kotlin keyword, so the field is named packageStr and mapped back to the
         * JSON key package.
         */
        @SerializedName("package")
        var packageStr:String = ""
        var mch_id:String = ""
        var sign_type:String = ""
        var timestamp:String = ""

    }

    /**
     * Builds six key=value pairs joined by "&" in this fixed order. Returns an empty string when
     * wxPay or appPayData is null.
     */
    fun getQuery(): String {
        val stringBuilder = StringBuilder()
        wxPay?.let {
            if (it.appPayData != null) {
                with(it.appPayData!!) {
                    stringBuilder.append("sign=")
                    // Each value is form-encoded in UTF-8 while the keys stay literal, so a sign
                    // of a b/c is written as a+b%2Fc.
                    stringBuilder.append(URLEncoder.encode(sign, "UTF-8"))
                    stringBuilder.append("&")
                    stringBuilder.append("nonce_str=")
                    stringBuilder.append(URLEncoder.encode(nonce_str, "UTF-8"))
                    stringBuilder.append("&")
                    stringBuilder.append("package=")
                    stringBuilder.append(URLEncoder.encode(packageStr, "UTF-8"))
                    stringBuilder.append("&")
                    stringBuilder.append("mch_id=")
                    stringBuilder.append(URLEncoder.encode(mch_id, "UTF-8"))
                    stringBuilder.append("&")
                    stringBuilder.append("sign_type=")
                    stringBuilder.append(URLEncoder.encode(sign_type, "UTF-8"))
                    stringBuilder.append("&")
                    stringBuilder.append("timestamp=")
                    stringBuilder.append(URLEncoder.encode(timestamp, "UTF-8"))
                }
            }
        }
        return stringBuilder.toString()
    }


}
