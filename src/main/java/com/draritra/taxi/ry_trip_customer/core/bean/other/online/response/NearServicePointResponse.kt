/*
 * Wraps a list of nearby service points, null when absent, with a whole-city flag that defaults to
 * true.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class NearServicePointResponse : BaseEntity() {
    var servicePointBeanList: ArrayList<ServicePointBean>? = null//服务站点列表信息
    var cityAllSearch: Boolean = true//是否全城查看
}
