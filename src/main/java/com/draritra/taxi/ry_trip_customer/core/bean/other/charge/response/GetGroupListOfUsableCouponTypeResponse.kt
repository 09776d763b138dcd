/*
 * Carries the coupon groups read from the CouponGroups key; the list starts empty, and the class
 * is Serializable as well as a BaseEntity.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable
import java.util.ArrayList

/*
*
* 获取适用集合
* */

class GetGroupListOfUsableCouponTypeResponse() : BaseEntity(), Serializable {


    @SerializedName("CouponGroups")
    var couponGroups: ArrayList<CouponGroups> = arrayListOf()

}
