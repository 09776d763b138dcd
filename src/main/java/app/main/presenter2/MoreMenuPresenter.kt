/*
 * Loads the "more" menu group from the repository when the view is created, shows its icon list,
 * and handles taps by indexing into that same list. Each tap first sends a click-statistics
 * request whose reply is ignored. It then either routes through JumpRouter or picks a mini program
 * or toast from the action name. mMenuGroup is only assigned in onViewCreated, so onItemClick must
 * come after it.
 */
package app.main.presenter2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.MenuClickStatisticsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetMenuConfigurationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.MenuClickStatisticsProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.main.MoreMenuActivity
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import app.link.JumpRouter
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.presenter.contract.MenuItemClickListener
import app.presenter.contract.MenuView
import app.net.callback.ResponseCallback

class MoreMenuPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<MenuView>(control, view), MenuItemClickListener {
    companion object MenuIntents {
        fun createIntent(context: Context?): Intent {
            return Intent(context, MoreMenuActivity::class.java)
        }
    }

    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mMenuGroup: GetMenuConfigurationResponse.MenuGroup

    /**
     * onSuccess is empty, so the statistics reply is discarded, and shouldShowLoading returns
     * false so no wait dialog appears.
     */
    class MenuClickCallback : ResponseCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
        }

        override fun shouldShowLoading(): Boolean {
            return false
        }
    }

    fun sendStatistics(id: Int) {
        val request = MenuClickStatisticsRequest()
        request.id = id
        MenuClickStatisticsProtocol().request(request, MenuClickCallback())
    }

    fun jumpTo(jumpType: Int, linkUrl: String?) {
        // The type is shifted up by one before routing, so a menu jumpType of 0 reaches the router
        // as 1, and a null linkUrl is passed as an empty string.
        JumpRouter.jump(activityContext, jumpType + 1, linkUrl.orEmpty())
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        mMenuGroup = repository.getMenuConfiguration().more
        view2.showMenuItems(mMenuGroup.iconList)
    }

    override fun onItemClick(position: Int) {
        // The position comes from the adapter showing this same list; an index outside it throws.
        val menu: MenuItemInfo = mMenuGroup.iconList[position]
        sendStatistics(menu.id)
        // Only a value of exactly 1 jumps; every other value falls through to the action-name
        // dispatch.
        if (menu.isJump == 1) {
            jumpTo(menu.jumpType, menu.linkUrl)
        } else {
            when (menu.actionName) {
                "jiFen" -> {
                    JumpRouter.launchMiniProgram(
                        "pages/index/index?partnerId=YOUR_PARTNER_ID",
                        "YOUR_MINI_PROGRAM_ID_1"
                    )
                }
                "pinChe" -> {
                    JumpRouter.launchMiniProgram(
                        "/src/show/views/Carpool/PoolUseCar/PoolUseCar",
                        "YOUR_MINI_PROGRAM_ID_2"
                    )
                }
                else -> {
                    // Any other action name, including null, only shows a "coming soon" toast.
                    ToastUtils.toast("即将开通，敬请期待")
                }
            }
        }
    }
}
