/*
 * Holds a push about a scanned-code ride request: a title and tip that default to empty, and a
 * driver message and plate number that may be null.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * @description: 扫码召车推送
 */
class QrcodePassengerOrderPushResponse : BaseEntity() {
    /**
     * 推送标题
     */
    var title: String = ""

    /**
     * 推送内容
     */
    var tip: String = ""

    /**
     * 司机反馈信息
     */
    var driverMessage: String? = null
        /**
         * Other code can only read this value, and it stays null until the class sets it.
         */
        private set

    /**
     * 车牌号码
     */
    var plateNo: String? = null
        /**
         * As with the driver message, this stays null until the class sets it.
         */
        private set
}
