package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import app.common.ui.LocationManager
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import java.io.Serializable

/**
 * <p>文件描述：包车用车的请求数据<p>
 */
class CharterUserCreateRequest: BaseJsonRequest(), Serializable{
    var fileIds = ArrayList<String>()      //可变：用于上传的图片id
    var isSurrogate = false                //可变：是否代人
    var passengerCount = 1               //可变：乘车人数
    var passengerPhone: String? = null     //可变：乘车人联系方式
    var passengers: String? = null         //可变：乘车人
    var userPhone: String? = null          //可变：叫车人电话



    //---->固定值与当前定位信息
    val mapType = 1
    val orderSource = "00"
    val payModel = "73"
    /**
     * These are read from LocationManager once, when the object is built, and never change
     * afterwards. Build a new request to pick up a later location.
     */
    val underCity: String = LocationManager.INSTANCE.locationInfo.cityName
    val underAddress: String = LocationManager.INSTANCE.locationInfo.addressName
    val underLat = LocationManager.INSTANCE.locationInfo.latitude
    val underLng = LocationManager.INSTANCE.locationInfo.longitude
    val organizationId = "-1"
    val platformId = "-1"


    //---->上车与下车地址
    var onCity: String? = null
    var offCity: String? = null
    var onAddress: String? = null
    var onAddrLng: Double? = null
    var onAddrLat: Double? = null
    var offAddress: String? = null
    var offAddrLng: Double? = null
    var offAddrLat: Double? = null

    //---->计价规则与用车时间
    var ruleId: String? = null       //可变：计价规则ID
    var useTime: String? = null      //可变：用车时间
    var useDays: Double? = null      //可变：使用的天数


    //---->审核相关数据
    var isAudit = false              //可变：是否审核
    var accountStatus: Int? = null   //可变：账号状态
    var auditRemark: String? = null            //可变：审核描述
    var groupingTemplateId: String? = null     //可变：审批模版id
    /**
     * These default to an empty string rather than null, unlike the other audit fields, so they
     * are always present as strings.
     */
    var auditorsList: String = ""              //可变：审核人列表
    var auditName: String = ""                 //可变：审核人名称
    var groupTemplateName: String? = null      //可变：模版名称


    var paidWallet: Int? = null
    /**
     * Empty string when no coupon is chosen; it is never null.
     */
    var couponCode :String=""    //可变：优惠券code


    var tripeRemark: String? = null      //可变：行程描述
    var offAddressList = ArrayList<OffAddressList>()
    var serviceDayList = ArrayList<ServiceDayList>()


}
