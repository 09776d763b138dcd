/*
 * Status view that shows a list of built MenuItemInfo menu entries.
 */
package app.presenter.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo

interface MenuView : StatusView {
    fun showMenuItems(items: ArrayList<MenuItemInfo>)
}
