package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import app.link.DateUtils

/**
 * Wraps one raw date string expected as yyyy/MM/dd HH:mm:ss, giving a month-day form for display
 * and a date-only form for submission, plus a selection flag.
 */
class PackageDate(var originalDate: String?) : BaseEntity(), Cloneable {
    /**
     * 获取显示文字
     */
    fun getShowDate(): String {
        return DateUtils.reformatDate(
            originalDate,
            "yyyy/MM/dd HH:mm:ss","MM月dd日"
        )
    }

    /**
     * 获取提交文字
     */
    fun getSubmitDate(): String {
        return DateUtils.reformatDate(
            originalDate,
            "yyyy/MM/dd HH:mm:ss","yyyy/MM/dd"
        )
    }

    var isSelected: Boolean = false

    public override fun clone(): PackageDate {
        // Object.clone copies fields shallowly, so a copy's isSelected can change without touching
        // the original.
        return super.clone() as PackageDate
    }
}
