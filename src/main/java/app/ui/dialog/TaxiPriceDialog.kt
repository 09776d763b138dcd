/*
 * Shows a bottom-anchored fare breakdown for a taxi order: the total amount, the distance and
 * duration, the taximeter fare and a toll fee. init looks up the views and applies the window
 * attributes. bindOrderInfo copies values from a TaxiOrderInfoResponse, toggles the optional rows
 * and then shows the dialog, dismissing it first if it is already visible.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class TaxiPriceDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private lateinit var priceView: TextView
    private lateinit var kmAndMinView: TextView
    private lateinit var roadPriceLayout: LinearLayout
    private lateinit var roadPriceView: TextView
    private lateinit var meterPriceLayout: LinearLayout
    private lateinit var meterPriceView: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_taxi_price_details)
        //关闭
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        //价格
        priceView = findViewById(R.id.ry_tv_price)
        //公里和时间
        kmAndMinView = findViewById(R.id.ry_tv_km_and_min)
        //道路费布局
        roadPriceLayout = findViewById(R.id.ry_ll_road_price)
        //道路费
        roadPriceView = findViewById(R.id.ry_tv_road_price)
        //计价器费用布局
        meterPriceLayout = findViewById(R.id.ry_ll_meter_price)
        //计价器费用
        meterPriceView = findViewById(R.id.ry_tv_meter_price)
        applyWindowLayout()
    }

    @SuppressLint("SetTextI18n")
    fun bindOrderInfo(response: TaxiOrderInfoResponse) {
        //价格
        priceView.text = response.orderAmount.toString()
        // Distance and duration are passed as strings into the formatted resource
        // ry_online_tv_km_and_min_hint, so their units and order come from that resource.
        kmAndMinView.text = context.getString(
            R.string.ry_online_tv_km_and_min_hint, response.mileage.toString()
            , response.consumingTime.toString()
        )
        //计价器费用
        meterPriceView.text = response.displayTaximeterAmount.toString() + "元"
        // The meter row appears only for a positive amount, although its text is set in either
        // case.
        meterPriceLayout.visibility =
            if (response.displayTaximeterAmount > 0) View.VISIBLE else View.GONE
        //其他费用
        response.orderOtherFeeList.forEach {
            // Only entries of type 2 affect the road fee row. With several such entries the last
            // one wins, and with none the row keeps the visibility left by the layout or an
            // earlier call. A tollFee of 0 hides the row.
            when (it.type) {
                //过路费
                2 -> {
                    roadPriceLayout.visibility = if (it.tollFee > 0) View.VISIBLE else View.GONE
                    roadPriceView.text = it.tollFee.toString() + "元"
                }
            }
        }
        // Dismissing before show lets a second call refresh a dialog that is already on screen.
        if (isShowing) dismiss()
        show()
    }

    private fun applyWindowLayout() {
        val dialogWindow: Window? = window
        if (!NullPointUtils.isEmpty(dialogWindow)) {
            val lp: WindowManager.LayoutParams = dialogWindow!!.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f
            lp.gravity = Gravity.BOTTOM
            dialogWindow.setAttributes(lp)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
