/*
 * Shows the supplied coupons in a RecyclerView and lets the user select at most one when type is 2
 * and the list is usable. initView copies the coupons into displayedCoupons, marks each one
 * enabled or greyed, and wires the details and row click handlers. A selection toggles isSelected
 * on those shared objects, redraws the list and reports the chosen coupon, or null, to callback.
 * onConfirmChanged clears any selection and can arm a confirmation dialog, which must be accepted
 * before the next selection; the dialog says discounts cannot be combined.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.mvp.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.base.ButterKnifeBaseView
import app.link.DisplayUtils
import app.ui.dialog.CommonDialog
import app.ui.dialog.DescriptionDialog
import app.ride.order.callback.CouponCallback
import app.taxi.fixaddress.CouponListPresenter
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiFragmentCouponBinding
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.TaxiCouponListAdapter
import com.briroria.ruyueuser.R

class CouponFragmentView(
    control: ActivityContext,
    private var binding: RyTaxiFragmentCouponBinding,
    val callback: CouponCallback?,
    private val coupons: ArrayList<CouponInfo>?,
    private val usable: Boolean,
    private val notUsableReason: String?,
    private val type: Int,
    private val yellowTheme: Boolean
) : ButterKnifeBaseView<CouponListPresenter?>(control), PageView {
    /**
     * Created empty; initView hands it data through setList.
     */
    private val adapter = TaxiCouponListAdapter(ArrayList(), yellowTheme)
    /**
     * Set only in initView, so row taps do nothing until initView has run.
     */
    private var canSelect = false
    /**
     * Adapter positions index into this list, which holds the caller's CouponInfo references, so
     * the flag changes made here are seen on the caller's objects too.
     */
    private var displayedCoupons: ArrayList<CouponInfo> = ArrayList()
    private var selectedCoupon: CouponInfo? = null
    /**
     * -1 means nothing is selected; otherwise it holds the position of selectedCoupon in
     * displayedCoupons.
     */
    private var selectedIndex = -1
    /**
     * Set from outside by onConfirmChanged; when it is true, the next tap needs dialog
     * confirmation, and confirming resets it so later taps select directly.
     */
    private var needsConfirm = false

    fun createEmptyView(): View {
        return LayoutInflater.from(activityContext)
            .inflate(R.layout.ry_none_data3, binding.ryRecyclerCoupon, false)
    }

    override fun createView(): CouponListPresenter {
        return CouponListPresenter(hostControl, this)
    }

    private fun isUsable() = usable

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
    }

    override fun initView(view: View?) {
        binding.ryTvNotUsableReason.visibility = if (!usable) View.VISIBLE else View.GONE
        // A null or blank reason falls back to the default not-usable text.
        binding.ryTvNotUsableReason.text =
            if (notUsableReason.isNullOrBlank()) "不可使用优惠卷" else notUsableReason
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ry_tv_details) {
                // Builds the dialog text from a title followed by each description entry, each
                // ending in "<br>"; a null array gives the title alone.
                val sb = StringBuilder()
                sb.append("优惠券说明").append("<br>")
                val descriptionArr = displayedCoupons[position].descriptionAllArr
                if (descriptionArr != null) for (s in descriptionArr) sb.append(s).append("<br>")
                DescriptionDialog(activityContext, sb.toString()).display()
            }
        }
        // Taps act only on a usable, selectable list; cancelling the dialog changes nothing and
        // leaves needsConfirm true.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (isUsable() && canSelect) {
                if (needsConfirm) {
                    val dialog = CommonDialog(activityContext)
                    dialog.showContent(null, "优惠不可叠加使用，是否切换为当前优惠？", "取消", "确定", false, object :
                        CommonDialog.CommonDialogListener {
                        override fun onConfirm() {
                            needsConfirm = false
                            selectCoupon(position)
                            dialog.dismiss()
                        }

                        override fun onCancel() {}
                    })
                } else {
                    selectCoupon(position)
                }
            }
        }
        // Adds 7dp of space below every item and no other offsets.
        binding.ryRecyclerCoupon.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = DisplayUtils.dp2px(activityContext, 7f)
            }
        })
        binding.ryRecyclerCoupon.adapter = adapter
        // With the empty view enabled, a list set empty shows ry_none_data3 in place of rows.
        adapter.setEmptyView(createEmptyView())
        adapter.isUseEmpty = true
        // Type 2 is the only mode in which coupons can be selected.
        canSelect = type == 2
        if (coupons != null && coupons.size > 0) {
            displayedCoupons.clear()
            displayedCoupons.addAll(coupons)
            // Every coupon gets the same enabled state, so the adapter either masks all rows or
            // none of them.
            for (flag in displayedCoupons) flag.isEnable = isUsable()
            adapter.setList(displayedCoupons)
        } else {
            // Null and empty inputs both end up here, so the empty view is shown.
            adapter.setList(ArrayList()) // 关键：空列表强制显示空态
        }
    }

    /**
     * Tapping the selected row deselects it, and tapping another row selects that one and clears
     * the rest. Example: with A, B and A selected, tapping 1 leaves only B selected, with
     * selectedIndex 1; tapping 1 again gives null and -1, and callback receives null.
     */
    private fun selectCoupon(position: Int) {
        for ((index, coupon) in displayedCoupons.withIndex()) {
            if (index == position) {
                coupon.isSelected = !coupon.isSelected
            } else {
                coupon.isSelected = false
            }
        }
        selectedCoupon = if (displayedCoupons[position].isSelected) displayedCoupons[position] else null
        selectedIndex = if (selectedCoupon != null) position else -1
        // A full refresh, because up to two rows change state.
        adapter.notifyDataSetChanged()
        callback?.onCouponSelected(selectedCoupon)
    }

    /**
     * Drops the current selection but does not call callback, so the receiver keeps whatever it
     * last got from onCouponSelected.
     */
    fun onConfirmChanged(flag: Boolean) {
        needsConfirm = flag
        if (selectedIndex != -1) {
            displayedCoupons[selectedIndex].isSelected = false
            adapter.notifyDataSetChanged()
            selectedCoupon = null
            selectedIndex = -1
        }
    }
}
