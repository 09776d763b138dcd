package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.link.DisplayUtils
import app.mvp.listener.ClickListener

/**
 * The rider's contact for an order: a name and a phone, filled with the current ones. Confirming
 * hands them back to the listener with the type the dialog was shown with.
 */
class ContactDialogHelper(context: Context) {

    fun interface ContactListener {
        fun onContactSelected(type: Int, name: String, phone: String)
    }

    private val dialog = Dialog(context)
    private val nameEdit = EditText(context)
    private val phoneEdit = EditText(context)
    private var listener: ContactListener? = null
    private var type = 0

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val padding = DisplayUtils.dp2px(context, 16f)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding)
        nameEdit.hint = "乘车人姓名"
        phoneEdit.hint = "乘车人手机号"
        phoneEdit.inputType = InputType.TYPE_CLASS_PHONE
        content.addView(nameEdit)
        content.addView(phoneEdit)
        val confirmButton = Button(context)
        confirmButton.text = "确定"
        confirmButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                listener?.onContactSelected(type, nameEdit.text.toString().trim(), phoneEdit.text.toString().trim())
                dialog.dismiss()
            }
        })
        content.addView(confirmButton)
        dialog.setContentView(content)
    }

    fun setOnCallListener(listener: ContactListener) {
        this.listener = listener
    }

    /**
     * @param style 1 on taxi pages, 0 on the others; the dialog looks the same for both
     */
    fun show(type: Int, name: String?, phone: String?, style: Int) {
        this.type = type
        nameEdit.setText(name)
        phoneEdit.setText(phone)
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
