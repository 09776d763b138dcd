/*
 * Holds a name and a content string, each empty until assigned.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class OrderRegionResponse : BaseEntity() {

    var name = ""

    var content = ""
}
