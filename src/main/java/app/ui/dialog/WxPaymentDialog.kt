/*
 * Shows a payment prompt pinned to the bottom of the screen, with a price, a pay button and a link
 * to view details. Both taps go to the listener stored by the latest showPrice call. Neither tap
 * closes the dialog, so the listener controls what follows. The constructor inflates the layout,
 * measures the width and sizes the window before any showPrice call.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class WxPaymentDialog(context : Context) :
    Dialog(context, R.style.ry_dialog_style){

    private var screenWidth : Int = 0

    private lateinit var titleView : TextView
    private lateinit var priceView : TextView

    interface PaymentActionListener{
        fun onPay()
        fun onViewDetail()
    }

    /**
     * This stays null until showPrice sets it; with no listener, both the pay tap and the detail
     * tap are ignored.
     */
    private var listener : PaymentActionListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.ry_dialog_payment_method_wx)
        val dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)){
            // The width read here feeds setupWindow. If the window is null the width stays 0, but
            // setupWindow skips sizing in that case too.
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenWidth = dm.widthPixels

        titleView = findViewById(R.id.ry_tv_title)
        priceView = findViewById(R.id.ry_tv_price)
        findViewById<Button>(R.id.ry_btn_payment).setOnClickListener {
            listener?.onPay()
        }
        findViewById<TextView>(R.id.ry_tv_look_detail).setOnClickListener(object : ClickListener(){
            override fun onViewClick(view: View?) {
                listener?.onViewDetail()
            }
        })
        setupWindow()
    }

    fun showPrice(price : String, paymentListener: PaymentActionListener?){
        priceView.text = price
        listener = paymentListener
        // An open dialog is dismissed first, so a repeat call reshows it with the new price and
        // listener.
        if (isShowing){
            this.dismiss()
        }
        this.show()
    }

    fun setupWindow(){
        val window : Window? = getWindow()
        if (!NullPointUtils.isEmpty(window)) {
            val lp = window!!.attributes
            // The dialog spans the whole measured width, unlike the 80% used by the centred
            // dialogs, and WRAP_CONTENT lets its height follow the layout.
            lp.width = screenWidth
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
    }

}
