/*
 * Page contract for showing menu items, banner sliders and banner menus, the user and their
 * capacity, membership state, and a loading flag.
 */
package app.main.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetSildersResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UserCapacityInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse

interface MeView : PageView {

    fun showMenuItems(menuItems: ArrayList<MenuItemInfo>)

    fun showBannerSliders(sliders: ArrayList<GetSildersResponse>?)

    fun showUser(user: UserResponse)

    fun showUserCapacity(userCapacity: UserCapacityInfoResponse?)

    fun showMembershipStatus(isMembershipOpen: Boolean)

    /**
     * The menu item may be null, so an implementer has to handle a missing item as well as the
     * membership flag.
     */
    fun updateMenuItem(isMembershipOpen: Boolean, menuItem: MenuItemInfo?)

    fun showBannerMenus(menus: ArrayList<MenuItemInfo>)

    fun setLoading(isLoading: Boolean)

}
