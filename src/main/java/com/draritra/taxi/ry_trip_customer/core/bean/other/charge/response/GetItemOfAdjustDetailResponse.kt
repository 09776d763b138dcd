package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
*
*
* 通过可用明细Id获取调整明细
* */

class GetItemOfAdjustDetailResponse(
    /**
     * 明细Id
     */
    @SerializedName("DetailId")
    var detailId: String = "",

    /**
     * 背景图
     */
    @SerializedName("BackgroundImg")
    var backgroundImg: String = "",



    /**
     * 按钮图片
     */
    @SerializedName("ButtonImg")
    var buttonImg: String = "",



    /**
     * 距离结束时间
     */
    @SerializedName("PickTimeEndText")
    var pickTimeEndText: String = "",



    /**
     * 剩余领取次数
     */
    @SerializedName("LastPickUpTimes")
    var lastPickUpTimes: Int = 0,






) : BaseEntity()
