/*
 * Serializable holder for a list of past query addresses, starting empty; serializing it needs
 * every PositionInfo in the list to be serializable too.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.presonal.bean

import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable
import java.util.ArrayList

/**
 * @Description:  历史查询地址信息
 */
class OnlineHistoryAddressInfo : BaseEntity(), Serializable {
    var address: ArrayList<PositionInfo> = arrayListOf()
}
