package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable
import java.util.ArrayList

/**
 * 取消订单原因列表
 */
class OrderCancelReasonResponse(val cancelPartyList: ArrayList<CancelParty>,
                                val className: String,
                                val id: String) : BaseEntity(), Serializable
