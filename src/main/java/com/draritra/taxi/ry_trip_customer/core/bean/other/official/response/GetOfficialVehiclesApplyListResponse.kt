package com.draritra.taxi.ry_trip_customer.core.bean.other.official.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * All nineteen fields are required and non-null; equals and hashCode compare every field, so
 * entries sharing an orderNo but differing in status are not equal.
 */
data class GetOfficialVehiclesApplyListResponse(
    val auditName: String, // string
    val auditStatus: Int, // number
    val groupId: String, // string
    val offAddrLat: Double, // number
    val offAddrLng: Double, // number
    val offAddress: String, // string
    val offCity: String, // string
    val offCityName: String, // string
    val onAddrLat: Double, // number
    val onAddrLng: Double, // number
    val onAddress: String, // string
    val onCity: String, // string
    val onCityName: String, // string
    val orderNo: String, // string
    val orderStatus: Int, // number
    val orderStatusName: String, // string
    val passengerPhone: String, // string
    val passengers: String, // string
    val useTime: String // string
) : BaseEntity(), Serializable
