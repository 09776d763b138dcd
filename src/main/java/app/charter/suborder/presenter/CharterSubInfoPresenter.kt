/*
 * Loads a charter sub-order's details and returns them to the view, and also builds the order info
 * fragment for a pager. loadSubInfo puts the number into a CharterSubInfoRequest and sends it
 * through CharterSubInfoProtocol. SubInfoCallback then passes a non-null result to showSubInfo.
 */
package app.charter.suborder.presenter

import android.os.Bundle
import app.charter.suborder.view.CharterOrderInfoView2
import app.charter.suborder.view.CharterSubInfoView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.presenter.BasePresenter
import app.mvp.presenter.LoadingPresenter
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterSubInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterSubInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterSubInfoProtocol
import com.draritra.taxi.ry_trip_customer.show.common.NoScrollViewPager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.fragment.CharterOrderInfoFragment

class CharterSubInfoPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : BasePresenter<CharterOrderInfoView2>(control, view), CharterSubInfoView {

    inner class SubInfoCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<CharterSubInfoResponse>>() {

        override fun onSuccess(data: BaseJsonResponse<CharterSubInfoResponse>) {
            // A response whose result is null is dropped, and the view is not updated.
            data.result?.let {
                view2.showSubInfo(it)
            }
        }
    }

    override fun loadSubInfo(orderNo: String) {
        CharterSubInfoRequest().apply {
            subOrderNo = orderNo
            // The request is sent inside apply, after subOrderNo is set, so the protocol gets the
            // order number.
            CharterSubInfoProtocol().request(this, SubInfoCallback())
        }
    }

    companion object Factory {
        fun createFragment(viewPager: NoScrollViewPager, orderNo: String, frIndex: Int): CharterOrderInfoFragment = CharterOrderInfoFragment(viewPager, frIndex).apply {
            // The order number travels in the fragment's arguments under KEY_ORDER_NO, while
            // frIndex and the pager go to the constructor.
            arguments = Bundle().apply {
                putString("KEY_ORDER_NO",orderNo)
            }
        }
    }

}
