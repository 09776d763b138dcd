/*
 * What MePresenter pushes to the me page: coupon and amount texts taken from their responses, the
 * user on start and on name change, and up to two banners.
 */
package app.main.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse

interface MeExtrasView : PageView {

    fun showCouponDetail(detail: String)

    fun showSubstituteAmount(amount: String)

    fun showUser(user: UserResponse?)

    fun showFirstBanner(banner: MenuItemInfo?)

    fun showSecondBanner(banner: MenuItemInfo?)

}
