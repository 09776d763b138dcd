/*
 * Fills a charter order's time, day count, address and via-point summary from one of two sources:
 * a create request through submitCreateRequest, or loaded charter info through showCharterInfo.
 * Both callbacks are driven by the CharterDelegatePresenter returned from createView. The
 * via-point RecyclerView gets its layout manager in initView. Each callback then swaps in a new
 * CharterOrderInfoViaAdapter whenever offAddressList is non-null. Only the response path reveals
 * the passenger row.
 */
package app.charter.ui.order.confirm

import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterLayoutAddressInfoBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.CharterOrderInfoViaAdapter
import com.briroria.ruyueuser.R
import app.charter.content.presenter.CharterDelegatePresenter
import app.charter.info.view.CharterCreateView
import app.charter.info.view.CharterSubmitView
import app.link.DateUtils
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext

class CharterAddressInfoView(
    control: ActivityContext,
    val binding: RyCharterLayoutAddressInfoBinding
) : ButterKnifeBaseView<CharterCreateView>(control), CharterSubmitView {

    override fun createView(): CharterDelegatePresenter {
        return CharterDelegatePresenter(hostControl, this)
    }

    /**
     * A null request still runs every line below: the day hint is formatted with null, the on
     * address text becomes null, the off address shows the placeholder, and the time and via list
     * keep their earlier content.
     */
    override fun submitCreateRequest(request: CharterUserCreateRequest?) {
        request?.let {
            // The time text changes only when useTime is non-null; otherwise the previous text
            // stays on screen.
            it.useTime?.let { useTime ->
                val showTime = DateUtils.formatMonthDayTime(useTime)
                binding.ryTvUseTime.text = getFormattedString(R.string.ry_charter_tv_use_time_hint, showTime)
            }
        }
        binding.ryTvUseDay.text =
            getFormattedString(R.string.ry_charter_tv_use_day_hint, request?.useDays)
        binding.ryTvOnAddress.text = request?.onAddress
        // A null offAddress shows the fixed placeholder 待定 instead of leaving the field blank.
        binding.ryTvOffAddress.text = request?.offAddress ?: "待定"
        request?.let {
            // A new adapter is built on every call. A null list leaves the previous adapter and
            // its rows in place.
            it.offAddressList?.let { offAddressList ->
                val charterOrderInfoViaAdapter = CharterOrderInfoViaAdapter(offAddressList)
                binding.ryRvVia.adapter = charterOrderInfoViaAdapter
            }
        }

    }

    /**
     * 初始化列表
     */
    override fun initView(view: View?) {
        // The via list needs this layout manager before either callback attaches an adapter.
        binding.ryRvVia.layoutManager = RyLinearLayoutManager(activityContext)
    }

    //显示包车信息
    override fun showCharterInfo(response: CharterInfoResponse?) {
        // Unlike the request path, the time is formatted even when the response or its useTime is
        // null, so the text shown then depends on DateUtils.
        binding.ryTvUseTime.text =
            getFormattedString(
                R.string.ry_charter_tv_use_time_hint,
                DateUtils.formatMonthDayTime(response?.useTime)
            )
        binding.ryTvUseDay.text =
            getFormattedString(R.string.ry_charter_tv_use_day_hint, response?.useDays)
        binding.ryTvOnAddress.text = response?.onAddress
        binding.ryTvOffAddress.text = response?.offAddress ?: "待定"
        // The passenger row and its divider are made visible only here; submitCreateRequest never
        // changes them.
        binding.ryLlPassenger.visibility = View.VISIBLE
        binding.ryLinePassenger.visibility = View.VISIBLE
        // The passenger hint takes two arguments in order: the passenger names, then the phone
        // number.
        binding.ryTvPassenger.text =
            getFormattedString(
                R.string.ry_charter_tv_passenger_hint,
                response?.passengers,
                response?.passengerPhone
            )
        response?.let {
            it.offAddressList?.let { offAddressList ->
                val charterOrderInfoViaAdapter = CharterOrderInfoViaAdapter(offAddressList)
                binding.ryRvVia.adapter = charterOrderInfoViaAdapter
            }
        }

    }
}
