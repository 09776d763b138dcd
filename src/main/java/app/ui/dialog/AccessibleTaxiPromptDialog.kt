/*
 * Shows a centered, non-cancelable notice whose title and HTML body come from a CostRulesResponse,
 * and keeps its single button locked behind an 11-second countdown. The constructor inflates the
 * layout, measures the screen and sizes the window once. showPrompt then replaces any previous
 * timer, fills in the text and shows the dialog. The overridden dismiss stops the timer, so
 * closing the dialog, including by the button once it is enabled, ends any pending ticks.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Html
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class AccessibleTaxiPromptDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private lateinit var titleView: TextView
    private lateinit var contentView : TextView
    private lateinit var knowButton : TextView

    /**
     * Filled once from the display metrics in init; if the window is null they stay 0, which makes
     * the computed window size 0.
     */
    private var screenWidth : Int = 0
    private var screenHeight : Int = 0

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_accessible_taxi_prompt)
        val dm = DisplayMetrics()
        val window : Window? = window
        if(!NullPointUtils.isEmpty(window)){
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        titleView = findViewById(R.id.ry_tv_title)
        contentView = findViewById(R.id.ry_tv_content)
        knowButton = findViewById(R.id.ry_tv_know)
        knowButton.setOnClickListener(::onKnowClick)
        setWindow()
    }

    private fun onKnowClick(view: View) {
        dismiss()
    }

    private var countDownTimer : CountDownTimer? = null

    fun showPrompt(data: CostRulesResponse) {
        // The confirm button stays disabled until the countdown has finished
        countDownTimer?.cancel()
        // The timer runs 11000 ms in total with a tick every 1000 ms; onTick gets the remaining
        // milliseconds and onFinish unlocks the button.
        countDownTimer = object : CountDownTimer(11 * 1000.toLong(), 1000) {
            override fun onFinish() {
                knowButton.text  = "我知道了"
                knowButton.setTextColor(Color.parseColor("#1783DC"))
                knowButton.isEnabled = true
            }

            override fun onTick(p0: Long) {
                // Integer division truncates, so 10,400 ms remaining shows as 10.
                val countTime = (p0 / 1000).toString()
                knowButton.text  = "我知道了（${countTime}秒）"
                knowButton.setTextColor(Color.parseColor("#AAD2EF"))
                knowButton.isEnabled = false
            }

        }
        titleView.text = data.name
        contentView.text = Html.fromHtml(data.content)
        // Calling dismiss here also cancels the freshly built timer, which is why start comes
        // after it rather than before.
        if(isShowing) {
            dismiss()
        }
        countDownTimer?.start()
        show()
    }

    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
    }

    private fun setWindow() {
        val window : Window? = window
        if(!NullPointUtils.isEmpty(window)){
            val p : WindowManager.LayoutParams = window!!.attributes
            // For a 1080 by 1920 screen the window is 864 by 1152 pixels.
            p.width = (screenWidth * 0.8).toInt()
            p.height = (screenHeight * 0.6).toInt()
            p.alpha = 1.0f
            p.gravity = Gravity.CENTER
            window.attributes = p
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
