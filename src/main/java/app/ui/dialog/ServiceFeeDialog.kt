/*
 * Presents a bottom sheet for paying a service fee. It shows a struck-through original price, the
 * amount due and an optional equity card. showPrice stores the price and listener and shows the
 * sheet again. bindEquityCard sets cardApplied and rewrites the labels. Because cardApplied is
 * shared, whichever call runs last decides the amount due: 0.0 with a card applied, the stored
 * price otherwise. Pay and card taps are only forwarded to the listener.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.PassengerCardListResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class ServiceFeeDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    // data
    private var screenWidth = 0
    private var price: String = ""
    /**
     * True after bindEquityCard received a card with an equity card id; it makes showPrice display
     * 0.0.
     */
    private var cardApplied = false

    private var listener: PayServiceFeeListener? = null

    // ui
    private val originalPriceView: TextView
    private val priceView: TextView
    private val equityCardLayout: LinearLayout
    private val equityCardText: TextView
    private val payButton: Button


    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_pay_call_service_fee)

        val data = DisplayMetrics()
        if (!NullPointUtils.isEmpty(getWindow())) window!!.windowManager.defaultDisplay.getMetrics(data)
        screenWidth = data.widthPixels
        originalPriceView = findViewById(R.id.ry_tv_original_price)
        // Strike-through is ORed into the existing paint flags, keeping the others.
        originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        priceView = findViewById(R.id.ry_tv_price)
        equityCardLayout = findViewById(R.id.ry_ll_equity_card)
        equityCardText = findViewById(R.id.ry_tv_equity_card)
        payButton = findViewById(R.id.ry_btn_to_pay)
        //set view事件
        findViewById<ImageView>(R.id.ry_iv_close).setOnClickListener {
            dismiss()
        }

        //buttons
        equityCardLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                listener?.onEquityCardClick()
            }
        })
        payButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                listener?.onPayClick()
            }
        })
        setLayoutParams()
    }

    fun showPrice(price: String, listener: PayServiceFeeListener?) {
        this.price = price
        originalPriceView.text = "￥ $price"
        priceView.text = if (cardApplied) "0.0" else this.price
        // The listener is replaced on every call; passing null leaves pay and card taps without
        // effect.
        this.listener = listener

        // A visible sheet is dismissed and shown again.
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /** 设置控件在窗口显示属性  */
    private fun setLayoutParams() {
        if (!NullPointUtils.isEmpty(getWindow())) {
            val dialogWindow = getWindow()
            val layoutParams = dialogWindow!!.attributes
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = LayoutParams.WRAP_CONTENT
            layoutParams.alpha = 1f //透明度
            layoutParams.gravity = Gravity.BOTTOM
            dialogWindow.attributes = layoutParams
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun bindEquityCard(passengerCard: PassengerCardListResponse?, cardCount: Int) {
        // A card counts only with a non-null, non-empty equityCardId. Otherwise the label depends
        // on cardCount: 0 shows the no-card text and 2 shows the not-selected text.
        if (passengerCard != null && !passengerCard.equityCardId.isNullOrEmpty()) {
            cardApplied = true
            equityCardText.text = passengerCard.cardName
            priceView.text = "0.0"
            originalPriceView.visibility = View.VISIBLE
        } else {
            cardApplied = false
            equityCardText.text = if (cardCount > 0) "未选择" else "暂无可用权益卡"
            // Falls back to the stored price, which is empty if showPrice has not run yet.
            priceView.text = price
            originalPriceView.visibility = View.GONE
        }
    }

    interface PayServiceFeeListener {
        fun onPayClick()
        fun onEquityCardClick()
    }
}
