/*
 * Renders the coupon-selection screen for a charging order and forwards each tap to the
 * ChargeSelectCouponPresenter built in createView. initView wires the coupon list, the confirm
 * button and four sort tags. The presenter then pushes state back through three calls:
 * setGroupRange for which tag is highlighted and its arrow, setDiscount, and showCouponGroups.
 * List taps and tag taps carry only an index, so the presenter owns the coupon data and the
 * current sort state. initView has to run before showCouponGroups, because the adapter is only
 * assigned there.
 */
package app.charge.view

import android.view.View
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CouponGroups
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivitySelectCouponBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeSelectCouponAdapter
import com.briroria.ruyueuser.R
import app.charge.billing.contract.CouponGroupView
import app.charge.billing.contract.CouponPresenter
import app.charge.presenter.ChargeSelectCouponPresenter
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext

class CouponSelectView constructor(control: ActivityContext, binding: RyChargeActivitySelectCouponBinding) : TitleView<CouponPresenter>(control), CouponGroupView {

    /**
     * Assigned only in initView. Reading it earlier throws UninitializedPropertyAccessException,
     * so showCouponGroups depends on initView having run.
     */
    private lateinit var mAdapter : ChargeSelectCouponAdapter
    private val binding : RyChargeActivitySelectCouponBinding

    init {
        this.binding = binding
    }

    /**
     * Builds the presenter with the host control and this view, so the presenter can call back
     * through the CouponGroupView overrides below.
     */
    override fun createView() = ChargeSelectCouponPresenter(hostControl, this)

    /**
     * sortType sets the arrow on the selected tag: 0 gives the down icon and any other value gives
     * the up icon. The default tag never gets an arrow. Example: range 2, sortType 0 gives the
     * expiry tag the selected background, the selected text color and a down arrow, while face
     * value and threshold keep the default icon. A range outside 0..3 leaves every tag unselected.
     */
    override fun setGroupRange(range: Int, sortType: Int) {
        binding.let {
            it.ryTvSortDefault.setBackgroundResource(if (range == 0) R.drawable.ry_charge_filter_tag_selected_bg else R.drawable.ry_charge_filter_tag_unselect_bg)
            it.ryTvSortDefault.setTextColor(if (range == 0) activityContext.resources.getColor(R.color.ry_color_CDFF46_ff) else activityContext.resources.getColor(R.color.ry_color_333333_ff))
            it.ryTvSortFaceValue.setBackgroundResource(if (range == 1) R.drawable.ry_charge_filter_tag_selected_bg else R.drawable.ry_charge_filter_tag_unselect_bg)
            it.ryTvSortFaceValue.setTextColor(if (range == 1) activityContext.resources.getColor(R.color.ry_color_CDFF46_ff) else activityContext.resources.getColor(R.color.ry_color_333333_ff))
            var drawableRight = activityContext.resources.getDrawable(if (range == 1) (if (sortType == 0) R.drawable.ry_charge_ic_sort_down else R.drawable.ry_charge_ic_sort_up) else R.drawable.ry_charge_ic_sort_default)
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size and not appear. The same step repeats for each tag below.
            drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
            it.ryTvSortFaceValue.setCompoundDrawables(null, null, drawableRight, null)
            it.ryTvSortExpire.setBackgroundResource(if (range == 2) R.drawable.ry_charge_filter_tag_selected_bg else R.drawable.ry_charge_filter_tag_unselect_bg)
            it.ryTvSortExpire.setTextColor(if (range == 2) activityContext.resources.getColor(R.color.ry_color_CDFF46_ff) else activityContext.resources.getColor(R.color.ry_color_333333_ff))
            drawableRight = activityContext.resources.getDrawable(if (range == 2) (if (sortType == 0) R.drawable.ry_charge_ic_sort_down else R.drawable.ry_charge_ic_sort_up) else R.drawable.ry_charge_ic_sort_default)
            drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
            it.ryTvSortExpire.setCompoundDrawables(null, null, drawableRight, null)
            it.ryTvSortThreshold.setBackgroundResource(if (range == 3) R.drawable.ry_charge_filter_tag_selected_bg else R.drawable.ry_charge_filter_tag_unselect_bg)
            it.ryTvSortThreshold.setTextColor(if (range == 3) activityContext.resources.getColor(R.color.ry_color_CDFF46_ff) else activityContext.resources.getColor(R.color.ry_color_333333_ff))
            drawableRight = activityContext.resources.getDrawable(if (range == 3) (if (sortType == 0) R.drawable.ry_charge_ic_sort_down else R.drawable.ry_charge_ic_sort_up) else R.drawable.ry_charge_ic_sort_default)
            drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
            it.ryTvSortThreshold.setCompoundDrawables(null, null, drawableRight, null)
        }
    }

    /**
     * Shows the amount after a fixed prefix using Kotlin's default Double formatting. For example,
     * 12.5 shows as 12.5 and 10.0 keeps its trailing .0.
     */
    override fun setDiscount(discount: Double) {
        binding.let {
            it.ryTvDiscount.text = "已优惠 ￥$discount"
        }
    }

    /**
     * Replaces the adapter's data. The adapter starts with an empty list in initView, so no
     * coupons show until this is called.
     */
    override fun showCouponGroups(list: ArrayList<CouponGroups>) {
        mAdapter.setList(list)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_select_coupon))
        binding.let {
            it.ryRvCoupon.layoutManager = RyLinearLayoutManager(activityContext)
            mAdapter = ChargeSelectCouponAdapter(arrayListOf())
            // Only taps on the two child ids below react. The adapter position goes straight to
            // the presenter, which resolves it against its own list.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                run {
                    when (view.id) {
                        R.id.ry_ll_details -> {
                            presenter.setCouponCount(position)
                        }
                        R.id.ry_tv_count -> {
                            presenter.selectCoupon(position)
                        }
                    }
                }
            }
            it.ryRvCoupon.adapter = mAdapter
            it.ryTvConfirm.setOnClickListener(object : ClickListener() {
                override fun onViewClick(v: View?) {
                    presenter.loadCoupons()
                }
            })
            // Each tag passes the same index that setGroupRange uses to highlight it: default 0,
            // face value 1, expiry 2, threshold 3. Keep both mappings in step.
            it.ryTvSortDefault.setOnClickListener(object : ClickListener() {
                override fun onViewClick(v: View?) {
                    presenter.removeCoupon(0)
                }
            })
            it.ryTvSortFaceValue.setOnClickListener(object : ClickListener() {
                override fun onViewClick(v: View?) {
                    presenter.removeCoupon(1)
                }
            })
            it.ryTvSortExpire.setOnClickListener(object : ClickListener() {
                override fun onViewClick(v: View?) {
                    presenter.removeCoupon(2)
                }
            })
            it.ryTvSortThreshold.setOnClickListener(object : ClickListener() {
                override fun onViewClick(v: View?) {
                    presenter.removeCoupon(3)
                }
            })
        }
    }

}
