/*
 * Offers two share targets in a bottom sheet that, unlike the other dialogs here, closes on back
 * or on an outside tap. A caller registers a ShareListener through setShareListener and then calls
 * showDialog. Tapping either target calls dismiss first and then reports the choice. Closing the
 * sheet without a choice reports nothing.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class ShareDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * Optional; while it is null, taps still close the dialog but no choice is delivered.
     */
    private var listener: ShareListener? = null

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_share)
        findViewById<TextView>(R.id.ry_tv_to_wechat).setOnClickListener (::onWechatClick)
        findViewById<TextView>(R.id.ry_tv_to_wechat_moments).setOnClickListener (::onMomentsClick)
        setWindow()
    }

    private fun onWechatClick(view: View) {
        dismiss()
        listener?.onWechatSelected()
    }

    private fun onMomentsClick(view: View) {
        dismiss()
        listener?.onMomentsSelected()
    }

    fun setShareListener(listener: ShareListener?) {
        this.listener = listener
    }

    fun showDialog() {
        if(isShowing) {
            dismiss()
        }
        show()
    }

    private fun setWindow() {
        val window : Window? = window
        if(!NullPointUtils.isEmpty(window)){
            val p : WindowManager.LayoutParams = window!!.attributes
            // The sheet spans the full screen width, sits at the bottom and is sized to its
            // content.
            p.width = WindowManager.LayoutParams.MATCH_PARENT
            p.height = WindowManager.LayoutParams.WRAP_CONTENT
            p.alpha = 1.0f
            p.gravity = Gravity.BOTTOM
            window.attributes = p
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    interface ShareListener {
        fun onWechatSelected()
        fun onMomentsSelected()
    }
}
