/*
 * Shows a bottom sheet with the paid amount, the discount total, distance and time, and a list of
 * rows built from the order response. showPriceDetails clears the row container and rebuilds it on
 * each call. It adds a meter-amount row first, then toll rows, then one row for each coupon
 * deduction with a positive amount. The constructor binds the fixed views and sizes the window
 * once.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class TaxiPriceCouponDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {
    var priceText: TextView
    var couponPriceText: TextView
    var kmAndMinText: TextView
    var couponContainer: LinearLayout

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_taxi_price_and_coupon_details)
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        priceText = findViewById(R.id.ry_tv_price)
        couponPriceText = findViewById(R.id.ry_text_tv_coupon_price)
        kmAndMinText = findViewById(R.id.ry_tv_km_and_min)
        couponContainer = findViewById(R.id.ry_ll_coupon)
        setupWindow()
    }

    @SuppressLint("SetTextI18n")
    fun showPriceDetails(response: TaxiOrderInfoResponse) {
        priceText.text = response.actualPayAmount.toString()
        couponPriceText.text = "(已优惠" + response.disaccountAmount.toString() + "元)"
        kmAndMinText.text = context.getString(R.string.ry_online_tv_km_and_min_hint,
            response.mileage.toString(), response.consumingTime.toString())
        // Removing the old rows first stops rows from an earlier call piling up when the dialog is
        // shown again.
        couponContainer.removeAllViews()
        // Every row inflates the same item layout and uses its coupon-name and road-price
        // TextViews for the label and the amount.
        var view: View = LayoutInflater.from(context).inflate(R.layout.ry_dialog_taxi_price_and_coupon_item,
            null, false)
        var tvName: TextView = view.findViewById(R.id.ry_tv_coupon_name)
        var tvPrice: TextView = view.findViewById(R.id.ry_tv_road_price)
        tvName.text = "计价器金额"
        // The meter row is always added, even when the amount is zero.
        tvPrice.text = response.displayTaximeterAmount.toString() + "元"
        couponContainer.addView(view)
        for (list in response.orderOtherFeeList) {
            // only positive road and bridge tolls (type 2) are listed
            if (list.type == 2 && list.tollFee > 0.0) {
                val otherView: View = LayoutInflater.from(
                    context).inflate(R.layout.ry_dialog_taxi_price_and_coupon_item, null, false)
                val otherTextView: TextView = otherView.findViewById(R.id.ry_tv_coupon_name)
                val otherPriceView: TextView = otherView.findViewById(R.id.ry_tv_road_price)
                otherTextView.text = "路桥费"
                otherPriceView.text = list.tollFee.toString() + "元"
                couponContainer.addView(otherView)
            }
        }
        for (list in response.getListOfWechatCouponDeductRecordList) {
            // Coupons with a zero or negative DiscountAmount get no row. Shown amounts carry a
            // leading minus, e.g. 5.0 becomes -5.0元.
            if (list.DiscountAmount > 0.0) {
                view = LayoutInflater.from(context).inflate(R.layout.ry_dialog_taxi_price_and_coupon_item, null, false)
                tvName = view.findViewById(R.id.ry_tv_coupon_name)
                tvPrice = view.findViewById(R.id.ry_tv_road_price)
                tvName.text = list.DisplayName
                tvPrice.text = "-" + list.DiscountAmount + "元"
                couponContainer.addView(view)
            }
        }
        // Dismissing first lets a repeated call reopen the sheet with the rebuilt rows.
        if (isShowing()) {
            dismiss()
        }
        show()
    }

    fun setupWindow() {
        val window = getWindow()
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            // Full width and wrapped height let the sheet grow with the number of rows.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1f
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
        // Touching outside the sheet or pressing back closes it.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
