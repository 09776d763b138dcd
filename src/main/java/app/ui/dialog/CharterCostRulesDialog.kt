/*
 * Shows a bottom sheet of charter pricing rules: regular and "full" price, time, distance and
 * overage figures, plus an optional holiday set of the same figures. The constructor measures the
 * screen, inflates the layout, stores every view in a lateinit field and then sizes the window.
 * bindDetails copies one DetailsByIdResponse into those views, shows or hides sections by its
 * flags and shows the dialog. Calling bindDetails again rebinds and re-shows the same instance.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.DetailsByIdResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class CharterCostRulesDialog(contextThis: Context) : Dialog(contextThis, R.style.ry_dialog_style) {
    // 屏幕高
    private val screenHeight: Int

    /**
     * Regular-rule values; each field is assigned once in init from the layout and rewritten on
     * every bindDetails.
     */
    private lateinit var dayUnitPriceText: TextView
    private lateinit var timeText: TextView
    private lateinit var mileageText: TextView
    private lateinit var overTimeText: TextView
    private lateinit var overMileageText: TextView

    /**
     * The "full" counterparts, filled from the full* fields of the response.
     */
    private lateinit var dayUnitPriceUpText: TextView
    private lateinit var timeUpText: TextView
    private lateinit var mileageUpText: TextView
    private lateinit var overTimeUpText: TextView
    private lateinit var overMileageUpText: TextView

    /**
     * The remark and the views for other cost and upgrade cost belong to the regular rule; their
     * holiday twins are declared further down.
     */
    private lateinit var remarkText: TextView
    private lateinit var upPackageLayout: LinearLayout
    private lateinit var otherCostLayout: LinearLayout
    private lateinit var otherCostText: TextView
    private lateinit var upPackageCostLayout: LinearLayout
    private lateinit var overMinText: TextView

    /**
     * The holiday views mirror the regular and full sets but are written only when the response
     * carries ruleHolidayDetails.
     */
    private lateinit var holidayCostLayout: LinearLayout
    private lateinit var holidayCostUpLayout: LinearLayout
    private lateinit var dayUnitPriceHolidayText: TextView
    private lateinit var timeHolidayText: TextView
    private lateinit var mileageHolidayText: TextView
    private lateinit var overTimeHolidayText: TextView
    private lateinit var overMileageHolidayText: TextView

    private lateinit var otherCostHolidayLayout: LinearLayout
    private lateinit var otherCostHolidayText: TextView
    private lateinit var upPackageCostHolidayLayout: LinearLayout
    private lateinit var overMinHolidayText: TextView

    private lateinit var dayUnitPriceUpHolidayText: TextView
    private lateinit var timeUpHolidayText: TextView
    private lateinit var mileageUpHolidayText: TextView
    private lateinit var overTimeUpHolidayText: TextView
    private lateinit var overMileageUpHolidayText: TextView

    init {
        val dm = DisplayMetrics()
        // Metrics are read only when NullPointUtils reports a window; otherwise dm stays unfilled
        // and screenHeight takes its unset value.
        if (!NullPointUtils.isEmpty(window)) {
            val windowManager = window!!.windowManager
            val display = windowManager.defaultDisplay
            display.getMetrics(dm)
        }
        screenHeight = dm.heightPixels
        // The no-title feature has to be requested before setContentView, since Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charter_cost_rules)

        // The close icon only dismisses, so the instance stays usable for a later bindDetails.
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })


        dayUnitPriceText = findViewById<TextView>(R.id.ry_tv_day_unit_price)
        timeText = findViewById<TextView>(R.id.ry_tv_time)
        mileageText = findViewById<TextView>(R.id.ry_tv_mileage)
        overTimeText = findViewById<TextView>(R.id.ry_tv_over_time)
        overMileageText = findViewById<TextView>(R.id.ry_tv_over_mileage)

        dayUnitPriceUpText = findViewById<TextView>(R.id.ry_tv_day_unit_price_up)
        timeUpText = findViewById<TextView>(R.id.ry_tv_time_up)
        mileageUpText = findViewById<TextView>(R.id.ry_tv_mileage_up)
        overTimeUpText = findViewById<TextView>(R.id.ry_tv_over_time_up)
        overMileageUpText = findViewById<TextView>(R.id.ry_tv_over_mileage_up)
        remarkText = findViewById<TextView>(R.id.ry_tv_remark)
        upPackageLayout = findViewById<LinearLayout>(R.id.ry_ll_up_package)
        otherCostLayout = findViewById<LinearLayout>(R.id.ry_ll_other_cost)
        otherCostText = findViewById<TextView>(R.id.ry_tv_other_cost)
        upPackageCostLayout = findViewById<LinearLayout>(R.id.ry_ll_up_package_cost)
        overMinText = findViewById<TextView>(R.id.ry_tv_over_min)


        holidayCostLayout = findViewById<LinearLayout>(R.id.ry_ll_holiday_cost)
        holidayCostUpLayout = findViewById<LinearLayout>(R.id.ry_ll_holiday_cost_up)
        dayUnitPriceHolidayText = findViewById<TextView>(R.id.ry_tv_day_unit_price_holiday)
        timeHolidayText = findViewById<TextView>(R.id.ry_tv_time_holiday)
        mileageHolidayText = findViewById<TextView>(R.id.ry_tv_mileage_holiday)
        overTimeHolidayText = findViewById<TextView>(R.id.ry_tv_over_time_holiday)
        overMileageHolidayText = findViewById<TextView>(R.id.ry_tv_over_mileage_holiday)

        otherCostHolidayLayout = findViewById<LinearLayout>(R.id.ry_ll_other_cost_holiday)
        otherCostHolidayText = findViewById<TextView>(R.id.ry_tv_other_cost_holiday)
        upPackageCostHolidayLayout =
            findViewById<LinearLayout>(R.id.ry_ll_up_package_cost_holiday)
        overMinHolidayText = findViewById<TextView>(R.id.ry_tv_over_min_holiday)

        dayUnitPriceUpHolidayText = findViewById<TextView>(R.id.ry_tv_day_unit_price_up_holiday)
        timeUpHolidayText = findViewById<TextView>(R.id.ry_tv_time_up_holiday)
        mileageUpHolidayText = findViewById<TextView>(R.id.ry_tv_mileage_up_holiday)
        overTimeUpHolidayText = findViewById<TextView>(R.id.ry_tv_over_time_up_holiday)
        overMileageUpHolidayText = findViewById<TextView>(R.id.ry_tv_over_mileage_up_holiday)

        // Runs last because it reads screenHeight, which is assigned above.
        setupWindow()
    }

    /**
     * Binds one response and shows the dialog; callers have no separate show step.
     */
    fun bindDetails(details: DetailsByIdResponse) {
        // Only an isAutoUpgradeFullDay of exactly 1 shows the upgrade section, and 0 or any other
        // value hides it; the same test drives upPackageCostLayout below.
        upPackageLayout.visibility =
            if (details.isAutoUpgradeFullDay == 1) View.VISIBLE else View.GONE

        dayUnitPriceText.text = details.fixedPrice
        timeText.text = details.serviceTime
        mileageText.text = details.serviceDistance
        overTimeText.text = details.overTimePerMin
        overMileageText.text = details.overDistancePerKm

        dayUnitPriceUpText.text = details.fullFixedPrice
        timeUpText.text = details.fullServiceTime
        mileageUpText.text = details.fullServiceDistance
        overTimeUpText.text = details.fullOverTimePerMin
        overMileageUpText.text = details.fullOverDistancePerKm

        remarkText.text = details.remark

        // A fee of zero or less hides the other-cost row, though its text is still built below.
        otherCostLayout.visibility = if (details.otherFee > 0) View.VISIBLE else View.GONE
        upPackageCostLayout.visibility =
            if (details.isAutoUpgradeFullDay == 1) View.VISIBLE else View.GONE

        val otherPrice = SpannableString(
            "其他费用" + details.otherFee + "元/笔"
        )
        // The colour span starts at index 4, just past the four-character prefix, and runs to the
        // end, so only the fee and its unit suffix are coloured. INCLUSIVE_EXCLUSIVE means text
        // later inserted at the span start would also take the colour.
        otherPrice.setSpan(
            ForegroundColorSpan(Color.parseColor("#1783DC")),
            4,
            otherPrice.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        otherCostText.text = otherPrice
        overMinText.text = details.upgradeThreshold

        // When ruleHolidayDetails is null both holiday sections are hidden, and their text views
        // keep whatever an earlier bind wrote, because the block below is skipped.
        holidayCostLayout.visibility =
            if (details.ruleHolidayDetails != null) View.VISIBLE else View.GONE
        holidayCostUpLayout.visibility =
            if (details.ruleHolidayDetails != null) View.VISIBLE else View.GONE
        // Copied into a local so the smart cast to non-null holds inside the block.
        val ruleHolidayDetails = details.ruleHolidayDetails
        if (ruleHolidayDetails != null) {
            dayUnitPriceHolidayText.text = ruleHolidayDetails.fixedPrice
            timeHolidayText.text = ruleHolidayDetails.serviceTime
            mileageHolidayText.text = ruleHolidayDetails.serviceDistance
            overTimeHolidayText.text = ruleHolidayDetails.overTimePerMin
            overMileageHolidayText.text = ruleHolidayDetails.overDistancePerKm

            dayUnitPriceUpHolidayText.text = ruleHolidayDetails.fullFixedPrice
            timeUpHolidayText.text = ruleHolidayDetails.fullServiceTime
            mileageUpHolidayText.text = ruleHolidayDetails.fullServiceDistance
            overTimeUpHolidayText.text = ruleHolidayDetails.fullOverTimePerMin
            overMileageUpHolidayText.text = ruleHolidayDetails.fullOverDistancePerKm

            // Holiday visibility follows the holiday object's own otherFee and
            // isAutoUpgradeFullDay, independent of the regular rule's values.
            otherCostHolidayLayout.visibility =
                if (ruleHolidayDetails.otherFee > 0) View.VISIBLE else View.GONE
            upPackageCostHolidayLayout.visibility =
                if (ruleHolidayDetails.isAutoUpgradeFullDay == 1) View.VISIBLE else View.GONE

            val otherPriceHoliday = SpannableString(
                "其他费用" + ruleHolidayDetails.otherFee + "元/笔"
            )
            // Same span layout as the regular other-cost text: colour from index 4 to the end.
            otherPriceHoliday.setSpan(
                ForegroundColorSpan(Color.parseColor("#1783DC")),
                4,
                otherPriceHoliday.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            otherCostHolidayText.text = otherPriceHoliday
            overMinHolidayText.text = ruleHolidayDetails.upgradeThreshold
        }

        // If the sheet is already visible, a repeated bind closes it and opens it again.
        if (isShowing) dismiss()
        show()
    }

    /**
     * Pins the window to the bottom at full width and 60% of screenHeight; for example, a 2000 px
     * screen gives a 1200 px sheet. Touching outside or pressing back cancels it.
     */
    private fun setupWindow() {
        // 设置窗口大小
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val lp = window!!.attributes

            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = (screenHeight * 0.6).toInt()
            lp.alpha = 1.0f // 透明度

            lp.gravity = Gravity.BOTTOM

            window.attributes = lp
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
