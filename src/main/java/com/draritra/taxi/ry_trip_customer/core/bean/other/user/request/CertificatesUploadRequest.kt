/*
 * Carries a user's certificate upload: the certificate type, plus ID card and driving licence
 * image URLs, numbers, validity terms, permitted vehicle class and first-licence date. Each
 * property is mapped by Gson's @SerializedName to a capitalised JSON key. Renaming a Kotlin
 * property therefore leaves the wire name unchanged, while editing an annotation changes it. Every
 * text field starts null and certType starts at 0, which matches neither listed type.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

import java.io.Serializable

/**
 * Also implements Serializable, so it can pass through Java serialization; every field is an Int
 * or a String.
 */
class CertificatesUploadRequest : BaseJsonRequest(), Serializable {

    /**
     * 证书类型 1 个人、 2 企业
     */
    @SerializedName("CertType")
    var certType: Int = 0

    /**
     * 用户身份证照片
     */
    @SerializedName("IDCardURL")
    var iDCardURL: String? = null

    /**
     * 用户身份证背面
     */
    @SerializedName("IDCardBackURL")
    var iDCardBackURL: String? = null

    /**
     * 驾驶证照片
     */
    @SerializedName("LicenseURL")
    var licenseURL: String? = null

    /**
     * 驾驶证背面
     */
    @SerializedName("LicenseBackURL")
    var licenseBackURL: String? = null

    /**
     * DriverName
     */
    @SerializedName("Name")
    var name: String? = null

    /**
     * 身份证号码
     */
    @SerializedName("IDCard")
    var iDCard: String? = null

    /**
     * 身份证有效期
     */
    @SerializedName("IDCardTerm")
    var iDCardTerm: String? = null

    /**
     * 驾驶证号码
     */
    @SerializedName("License")
    var license: String? = null

    /**
     * 驾驶证有效期
     */
    @SerializedName("LicenseTerm")
    var licenseTerm: String? = null


    /**
     * 准驾车型( C1 )
     */
    @SerializedName("LicenseModelName")
    var licenseModelName: String? = null

    /**
     * 初次领证日期
     */
    @SerializedName("FirstTakeLicense")
    var firstTakeLicense: String? = null

    /**
     * Lists all twelve fields by their Kotlin names, not their JSON keys; any new field must be
     * added here by hand.
     */
    override fun toString(): String {
        return "CertificatesUploadRequest(certType=$certType, iDCardURL=$iDCardURL, iDCardBackURL=$iDCardBackURL, licenseURL=$licenseURL, licenseBackURL=$licenseBackURL, name=$name, iDCard=$iDCard, iDCardTerm=$iDCardTerm, license=$license, licenseTerm=$licenseTerm, licenseModelName=$licenseModelName, firstTakeLicense=$firstTakeLicense)"
    }


}
