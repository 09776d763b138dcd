/*
 * Drives the charter home screen: on creation it asks for the user's link infos with group type 2
 * and checks the switch when any come back. Tab clicks record the chosen tab, switch the view and
 * pass the tab to the presenter registered for CharterCarListView. A QueryCarListEvent from the
 * event bus turns the stored tab into an account status on the repository's shared charter user
 * request, then sends the car list request. On success it opens the content screen with that same
 * request.
 */
package app.charter.content.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.charter.info.view.CharterCarListView
import app.charter.info.view.CharterLoadingView
import app.charter.info.view.CharterSwitchView
import app.link.DialogUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CarListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.UserLinkInfosRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CarListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.UserLinkInfosResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CarListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.UserLinkInfosProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charter.CharterActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.QueryCarListEvent
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The charter home: the personal tab selects tab 1 and the official tab selects tab 2.
 */
class CharterListPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : BasePresenter<CharterSwitchView>(control, view), CharterLoadingView {

    /**
     * Holds 1 or 2 as set by selectTab; onMessage reads it, so it must be set before any car list
     * query.
     */
    private var tabType = 1

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)

        val request = UserLinkInfosRequest()
        request.groupType = 2
        request.userId = status.userResponse.userId
        UserLinkInfosProtocol().request(request, UserLinkCallback())
    }

    override fun onPersonalTabClick() {
        selectTab(1)
    }

    override fun onOfficialTabClick() {
        selectTab(2)
    }

    /**
     * The cast to CharterCarListView assumes a presenter of that type is registered with this
     * context.
     */
    private fun selectTab(tab: Int) {
        tabType = tab
        view2.switchTab(tab)
        (getPresenter(CharterCarListView::class.java) as CharterCarListView).onOrderTypeChanged(tab)
    }

    /**
     * Priority 50 and POSTING mean the handler runs on the posting thread, ahead of lower-priority
     * subscribers to the same event.
     */
    @Subscribe(priority = 50, threadMode = ThreadMode.POSTING)
    fun onMessage(event: QueryCarListEvent) {
        // Tab 1 maps to account status 0; tab 2, or any other value, maps to 1.
        val accountStatus = if (tabType == 1) 0 else 1

        repository.getCharterUserRequest().accountStatus = accountStatus
        queryCarList(event.carListRequest)
    }

    private fun queryCarList(request: CarListRequest) {
        // The platform ID is copied only for a logged-in user, and the !! then requires
        // platformInfo to be present.
        if (status.isLoggedIn()) {
            request.platformID =
                status.userResponse.platformInfo?.platformID!!
        }
        CarListProtocol().request(
            request,
            CarListCallback(request)
        )
    }

    override fun onActionClick() {
        finish2()
    }

    private inner class UserLinkCallback :
        RequestCallback<BaseJsonResponse<ArrayList<UserLinkInfosResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<UserLinkInfosResponse>>) {
            // Checked only when result holds at least one entry; an empty result leaves it
            // unchecked.
            view2.setSwitchChecked(NullPointUtils.isEmpty(data.result).not())
        }
    }

    private inner class CarListCallback
    (private val request: CarListRequest?) :
        RequestCallback<BaseJsonResponse<CarListResponse>>() {
        override fun onInterceptError(msg: ErrorMsg?): Boolean {
            // Error code 1401 shows its message in a one-button dialog and returns false instead
            // of deferring to the base handling.
            if (msg != null && msg.errCode == 1401) {
                DialogUtils.showDialog(msg.errMsg, null, context, "我知道了", null)
                return false
            }
            return super.onInterceptError(msg)
        }

        override fun onSuccess(data: BaseJsonResponse<CarListResponse>) {
            // The response body is not read; the same request object is handed to the content
            // screen's intent.
            context.startActivity(
                CharterContentPresenter.createIntent(
                    context, request
                )
            )
        }
    }

    companion object {
        fun createIntent(context: Context?): Intent {
            return Intent(context, CharterActivity::class.java)
        }
    }
}
