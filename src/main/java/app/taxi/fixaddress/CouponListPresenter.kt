/*
 * Builds the coupon list fragment through a static factory and, once the page has started,
 * registers this presenter on the default EventBus so that it can receive posted events.
 */
package app.taxi.fixaddress

import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.BaseView
import app.mvp.contract.PageView
import app.mvp.presenter.BasePresenter
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.CouponFragment
import org.greenrobot.eventbus.EventBus

class CouponListPresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<PageView>(control, view), BaseView {
    companion object {
        /**
         * Passes every argument straight to the fragment constructor in the same order, so callers
         * must keep to that parameter order; the list and the hint may be null.
         */
        fun createFragment(list: ArrayList<CouponInfo>?, displayUnavailableFlag: Boolean, useCouponHint: String?, unavailableReasonVisibility: Int, isHideSelectable: Boolean) =
            CouponFragment(list, displayUnavailableFlag, useCouponHint, unavailableReasonVisibility, isHideSelectable)
    }

    override fun onStart2() {
        super.onStart2()
        // The isRegistered check keeps a repeated onStart2 call from registering the same
        // presenter twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
