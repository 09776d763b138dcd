/*
 * Shows a chat message prompt with two text actions and reports the chosen action to a
 * ReplyListener set through setListener. The constructor reads the screen width, wires the clicks
 * and applies the window params once. showMessage sets the text and message id and shows the
 * dialog again. The handler that calls onReply passes the id and dismisses, while the one that
 * calls onNotReply leaves the dialog open. Back presses and outside touches are ignored.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class ReplyPromptDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private lateinit var contentView: TextView
    private var screenWidth: Int = 0
    private var timer: CountDownTimer? = null
    private lateinit var notReplyView: TextView
    /**
     * Because this is lateinit, any click that reaches onReplyClick before showMessage has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var msgId: String
    private var listener: ReplyListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_chat_message)
        val dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenWidth = dm.widthPixels
        notReplyView = findViewById(R.id.ry_tv_not_reply)
        notReplyView.setOnClickListener {
            onReplyClick(it)
        }
        findViewById<TextView>(R.id.ry_tv_reply).setOnClickListener {
            onNotReplyClick(it)
        }
        contentView = findViewById(R.id.ry_tv_content)
        applyWindowParams()
    }

    private fun onReplyClick(view: View) {
        listener?.onReply(msgId)
        dismiss()
    }

    private fun onNotReplyClick(view: View) {
        listener?.onNotReply()
    }

    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
    }

    fun setListener(listener: ReplyListener?) {
        this.listener = listener
    }

    fun showMessage(content: String, msgId: String) {
        contentView.text = content
        // Each call overwrites msgId, so onReply reports the id from the latest showMessage.
        this.msgId = msgId
        if (isShowing) {
            dismiss()
        }
        show()
    }

    private fun applyWindowParams() {
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            // Width is 80% of the screen width read in the constructor, e.g. 1080 px gives 864 px.
            params.width = (screenWidth * 0.8).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1f
            params.gravity = Gravity.CENTER
            window!!.attributes = params
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    interface ReplyListener {
        fun onReply(msgId: String)
        fun onNotReply()
    }
}
