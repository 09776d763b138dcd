package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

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
    var DetailId: String = "",

    /**
     * 背景图
     */
    var BackgroundImg: String = "",



    /**
     * 按钮图片
     */
    var ButtonImg: String = "",



    /**
     * 距离结束时间
     */
    var PickTimeEndText: String = "",



    /**
     * 剩余领取次数
     */
    var LastPickUpTimes: Int = 0,






) : BaseEntity()
