/*
 * A bottom-sheet list of coupons in which tapping an item toggles its selection and recalculates
 * which other coupons can still be picked. setCoupons loads the list, rebuilds the selected set
 * from each coupon's isSelected flag, and shows the dialog. Item clicks run toggleSelection, which
 * changes isSelected and isEnable on the shared CouponInfo objects and refreshes the adapter. The
 * details link opens a DescriptionDialog, and the ensure button dismisses and passes the whole
 * list to the listener, where the flags carry the choice.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.listener.ClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.CouponListAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class CouponListDialog2(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private val screenHeight: Int
    val adapter: CouponListAdapter
    private var listener: SelectionListener? = null
    /**
     * Holds the same CouponInfo objects the caller passed, because addAll copies references, so
     * flag changes made here are visible to the caller.
     */
    private var coupons = arrayListOf<CouponInfo>()
    private var selectedCoupons = arrayListOf<CouponInfo>()

    init {
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            val w = window
            val manager = w!!.windowManager
            manager.defaultDisplay.getMetrics(metrics)
        }
        screenHeight = metrics.heightPixels
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_coupon_list)

        findViewById<View>(R.id.ry_tv_cancel).setOnClickListener(object: ClickListener() {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })

        findViewById<View>(R.id.ry_tv_ensure).setOnClickListener(object: ClickListener() {
            override fun onViewClick(v: View) {
                dismiss()
                listener?.onSelected(coupons)
            }
        })

        val recyclerView = findViewById<View>(R.id.ry_rv_coupon_list) as RecyclerView
        recyclerView.layoutManager = RyLinearLayoutManager(context)
        adapter = CouponListAdapter(arrayListOf())
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.ry_tv_details) {
                // Builds an HTML string made of a heading and then each description entry, each
                // followed by <br>, so DescriptionDialog shows one line per entry. A null array
                // gives only the heading.
                val builder = StringBuilder()
                builder.append("优惠券说明").append("<br>")
                val coupon = coupons[position]
                val descriptionArr = coupon.descriptionAllArr
                if (descriptionArr != null) {
                    for (des in descriptionArr) {
                        builder.append(des).append("<br>")
                    }
                }
                val description = builder.toString()
                DescriptionDialog(context, description).display()
            }
        }
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            toggleSelection(position)
        }
        recyclerView.adapter = adapter
        applyWindowLayout()
    }


    /**
     * Does nothing unless the tapped coupon is both enabled and selectable. The rules that follow
     * are driven by the tapped coupon, whether it was just selected or just deselected.
     */
    private fun toggleSelection(position: Int) {
        val coupon = coupons[position]
        if (coupon.isEnable && coupon.isCanSelected) {
            coupon.isSelected = !coupon.isSelected
            if (coupon.isSelected) {
                selectedCoupons.add(coupon)
            } else {
                selectedCoupons.remove(coupon)
            }
            // 优惠券选择逻辑
            if (selectedCoupons.isNotEmpty()) {
                // 获取非选中项列表
                val unselectedCoupons: MutableList<CouponInfo> = ArrayList()
                // Collects every coupon not found in selectedCoupons by equality; only these
                // coupons have their enable state recalculated.
                for (tempCoupon in coupons) {
                    var exists = false
                    for (item in selectedCoupons) {
                        if (tempCoupon == item) {
                            exists = true
                            break
                        }
                    }
                    if (!exists) {
                        unselectedCoupons.add(tempCoupon)
                    }
                }
                // 优惠券启用逻辑
                for (unselectedCoupon in unselectedCoupons) {
                    // If the tapped coupon allows stacking (overlayFlag 1), non-stacking
                    // unselected coupons are disabled and stacking ones are enabled unless a usage
                    // cap blocks them. Otherwise, every unselected coupon is disabled except those
                    // sharing the tapped coupon's typeCode, which stay enabled when the tapped
                    // coupon has no cap or fewer coupons are selected in total than its
                    // singleUseValue.
                    if (coupon.overlayFlag == 1) {
                        // 选中的和未选中的是否可重叠使用
                        if (unselectedCoupon.overlayFlag == 0) {
                            unselectedCoupon.isEnable = false
                        } else {
                            unselectedCoupon.isEnable = true
                            // 判断重叠优惠券使用数量限制
                            for ((index, selected) in selectedCoupons.withIndex()) {
                                // For each capped selected coupon, num counts that coupon plus any
                                // later selected entries with the same typeCode. For example,
                                // selected [X, X] with singleUseValue 2 gives num 2 at index 0, so
                                // unselected type-X coupons are disabled.
                                if (selected.singleUseFlag == 1) {
                                    var num = 1
                                    if (index + 1 < selectedCoupons.size) {
                                        var j = index + 1
                                        do {
                                            if (selected.typeCode == selectedCoupons[j].typeCode) {
                                                num++
                                            }
                                            j++
                                        } while (j < selectedCoupons.size)
                                    }
                                    if (num == selected.singleUseValue) {
                                        if (unselectedCoupon.typeCode == selected.typeCode) {
                                            unselectedCoupon.isEnable = false
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // 未放开重叠使用，那就都不允许选择
                        unselectedCoupon.isEnable = false
                        // 如果是选中的这个优惠券，看看是否还可以继续选择
                        if (coupon.typeCode == unselectedCoupon.typeCode) {
                            // 使用限制逻辑
                            if (coupon.singleUseFlag == 1) {
                                // Compares against the total number of selected coupons of any
                                // type. For example, singleUseValue 3 with two coupons selected
                                // keeps same-type coupons enabled.
                                if (selectedCoupons.size < coupon.singleUseValue) {
                                    unselectedCoupon.isEnable = true
                                }
                            } else {
                                unselectedCoupon.isEnable = true
                            }
                        }
                    }
                }
            } else {
                // With nothing selected, every coupon is enabled again, including ones disabled by
                // earlier choices.
                for (item in coupons) {
                    item.isEnable = true
                }
            }
            // A full refresh, because the enable state of any item may have changed.
            adapter.notifyDataSetChanged()
        }
    }

    fun setCoupons(coupons: ArrayList<CouponInfo>) {
        this.coupons.clear()
        this.coupons.addAll(coupons)
        selectedCoupons.clear()
        for (coupon in this.coupons) {
            if (coupon.isSelected) {
                selectedCoupons.add(coupon)
            }
        }
        // Loading the list also opens the dialog; an already open dialog is closed and reopened.
        adapter.setList(this.coupons)
        if (isShowing) {
            dismiss()
        }
        show()
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    fun applyWindowLayout() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Full width at the bottom, 60% of the screen height (for example, 2400px gives
            // 1440px). The back key closes it, but outside taps do not.
            params.height = (screenHeight * 0.6).toInt()
            params.alpha = 1.0f
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    interface SelectionListener {
        fun onSelected(coupons: ArrayList<CouponInfo>)
    }
}
