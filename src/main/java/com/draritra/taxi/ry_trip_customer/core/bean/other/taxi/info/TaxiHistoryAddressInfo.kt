/*
 * Wraps a list of past positions and implements Serializable, so Java serialization can carry it
 * whole.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.info

import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * 历史地址实体类
 */
class TaxiHistoryAddressInfo : BaseEntity(), Serializable {
    /**
     * Starts empty, not null.
     */
    var address = ArrayList<PositionInfo>()
}
