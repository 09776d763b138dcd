/*
 * Fragment that shows a coupon list through a CouponFragmentView built from its constructor
 * arguments. onCreateView must run first, because initPresenter reads the binding with a non-null
 * assertion. The back listener and the all-selected flag are held here so they can reach the
 * presenter when it is created. After onDestroy the binding is cleared, and getBinding then
 * throws.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ride.order.callback.CouponCallback
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiFragmentCouponBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.mvp.view.CouponFragmentView

class CouponFragment(
    private val coupons: ArrayList<CouponInfo>?,
    private val showUsable: Boolean,
    private val couponHint: String?,
    private val limit: Int,
    private val enableRefresh: Boolean
) : RyBaseFragment() {

    private var binding: RyTaxiFragmentCouponBinding? = null
    private var presenter: CouponFragmentView? = null

    private var backListener: CouponCallback? = null

    private var allSelected = false

    /**
     * The back listener is passed in at construction, so setBackListener must be called before
     * this runs. A listener set later stays in the field only. The stored flag is replayed so a
     * setAllSelected call made earlier is not lost.
     */
    override fun initPresenter() {
        presenter = CouponFragmentView(this, getBinding(), backListener, coupons, showUsable, couponHint, limit, enableRefresh)
        presenter!!.onConfirmChanged(allSelected)
        presenterDispatcher.addPresenter(presenter!!)
    }

    fun getBinding(): RyTaxiFragmentCouponBinding = this.binding!!

    fun setBackListener(back: CouponCallback) {
        this.backListener = back
    }

    /**
     * Stores the flag every time and forwards it only when a presenter exists. Before
     * initPresenter, the flag waits in allSelected.
     */
    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
        presenter?.onConfirmChanged(allSelected)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RyTaxiFragmentCouponBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
