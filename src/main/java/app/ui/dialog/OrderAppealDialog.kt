/*
 * Collects a free-text appeal reason in a centered dialog that cannot be cancelled, and hands the
 * text to a callback from the caller. The constructor measures the screen width, inflates the
 * layout, and wires a watcher that keeps a character-count label in step with the input. It also
 * wires the cancel and submit buttons. showAppeal stores the callback, sizes the window and shows
 * the dialog; submit reads whichever callback was passed last.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class OrderAppealDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {
    var contentEditText: AppCompatEditText?
    var screenWidth: Int = 0
    var callBack: AppealCallBack? = null

    init {
        val displayMetrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        screenWidth = displayMetrics.widthPixels
        setContentView(R.layout.ry_dialog_order_appeal)
        val maxTextView = findViewById<TextView>(R.id.ry_tv_max_text)
        contentEditText = findViewById(R.id.ry_edt_content)
        contentEditText?.addTextChangedListener(MaxLengthWatcher(maxTextView, context))
        // Seeds the count label with 0, because the watcher only updates it after the first edit.
        maxTextView.text = context.getString(R.string.ry_instant_tv_order_appeal_max_text_hint, 0)
        findViewById<AppCompatButton>(R.id.ry_btn_order_appeal_cancel).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        findViewById<AppCompatButton>(R.id.ry_btn_order_appeal_submit).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Empty or missing input shows a toast and returns without dismissing, so the user
                // stays in the dialog.
                if (contentEditText?.text.isNullOrEmpty()) {
                    ToastUtils.toast("请填写申诉原因")
                    return
                }
                // When no callback is set, the text is dropped but the dialog still closes.
                callBack?.onSubmit(contentEditText?.text.toString())
                dismiss()
            }
        })
    }

    fun showAppeal(callBack: AppealCallBack) {
        this.callBack = callBack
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
            // Width is 80% of the screen width read in init, e.g. 1080 px gives 864 px.
            params.width = (screenWidth * 0.8).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1f
            params.gravity = Gravity.CENTER
            window.attributes = params
            window.setWindowAnimations(R.style.ry_dialog_center_anim)
        }
        // Neither an outside touch nor back closes it; only the cancel or submit button dismisses.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    interface AppealCallBack {
        fun onSubmit(content: String)
    }

    private class MaxLengthWatcher(private val maxTextView: TextView, private val context: Context) :
        TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            // Rewrites the label with the full current length on every change, e.g. typing a fifth
            // character shows 5.
            maxTextView.text = context.getString(R.string.ry_instant_tv_order_appeal_max_text_hint,
                charSequence!!.length)
        }

        override fun afterTextChanged(editable: Editable?) {

        }
    }
}
