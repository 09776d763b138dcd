/*
 * Groups menu items by screen area. Each area is a MenuGroup with banner and icon lists, and the
 * whole response can be serialized.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable

class GetMenuConfigurationResponse : BaseEntity(), Serializable {
    /**
     * Each group starts as an empty instance rather than null, so a fresh response has no missing
     * areas.
     */
    var index = MenuGroup()
    var indexSuspension = MenuGroup()
    var more = MenuGroup()
    var insideVehicles = MenuGroup()
    var insideVehiclesSuspension = MenuGroup()
    var taxiSuspension = MenuGroup()
    var taxiIndex = MenuGroup()
    var personalCenter = MenuGroup()


    /**
     * Also Serializable, because the outer Serializable response holds its groups as fields.
     */
    class MenuGroup: BaseEntity(), Serializable {
        var bannerList = arrayListOf<MenuItemInfo>()
        var iconList = arrayListOf<MenuItemInfo>()
    }
}
