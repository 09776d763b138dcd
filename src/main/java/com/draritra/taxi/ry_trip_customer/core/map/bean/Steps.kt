/*
 * Carries one route step's totals together with its Tcm segments, each describing part of that
 * step's road condition.
 */
package com.draritra.taxi.ry_trip_customer.core.map.bean

import com.briroria.draritra.lib_common.base.bean.BaseEntity

data class Steps(
    val busyDuration: Int,//繁忙路段行驶时间，以秒为单位
    val distance: Int, //本段行驶距离，单位：米
    val duration: Int, // 本段行驶时间，以秒为单位
    val tcms: ArrayList<Tcm>
): BaseEntity()
