package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 *      上报地理位置 response
 */
class SendLocationResponse : BaseEntity()
