/*
 * Wraps a single non-null, mutable CityInfo in a BaseEntity and adds no behaviour.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online.event

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class SelectCityEvent(var cityInfo: CityInfo): BaseEntity()
