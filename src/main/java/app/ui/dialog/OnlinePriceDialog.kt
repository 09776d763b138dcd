/*
 * Shows a bottom sheet that splits an order's fare into the paid amount, distance and time,
 * starting price, mileage and time charges, and road, parking and other fees. The constructor
 * inflates the layout, binds each TextView once and sizes the window. Either show method then
 * fills those same views from its own response type and shows the dialog. The two show methods
 * differ only in that the instant-order one accepts a null fee list.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.OnlineOrderInfoResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class OnlinePriceDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {
    var priceText: TextView
    var kmAndMinText: TextView
    var includingMinAndKmText: TextView
    var startingPriceText: TextView
    var mileagePriceText: TextView
    var timePriceText: TextView
    var mileagePriceHintText: TextView
    var timePriceHintText: TextView
    var roadPriceText: TextView
    var parkingPriceText: TextView
    var otherPriceText: TextView

    init {
        // The no-title feature is requested before setContentView, because Android only accepts
        // requestWindowFeature before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_online_price_details)
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        priceText = findViewById(R.id.ry_tv_price)
        kmAndMinText = findViewById(R.id.ry_tv_km_and_min)
        includingMinAndKmText = findViewById(R.id.ry_tv_including_min_and_km)
        startingPriceText = findViewById(R.id.ry_tv_starting_price)
        mileagePriceText = findViewById(R.id.ry_tv_mileage_price)
        timePriceText = findViewById(R.id.ry_tv_time_price)
        mileagePriceHintText = findViewById(R.id.ry_tv_mileage_price_hint)
        timePriceHintText = findViewById(R.id.ry_tv_time_price_hint)
        roadPriceText = findViewById(R.id.ry_tv_road_price)
        parkingPriceText = findViewById(R.id.ry_tv_parking_price)
        otherPriceText = findViewById(R.id.ry_tv_other_price)
        setupWindow()
    }

    @SuppressLint("SetTextI18n")
    fun showInstantOrderDetail(response: GetInstantOrderDetailResponse) {
        priceText.text = response.actualPayAmount.toString()
        // Fills the summary line with the trip's mileage and consuming time, in that argument
        // order.
        kmAndMinText.text = context.getString(R.string.ry_online_tv_km_and_min_hint,
            response.mileage.toString(), response.consumingTime.toString())
        // The format arguments go in as initialMinute then initialMile, so this order must match
        // the placeholders of the string resource.
        includingMinAndKmText.text = context.getString(R.string.ry_online_tv_including_min_and_km_hint,
            response.costResponse.initialMinute.toString(), response.costResponse.initialMile.toString())
        mileagePriceHintText.text = context.getString(R.string.ry_online_tv_mileage_price_hint,
            response.mileage.toString())
        timePriceHintText.text = context.getString(R.string.ry_online_tv_time_price_hint,
            response.consumingTime.toString())
        startingPriceText.text = response.costResponse.initialPrice.toString() + "元"
        mileagePriceText.text = response.costResponse.sumRangePrice.toString() + "元"
        timePriceText.text = response.costResponse.sumTimePrice.toString() + "元"
        // Clears the three fee texts first, so a fee from an earlier order does not stay on screen
        // when the new fee list lacks that type.
        roadPriceText.text = ""
        parkingPriceText.text = ""
        otherPriceText.text = ""
        val orderOtherFeeList = response.orderOtherFeeList
        // A null fee list leaves the road, parking and other fee texts blank.
        if (orderOtherFeeList != null) {
            for (list in orderOtherFeeList) {
                // Fee type 2 fills the road fee, 3 parking and 4 other. Any other type is ignored,
                // and when several entries share a type the last one in the list wins.
                when (list.type) {
                    2 -> roadPriceText.text = list.tollFee.toString() + "元"
                    3 -> parkingPriceText.text = list.tollFee.toString() + "元"
                    4 -> otherPriceText.text = list.tollFee.toString() + "元"
                }
            }
        }
        // Dismissing a visible dialog before show makes a repeated call reopen it with the freshly
        // written texts.
        if (isShowing) {
            dismiss()
        }
        show()
    }

    @SuppressLint("SetTextI18n")
    fun showOnlineOrderDetail(response: OnlineOrderInfoResponse) {
        priceText.text = response.actualPayAmount.toString()
        kmAndMinText.text = context.getString(R.string.ry_online_tv_km_and_min_hint,
            response.mileage.toString(), response.consumingTime.toString())
        includingMinAndKmText.text = context.getString(R.string.ry_online_tv_including_min_and_km_hint,
            response.costResponse.initialMinute.toString(), response.costResponse.initialMile.toString())
        mileagePriceHintText.text = context.getString(R.string.ry_online_tv_mileage_price_hint,
            response.mileage.toString())
        timePriceHintText.text = context.getString(R.string.ry_online_tv_time_price_hint,
            response.consumingTime.toString())
        startingPriceText.text = response.costResponse.initialPrice.toString() + "元"
        mileagePriceText.text = response.costResponse.sumRangePrice.toString() + "元"
        timePriceText.text = response.costResponse.sumTimePrice.toString() + "元"
        roadPriceText.text = ""
        parkingPriceText.text = ""
        otherPriceText.text = ""
        // Uses the same type 2, 3, 4 mapping as above. An empty list leaves all three fee texts
        // blank.
        for (list in response.orderOtherFeeList) {
            when (list.type) {
                2 -> roadPriceText.text = list.tollFee.toString() + "元"
                3 -> parkingPriceText.text = list.tollFee.toString() + "元"
                4 -> otherPriceText.text = list.tollFee.toString() + "元"
            }
        }
        if (isShowing) {
            dismiss()
        }
        show()
    }

    fun setupWindow() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height wraps the content at full width, anchored to the bottom. The sheet closes on
            // an outside touch or a back press.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1f
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
