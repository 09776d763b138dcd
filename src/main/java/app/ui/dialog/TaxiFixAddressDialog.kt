/*
 * Asks the rider to confirm a changed pickup point or destination in a centered dialog that cannot
 * be cancelled. The constructor inflates the layout, reads the screen width, and wires the cancel
 * and submit buttons. showAddressHint fills the title, the address and a hint that carries the
 * remaining change count. It then stores the listener, sizes the window and shows the dialog.
 * Submit calls the stored listener, if any, and closes the dialog either way.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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

class TaxiFixAddressDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {
    var titleTypeText: TextView
    var addressText: TextView
    var contentHintText: TextView
    var cancelButton: Button
    var submitButton: Button
    var screenWidth: Int = 0
    var callback: ConfirmListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_taxi_fix_address_hint)
        // Screen width is read after setContentView. With no window it stays 0, and setupWindow
        // then gives a width of 0.
        val displayMetrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        screenWidth = displayMetrics.widthPixels
        titleTypeText = findViewById(R.id.ry_tv_address_title_type)
        addressText = findViewById(R.id.ry_tv_address)
        contentHintText = findViewById(R.id.ry_tv_content_hint)
        cancelButton = findViewById(R.id.ry_btn_cancel)
        cancelButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        submitButton = findViewById(R.id.ry_btn_submit)
        submitButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                if (callback != null) {
                    callback!!.confirm()
                }
                dismiss()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun showAddressHint(addressType: Int, address: String?, count: Int, callback: ConfirmListener?) {
        if (addressType == 0) {
            titleTypeText.text = "• 新上车点"
        } else {
            titleTypeText.text = "• 新目的地"
        }
        val content: String
        if (addressType == 0) {
            content = "请确认上车点位置，本次行程期间仅可修改" + count + "次"
        } else {
            content = "请确认目的地位置，本次行程期间仅可修改" + count + "次"
        }
        // The span starts at the same index for both wordings, so the two prefixes must keep equal
        // length. The span ends one character before the end, leaving the trailing character
        // uncolored.
        val codeSpannableString = SpannableString(content)
        // highlight the remaining count, which follows the fixed 19-character prefix
        codeSpannableString.setSpan(ForegroundColorSpan(Color.parseColor("#2694E4")), 19, content.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentHintText.text = codeSpannableString
        addressText.text = address
        // Replaces any earlier listener; passing null makes submit only dismiss.
        this.callback = callback
        if (isShowing) {
            dismiss()
        }
        setupWindow()
        show()
    }

    fun setupWindow() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            // For example, a 1080 px wide screen gives an 864 px wide dialog.
            params.width = (screenWidth * 0.8).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1f
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        setCanceledOnTouchOutside(false)
        // Only the two buttons close it; outside touches and back are ignored.
        setCancelable(false)
    }

    interface ConfirmListener {
        fun confirm()
    }
}
