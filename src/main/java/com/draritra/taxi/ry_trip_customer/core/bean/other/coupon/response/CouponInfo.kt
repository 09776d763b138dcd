/*
 * Describes one coupon as Gson parses it: each server field is bound to its JSON key through
 * @SerializedName, while DisaccountTypeValue and the three client-side flags isSelected, isEnable
 * and isCanSelected have no annotation, so they map under their own field names. The class is
 * Serializable and Cloneable, and clone copies an instance so its flags can change without
 * touching the original. Only disaccountThreholdFlag lacks a default, so every direct constructor
 * call must pass it.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * 优惠券实体
 */
class CouponInfo(

    //优惠券编号
    @SerializedName("CouponCode")
    var couponCode: String = "",
    //类值
    @SerializedName("TypeCode")
    var typeCode: String = "",
    //名称
    @SerializedName("TypeName")
    var typeName: String? = "",
    //消费门槛类型（0全部可用、1消费金额满、2消费公里数满*废弃*）
    @SerializedName("DisaccountThreholdFlag")
    var disaccountThreholdFlag: Int?,
    //消费门槛值
    @SerializedName("DisaccountThreholdValue")
    var disaccountThreholdValue: Double? = 0.0,
    //消费门槛显示
    @SerializedName("DisaccountThreholdDisplay")
    var disaccountThreholdDisplay: String? = "",
    //优惠类型
    var DisaccountTypeValue: Double? = 0.0,
    //优惠类型显示
    @SerializedName("DisaccountTypeDisplay")
    var disaccountTypeDisplay: String? = "",
    //优惠券到期日类型标志(0为过几天，1为一段日期)
    @SerializedName("ExpirationDateFlag")
    var expirationDateFlag: Int? = 0,
    //优惠券到期日显示(废弃)
    @SerializedName("ExpirationDateEndDisplay")
    var expirationDateEndDisplay: String? = "",
    //优惠券到期日---开始日期
    @SerializedName("ExpirationDateValueToDate")
    var expirationDateValueToDate: String? = "",
    //所有优惠券描述,用“\n”分割
    @SerializedName("DescriptionAllArr")
    var descriptionAllArr: ArrayList<String>? = null,
    //是否支持叠加(0不支持，1支持)
    @SerializedName("OverlayFlag")
    var overlayFlag: Int = 0,
    //是否允许每个用户单次下单使用(0不可，1可)
    @SerializedName("SingleUseFlag")
    var singleUseFlag: Int = 0,
    //限制下单使用次数（0不限制）
    @SerializedName("SingleUseValue")
    var singleUseValue: Int = 0,
    //适用范围，多用***,连接
    @SerializedName("BusinessRange")
    var businessRange: String? = "",
    //服务类型显示
    @SerializedName("ServiceTypeDisplay")
    var serviceTypeDisplay: String? = "",
    //是否选中
    var isSelected: Boolean = false,
    //是否可选
    var isEnable: Boolean = true,
    //是否可操作
    var isCanSelected: Boolean = true,
    //优惠类型标志【0--固定金额；1--折扣】
    @SerializedName("DisaccountTypeFlag")
    var disaccountTypeFlag: Int = 0

) : BaseEntity(), Cloneable, Serializable {


    // Object.clone makes a shallow copy. Numbers, flags and string references are copied, but both
    // objects keep the same descriptionAllArr list, so changing that list through one object also
    // changes it for the other. Implementing Cloneable is what lets super.clone() return a copy
    // instead of throwing CloneNotSupportedException.
    public override
    fun clone(): CouponInfo {
        return super.clone() as CouponInfo
    }
}
