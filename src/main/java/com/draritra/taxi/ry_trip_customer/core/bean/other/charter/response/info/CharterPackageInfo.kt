package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Holds one charter package offered to the user, with its available dates and whether it is
 * selected.
 */
class CharterPackageInfo : BaseEntity() {
    /**
     * 套餐名称
     */
    var packageName: String = ""
    /**
     * 套餐说明
     */
    var packageExplain:String = ""

    var packageDate = arrayListOf<PackageDate>()

    var isSelected:Boolean = false
}
