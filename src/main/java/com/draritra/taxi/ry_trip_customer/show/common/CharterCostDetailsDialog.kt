/*
 * Turns a charter order's fee breakdown into rows of a bottom-aligned list dialog and shows it.
 * showCharterCost builds one CostDetailsInfo per fee, giving each fee a numeric id from 0 to 10
 * and each coupon deduction the id -1. It drops fee rows whose amount is not positive, then keeps
 * only the ids allowed for the order's status. The result goes to CostDetailsAdapter and the
 * dialog is shown again. The adapter uses those same ids to decide which supplement labels and
 * which deduction line to show.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.CostDetailsInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class CharterCostDetailsDialog: Dialog {

    var screenHeight = 0
    /**
     * This list is reused between calls: it is cleared at the start of showCharterCost and then
     * handed to the adapter.
     */
    var costDetails = arrayListOf<CostDetailsInfo>()

    var adapter = CostDetailsAdapter(arrayListOf())

    constructor(context: Context): super(context, R.style.ry_dialog_style) {
        val dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)){
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenHeight = dm.heightPixels
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charter_cost_details)
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        findViewById<RecyclerView>(R.id.ry_rv_cost).apply {
            layoutManager = RyLinearLayoutManager(context)
            adapter = this@CharterCostDetailsDialog.adapter
        }
        setupWindow()
    }

    fun showCharterCost(data: CharterInfoResponse) {
        // Clearing first keeps rows from an earlier call from piling up, since the same list
        // object is passed to the adapter each time.
        costDetails.clear()
        val costDetailsInfo = arrayListOf<CostDetailsInfo>().apply {
            // When the order has no fee detail, no fee rows are built and only coupon rows can
            // appear.
            data.charterFeeDetailParam?.let { charge ->
                for (i in 0..2) {
                   // Ids 0, 1 and 2 map to the base fee, other fee and upgrade fee. Each row is
                   // tagged with the order's status and its use days.
                   CostDetailsInfo().apply {
                       orderStatus = data.orderStatus
                       id = i
                       days = data.useDays
                       costValue = when(i) {
                           0 -> charge.baseFee
                           1 -> charge.otherFee
                           2 -> charge.sumUpgradeFee
                           else -> 0.0
                       }
                   }.let {
                       // Amounts of zero or less are dropped, so a fee of 0.0 never produces a
                       // row.
                       if (it.costValue > 0) {
                           add(it)
                       }
                   }
                }
                // 女儿国服务
                CostDetailsInfo().apply {
                    this.orderStatus = data.orderStatus
                    this.id = 9
                    // This row takes its day count from the fee detail rather than from the
                    // order's useDays.
                    days = charge.queenOfDaughterKingdomServiceDay
                    costValue = charge.queenOfDaughterKingdomServiceFee
                }.let {
                    if (it.costValue > 0) {
                        add(it)
                    }
                }
                // 其他费用
                for (i in 3..8) {
                    CostDetailsInfo().apply {
                        orderStatus = data.orderStatus
                        id = i
                        days = data.useDays
                        // Ids 3 and 4 take the time and distance totals, 5 and 7 both take the
                        // additional fee, and 8 repeats the distance total. Id 6 always gets 0.0,
                        // so it is always dropped.
                        costValue = when(i) {
                            3 -> charge.sumTimePrice
                            4 -> charge.sumRangePrice
                            5 -> charge.sumAdditionalFee
                            7 -> charge.sumAdditionalFee
                            8 -> charge.sumRangePrice
                            else -> 0.0
                        }
                        // Only the time-price row carries a discount value; the adapter shows its
                        // deduction line when that value is positive.
                        if (id == 3) {
                            disCostValue = charge.disSumTimePrice
                        }
                    }.let {
                        if (it.costValue > 0) {
                            add(it)
                        }
                    }
                }
                // 夜间费
               CostDetailsInfo().apply {
                    orderStatus = data.orderStatus
                    // The night fee uses id 10, which only the status-5-and-above branch below
                    // keeps.
                    id = 10
                    days = data.useDays
                    costValue = charge.sumNightFee
               }.let {
                   if (it.costValue > 0) {
                       add(it)
                   }
               }
            }

            // 总优惠金额
            data.getListOfWechatCouponDeductRecordList?.forEach {
                CostDetailsInfo().apply {
                    this.orderStatus = data.orderStatus
                    this.id = -1
                    this.costValue = it.DiscountAmount
                    this.costName = it.DisplayName
                }.let { info ->
                    add(info)
                }
            }
        }

        // Statuses below 5 keep ids -1, 0, 1, 7, 8 and 9; statuses of 5 and above keep -1, 0 to 6,
        // 9 and 10. Example: with status 3 and a positive sumTimePrice, the id 3 row is built but
        // filtered out, while the id 8 distance row is kept. Rows keep their build order: 0, 1, 2,
        // 9, 3 to 8, 10, then coupons.
        costDetailsInfo.forEach {
            if (data.orderStatus < 5) {
                when(it.id) {
                    -1, 0, 1, 7, 8, 9 -> {
                        costDetails.add(it)
                    }
                }
            } else {
                when(it.id) {
                    -1, 0, 1, 2, 3, 4, 5, 6, 9, 10 -> {
                        costDetails.add(it)
                    }
                }
            }
        }
        adapter.setList(costDetails)
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /**
     * 设置dialog对齐屏幕左、右、底部，并设置内容以下显示
     */
    private fun setupWindow() {
        if (!NullPointUtils.isEmpty(window)) {
            window!!.apply {
                val params = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.alpha = 1.0F
                params.gravity = Gravity.BOTTOM
                attributes = params
            }
        }
        // Tapping outside the sheet or pressing Back closes it.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    class CostDetailsAdapter(data: ArrayList<CostDetailsInfo>): RyBaseAdapter<CostDetailsInfo, BaseViewHolder>(R.layout.ry_charter_item_cost_details, data) {
        override fun convert(holder: BaseViewHolder, item: CostDetailsInfo) {
                // The supplement name shows only on id 5 rows. The supplement amount is also shown
                // only on id 5 rows, and stays hidden there when orderStatus is 11.
                holder.setGone(R.id.ry_tv_name_supplement,  item.id != 5)
                holder.setGone(R.id.ry_tv_cost_supplement,  item.id != 5 || item.orderStatus == 11)
                holder.setText(R.id.ry_tv_cost_name, item.costName)
                // Coupon rows use the discount format and fee rows use the price format. The
                // amount is a Double printed with toString, so 12.5 shows as 12.5 and 12 shows as
                // 12.0.
                if (item.id == -1) {
                    holder.setText(R.id.ry_tv_cost, context.getString(R.string.ry_charter_tv_discount_price_unit_hint, item.costValue.toString()))
                } else {
                    holder.setText(R.id.ry_tv_cost, context.getString(R.string.ry_charter_tv_price_unit_hint, item.costValue.toString()))
                }

                // The deduction line appears only on a time-price row with a positive discount.
                // Every other row hides it explicitly, because a recycled holder keeps the
                // visibility set by its previous row.
                if (item.id == 3 && item.disCostValue > 0) {
                    holder.setGone(R.id.ry_ll_cost_deduction, false)
                } else {
                    holder.setGone(R.id.ry_ll_cost_deduction, true)
                }
                if (item.id == 3) {
                    holder.setText(R.id.ry_tv_cost_deduction, context.getString(R.string.ry_charter_tv_discount_price_unit_hint, item.disCostValue.toString()))
                }
        }

    }
}
