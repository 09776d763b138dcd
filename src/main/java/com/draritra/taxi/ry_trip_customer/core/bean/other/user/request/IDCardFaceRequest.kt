package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *  @Description: 证件识别请求bean，身份证正反面和驾驶证正副页共用
 */
class IDCardFaceRequest : BaseJsonRequest() {

    //已上传图片的地址
    @SerializedName("URL")
    var url: String? = null

}
