/*
 * Shows a centred dialog with a price and two payment rows, one for WeChat and one for Alipay. Row
 * taps go to whichever listener the latest showPrice call stored. The dialog neither closes on a
 * tap nor records the choice, so that listener decides what happens next.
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
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class PaymentMethodDialog(context : Context) :
    Dialog(context, R.style.ry_dialog_style){

    private var screenWidth : Int = 0

    private lateinit var priceView : TextView
    private lateinit var alipayLayout : LinearLayout

    interface PaymentMethodListener{
        fun onWechatSelected()
        fun onAlipaySelected()
    }

    /**
     * This stays null until showPrice sets it; taps before then, or after a null listener is
     * passed, do nothing.
     */
    private var listener : PaymentMethodListener? = null

    init {
        // The feature request comes before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.ry_dialog_payment_method)
        val dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)){
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenWidth = dm.widthPixels

        priceView = findViewById(R.id.ry_tv_price)
        alipayLayout = findViewById(R.id.ry_ll_alipay)
        alipayLayout.setOnClickListener {
            listener?.onAlipaySelected()
        }
        findViewById<LinearLayout>(R.id.ry_ll_wechat).setOnClickListener {
            listener?.onWechatSelected()
        }
        setupWindow()
    }

    /**
     * When hideAlipay is true the Alipay row is set to GONE, so the layout closes the gap. The
     * flag is applied on every call, so passing false shows the row again.
     */
    fun showPrice(price : String, paymentListener: PaymentMethodListener?, hideAlipay : Boolean){
        alipayLayout.visibility = if (hideAlipay)
            View.GONE
        else
            View.VISIBLE
        priceView.text = price
        // This replaces any listener from an earlier call, so only the latest caller receives
        // taps.
        listener = paymentListener
        if (isShowing){
            this.dismiss()
        }
        this.show()
    }

    fun setupWindow(){
        val window : Window? = getWindow()
        if (!NullPointUtils.isEmpty(window)) {
            val lp = window!!.attributes
            // The dialog takes 80% of the measured width, so a 720 px screen gives a 576 px
            // dialog.
            lp.width = (screenWidth * 0.8).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
    }

}
