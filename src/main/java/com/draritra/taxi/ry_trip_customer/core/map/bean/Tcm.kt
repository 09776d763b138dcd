/*
 * Describes one stretch of road: its length, a traffic status code with its label, and its point
 * string.
 */
package com.draritra.taxi.ry_trip_customer.core.map.bean

import com.briroria.draritra.lib_common.base.bean.BaseEntity

data class Tcm(
    val distance: Int, // 该段路况的行驶距离
    val polyline: String, // 点分两段，点与点之间以分号分隔，
    val status: Int, // 状态：1-畅通，2-缓慢，3-拥堵，4-严重拥堵
    val statusName: String, // 状态说明：畅通、缓慢、拥堵、严重拥堵
): BaseEntity()
