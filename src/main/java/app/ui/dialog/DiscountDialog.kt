/*
 * Presents a full-screen discount dialog anchored to the top, showing a percentage and a discount
 * amount from a GetDiscountMsgResponse. The views are looked up once in init. bindDiscount writes
 * both fields and then shows the dialog, so nothing appears until it is called.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetDiscountMsgResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class DiscountDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private lateinit var percentageView: TextView
    private lateinit var discountAmountView: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charge_discount)
        //关闭
        findViewById<View>(R.id.ry_iv_close).setOnClickListener { dismiss() }
        //折扣比例
        percentageView = findViewById(R.id.ry_tv_percentage)
        //优惠的金额
        discountAmountView = findViewById(R.id.ry_tv_discount_amount)

        applyWindowLayout()
    }

    /**
     * perscentPart is shown through toString with no formatting. A dialog that is already visible
     * is dismissed and shown again after the texts change.
     */
    fun bindDiscount(response: GetDiscountMsgResponse) {
        percentageView.text = response.perscentPart.toString()
        discountAmountView.text = response.discount
        if (isShowing) this.dismiss()
        this.show()
    }

    private fun applyWindowLayout() {
        val dialogWindow: Window? = window
        if (!NullPointUtils.isEmpty(dialogWindow)) {
            val lp: WindowManager.LayoutParams = dialogWindow!!.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.alpha = 1.0f
            lp.gravity = Gravity.TOP
            dialogWindow.setAttributes(lp)
        }
        // Touches outside do not cancel the dialog, but cancelable stays true so the back key can
        // still close it.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }
}
