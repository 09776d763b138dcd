package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * checkResult defaults to 0, which the list below defines as success.
 */
class CheckQrCodeResponse : BaseEntity() {
    /**
     * 检验状态(0:验证成功 ，1-9：参见枚举说明)
     * 1:未识别到该用户
     * 2:车牌不匹配
     * 3:不是合法的二维码
     * 4:充电枪已在充电中
     * 5:充电容量不足请充电后再充电
     * 6:设备锁已解锁
     * 7:该用户已预约过充电枪
     * 8:该用户还在免密周期内不需要输入二维码验证
     * 9:该用户已阻断充电枪
     */
    @SerializedName("CheckResult")
    var checkResult: Int = 0
}
