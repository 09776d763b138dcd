/*
 * Holds the certification state returned by the server: the status code, whether certification is
 * needed, the ID card and license image URLs, the text details read from them, and a failure
 * reason; every string starts null, so callers must check each one.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 *  @Description: 证件状态响应bean
 */
class CertificatesStatusResponse : BaseEntity(), Serializable {
    //证件状态
    @SerializedName("CertificationStatus")
    var certificationStatus = 0

    /**
     * Defaults to 1 when the server omits the key.
     */
    @SerializedName("IsNeedCertification")
    var isNeedCertification = 1

    /**
     * The front and back images of the ID card are in separate fields.
     */
    @SerializedName("IDCardURL")
    var iDCardURL: String? = null

    @SerializedName("IDCardBackURL")
    var iDCardBackURL: String? = null

    /**
     * The license, like the ID card, has front and back image URLs.
     */
    @SerializedName("LicenseURL")
    var licenseURL: String? = null

    @SerializedName("LicenseBackURL")
    var licenseBackURL: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("IDCard")
    var iDCard: String? = null

    /**
     * The expiry is kept as the server's string; no date parsing happens here.
     */
    @SerializedName("IDCardEnd")
    var iDCardEnd: String? = null

    @SerializedName("License")
    var license: String? = null

    @SerializedName("LicenseEnd")
    var licenseEnd: String? = null

    @SerializedName("LicenseModelName")
    var licenseModelName: String? = null

    @SerializedName("FirstTakeLicense")
    var firstTakeLicense: String? = null

    // 审核失败原因
    @SerializedName("FailReason")
    var failReason: String? = null

    /**
     * Prints every field, including ID numbers and names.
     */
    override fun toString(): String {
        return "CertificatesStatusResponse(certificationStatus=$certificationStatus, " +
                "isNeedCertification=$isNeedCertification, iDCardURL=$iDCardURL, " +
                "iDCardBackURL=$iDCardBackURL, licenseURL=$licenseURL, " +
                "licenseBackURL=$licenseBackURL, name=$name, iDCard=$iDCard, " +
                "iDCardEnd=$iDCardEnd, license=$license, licenseEnd=$licenseEnd, " +
                "licenseModelName=$licenseModelName, " +
                "firstTakeLicense=$firstTakeLicense, failReason=$failReason)"
    }

}
