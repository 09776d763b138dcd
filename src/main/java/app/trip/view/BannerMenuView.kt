/*
 * Display calls for a screen with a banner area and menu items, which come in list and grid
 * layouts.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

interface BannerMenuView : StatusView {
    /**
     * The banner list is nullable, so an implementation must handle null as well as an empty list.
     */
    fun showBanners(list: ArrayList<GetTopAdvertisingResponse>?)
    fun hideBanners()
    fun showMenuItems(items: ArrayList<MenuItemInfo>)
    fun showMenuGrid(items: ArrayList<MenuItemInfo>)
}
