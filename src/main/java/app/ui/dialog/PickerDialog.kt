/*
 * A title-less dialog built in code with one text field and a confirm button; display() empties
 * the field and shows it, and confirming reports the trimmed text before closing.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.link.DisplayUtils
import app.mvp.listener.ClickListener

/**
 * Asks for the reason of a cancel; confirming hands the trimmed text to the result listener.
 */
class PickerDialog(context: Context) : Dialog(context) {

    private val reasonEdit = EditText(context)
    private var resultListener: ((String) -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val padding = DisplayUtils.dp2px(context, 16f)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding)
        reasonEdit.hint = "请输入取消原因"
        content.addView(reasonEdit)
        val confirmButton = Button(context)
        confirmButton.text = "确定"
        confirmButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // An empty field gives an empty string; with no listener set, the button only
                // closes the dialog.
                resultListener?.invoke(reasonEdit.text.toString().trim())
                dismiss()
            }
        })
        content.addView(confirmButton)
        setContentView(content)
    }

    fun setResultListener(listener: (String) -> Unit) {
        resultListener = listener
    }

    fun display() {
        // Cleared on each display so a reused dialog does not keep the previous reason.
        reasonEdit.setText("")
        show()
    }
}
