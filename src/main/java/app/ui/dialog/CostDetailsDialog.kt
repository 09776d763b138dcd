/*
 * Shows a bottom-anchored, full-width breakdown of a charter trip's cost. The constructor inflates
 * the layout, caches the views of the fixed weekday/holiday, overtime and other-fee sections,
 * binds the cost RecyclerView to adapter, then sizes the window. showCostDetails fills the fixed
 * sections from the estimate and builds rows from the estimate, the trip details and any coupon
 * deductions. It keeps only the rows allowed for the trip's order status in costItems, hands them
 * to adapter and shows the dialog again. It can be called repeatedly on the same instance, and
 * each call rebuilds costItems from scratch.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mvp.listener.ClickListener
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.CostDetailsInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.DetailsByIdResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.EstimateSumAmountResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CheckOrGetDeductDataResponse
import com.draritra.taxi.ry_trip_customer.show.common.CharterCostDetailsDialog
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * 费用明细弹窗
 */
class CostDetailsDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * Created with an empty list and attached to the RecyclerView in init; showCostDetails later
     * passes costItems to it through setList.
     */
    var adapter: CharterCostDetailsDialog.CostDetailsAdapter = CharterCostDetailsDialog.CostDetailsAdapter(ArrayList())
    /**
     * Holds the rows that pass the order-status filter in showCostDetails. It is cleared there
     * at the start of each call.
     */
    var costItems = ArrayList<CostDetailsInfo>()

    /**
     * 屏幕的高度
     */
    val screenHeight: Int

    /** 平日费用布局 */
    var weekdayCostLayout: LinearLayout
    /** 节假日费用布局 */
    var holidayCostLayout: LinearLayout

    /** 平日天数 */
    var weekdayCostName: TextView
    /** 节假日天数 */
    var holidayCostName: TextView

    /** 平日费用 */
    var weekdayCost: TextView
    /** 节假日费用 */
    var holidayCost: TextView

    /** 超时费用布局 */
    var overtimeCostLayout: LinearLayout
    /** 平日超时费用 */
    var overtimeWeekdayCostLayout: LinearLayout
    /** 节假日超时费用 */
    var overtimeHolidayCostLayout: LinearLayout

    /** 平日超时时长 */
    var overtimeWeekdayCostName: TextView
    /** 节假日超时时长 */
    var overtimeHolidayCostName: TextView

    /** 平日超时费用 */
    var overtimeWeekdayCost: TextView
    /** 节假日超时费用 */
    var overtimeHolidayCost: TextView

    /** 其他费用布局（平日&节假日） */
    var otherCostLayout: LinearLayout
    /** 平日其他费用 */
    var otherWeekdayCostLayout: LinearLayout
    /** 节假日其他费用 */
    var otherHolidayCostLayout: LinearLayout

    /** 平日其他费用 */
    var otherWeekdayCost: TextView
    /** 节假日其他费用 */
    var otherHolidayCost: TextView


    /**
     * The no-title feature is requested before setContentView because Android only accepts window
     * features before content is added. Every findViewById below relies on that layout already
     * being set, and setupWindow runs last so the window attributes apply to the inflated dialog.
     */
    init {
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(metrics)
        }
        // If there is no window the metrics stay at their defaults, so screenHeight becomes 0.
        screenHeight = metrics.heightPixels

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charter_cost_details_before_order)

        // Besides this close icon, tapping outside or pressing back also closes the dialog because
        // setupWindow makes it cancelable.
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })

        weekdayCostLayout = findViewById(R.id.ry_ll_basic_weekday_cost)
        holidayCostLayout = findViewById(R.id.ry_ll_basic_holiday_cost)

        weekdayCostName = findViewById(R.id.ry_tv_basic_weekday_cost_name)
        holidayCostName = findViewById(R.id.ry_tv_basic_holiday_cost_name)

        weekdayCost = findViewById(R.id.ry_tv_basic_weekday_cost)
        holidayCost = findViewById(R.id.ry_tv_basic_holiday_cost)

        overtimeCostLayout = findViewById(R.id.ry_ll_overtime_cost)
        overtimeWeekdayCostLayout = findViewById(R.id.ry_ll_overtime_weekday_cost)
        overtimeHolidayCostLayout = findViewById(R.id.ry_ll_overtime_holiday_cost)

        overtimeWeekdayCostName = findViewById(R.id.ry_tv_overtime_weekday_cost_name)
        overtimeHolidayCostName = findViewById(R.id.ry_tv_overtime_holiday_cost_name)

        overtimeWeekdayCost = findViewById(R.id.ry_tv_overtime_weekday_cost)
        overtimeHolidayCost = findViewById(R.id.ry_tv_overtime_holiday_cost)

        otherCostLayout = findViewById(R.id.ry_ll_other_cost)
        otherWeekdayCostLayout = findViewById(R.id.ry_ll_other_weekday_cost)
        otherHolidayCostLayout = findViewById(R.id.ry_ll_other_holiday_cost)

        otherWeekdayCost = findViewById(R.id.ry_tv_other_weekday_cost)
        otherHolidayCost = findViewById(R.id.ry_tv_other_holiday_cost)

        val costList = findViewById<RecyclerView>(R.id.ry_rv_cost)
        costList.layoutManager = RyLinearLayoutManager(context)
        costList.adapter = adapter

        setupWindow()
    }

    /**
     * 展示费用明细
     *
     * @param take 预估总价
     * @param detailsById 包车详情信息
     */
    fun showCostDetails(take: EstimateSumAmountResponse?, detailsById: DetailsByIdResponse, check: CheckOrGetDeductDataResponse?) {
        // list gathers every candidate row before filtering, while costItems holds what is shown;
        // clearing costItems here drops the rows from any earlier call.
        val list = ArrayList<CostDetailsInfo>()
        costItems.clear()
        // With a null estimate none of the fixed sections or estimate rows are touched, so those
        // views keep whatever visibility and text an earlier call gave them.
        if (take != null) {
            // Each section is shown only when its amount is above zero, but its text is set either
            // way.
            weekdayCostLayout.visibility = if (take.sumFixedPrice > 0) { View.VISIBLE } else { View.GONE }
            holidayCostLayout.visibility = if (take.sumHolidayFixedPrice > 0) { View.VISIBLE } else { View.GONE }

            weekdayCostName.text = context.getString(R.string.ry_charter_tv_weekday_cost_day_count, take.sumFixedPriceCount)
            holidayCostName.text = context.getString(R.string.ry_charter_tv_holiday_cost_day_count, take.sumHolidayFixedPriceCount)

            weekdayCost.text = context.getString(R.string.ry_charter_tv_price_unit_hint, "${take.sumFixedPrice}")
            holidayCost.text = context.getString(R.string.ry_charter_tv_price_unit_hint, "${take.sumHolidayFixedPrice}")

            // The overtime block is visible if either the weekday or the holiday fee is positive,
            // while each inner row follows its own fee; weekday 0 and holiday 50 shows the block
            // with just the holiday row.
            overtimeCostLayout.visibility = if (take.sumQueenOfDaughterKingdomServiceFee > 0 || take.sumHolidayQueenOfDaughterKingdomServiceFee > 0) { View.VISIBLE } else { View.GONE }
            overtimeWeekdayCostLayout.visibility = if (take.sumQueenOfDaughterKingdomServiceFee > 0) { View.VISIBLE } else { View.GONE }
            overtimeHolidayCostLayout.visibility = if (take.sumHolidayQueenOfDaughterKingdomServiceFee > 0) { View.VISIBLE } else { View.GONE }

            overtimeWeekdayCostName.text = context.getString(R.string.ry_charter_tv_weekday_cost, take.sumQueenOfDaughterKingdomServiceCount)
            overtimeHolidayCostName.text = context.getString(R.string.ry_charter_tv_holiday_cost, take.sumHolidayQueenOfDaughterKingdomServiceCount)

            overtimeWeekdayCost.text = context.getString(R.string.ry_charter_tv_price_unit_hint, "${take.sumQueenOfDaughterKingdomServiceFee}")
            overtimeHolidayCost.text = context.getString(R.string.ry_charter_tv_price_unit_hint, "${take.sumHolidayQueenOfDaughterKingdomServiceFee}")

            otherCostLayout.visibility = if (take.sumOtherFee > 0 || take.sumHolidayOtherFee > 0) { View.VISIBLE } else { View.GONE }
            otherWeekdayCostLayout.visibility = if (take.sumOtherFee > 0) { View.VISIBLE } else { View.GONE }
            otherHolidayCostLayout.visibility = if (take.sumHolidayOtherFee > 0) { View.VISIBLE } else { View.GONE }
            otherWeekdayCost.text = context.getString(R.string.ry_charter_tv_price_unit_hint, "${take.sumOtherFee}")
            otherHolidayCost.text = context.getString(R.string.ry_charter_tv_price_unit_hint, "${take.sumHolidayOtherFee}")

            costItems.clear()

            // Builds one candidate row per id from 3 to 8 inclusive; the break when index reaches
            // 9 ends the loop after id 8. Each id takes its amount from either the trip details or
            // the estimate.
            var index = 3
            while (true) {
                val costDetailsInfo = CostDetailsInfo()
                costDetailsInfo.orderStatus = detailsById.orderStatus
                costDetailsInfo.id = index
                costDetailsInfo.costValue = when(index) {

                    3 -> {
                        // 套餐费用（平日&节假日）
                        detailsById.sumTimePrice
                    }

                    4 -> {
                        // 超公里费
                        take.sumRangePrice
                    }

                    5 -> {
                        // 附加费用
                        detailsById.sumAdditionalFee
                    }

                    6 -> {
                        // 优惠金额
                        detailsById.disaccountAmount
                    }

                    // Bridge cost from the estimate; like id 8 it survives the filter only before
                    // order status 5.
                    7 -> {
                        take.bridgeCost
                    }

                    8 -> {
                        take.sumRangePrice
                    }

                    else -> {
                        0.0
                    }

                }
                // Rows whose amount is zero or negative are dropped, so a sumAdditionalFee of 0
                // adds no id 5 row.
                if (costDetailsInfo.costValue > 0) {
                    list.add(costDetailsInfo)
                }
                index++

                if (index == 9) {
                    break
                }
            }

        }

        // Coupon deductions are added after the estimate rows, in the order of check.items, and
        // unlike those rows they are kept even when the discount is zero.
        if (check != null) {
            val deductDataList = check.items
            if (deductDataList != null) {
                for (deductData in deductDataList) {
                    val costDetailsInfo = CostDetailsInfo()
                    costDetailsInfo.orderStatus = detailsById.orderStatus
                    // Id -1 marks a coupon row, which the status filter below keeps in both
                    // branches; it carries its own costName, while the estimate rows get none
                    // here.
                    costDetailsInfo.id = -1
                    costDetailsInfo.costValue = deductData.discount
                    costDetailsInfo.costName = deductData.name
                    list.add(costDetailsInfo)
                }
            }
        }

        for (costDetails in list) {
            // Order status below 5 keeps ids -1, 0, 1, 7, 8 and 9, which among the rows built
            // above means coupons plus the id 7 and id 8 rows. With status 3, bridgeCost 20 and
            // sumRangePrice 15, rows 7 and 8 plus coupons are shown, but not row 4 even though it
            // also holds 15.
            if (detailsById.orderStatus < 5) {
                when(costDetails.id) {

                    // 优惠券
                    -1,

                    0,

                    1,

                    7,

                    8,

                    9 -> {
                        costItems.add(costDetails)
                    }

                    else -> {
                    }

                }
            } else {
                // From status 5 on, ids 0 to 6, 9 and -1 are kept, so the package, over-distance,
                // additional and discount rows plus coupons appear, while ids 7 and 8 are dropped.
                when(costDetails.id) {

                    0,

                    1,

                    2,

                    // 套餐费用（平日&节假日）
                    3,

                    // 超公里费
                    4,

                    // 附加费用
                    5,

                    // 优惠券
                    -1,

                    // 优惠金额
                    6,

                    9 -> {
                        costItems.add(costDetails)
                    }

                    else -> {
                        // continue just moves on to the next row, the same as the empty else
                        // above.
                        continue
                    }

                }
            }
        }
        // Rows reach the adapter in the order they were added: estimate rows by ascending id, then
        // coupons.
        adapter.setList(costItems)
        // Dismissing first makes a repeat call on an open dialog close it and show it again with
        // the new rows.
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /**
     * 设置窗口参数
     */
    fun setupWindow() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            // Full width, content height and pinned to the bottom of the screen, so the dialog
            // appears as a bottom sheet.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1.0f
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
        // Both outside taps and the back key close the dialog, alongside the close icon.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

}
