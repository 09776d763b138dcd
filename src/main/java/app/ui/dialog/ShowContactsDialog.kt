/*
 * Bottom sheet that shows one phone number and can dial it. showContacts formats the number for
 * display, keeps the raw string in contacts and shows the dialog. The call listener later reads
 * that raw string, hands it to DisplayUtils.callPhone and then dismisses. showContacts must run
 * before the call button is tapped, because contacts is lateinit and is assigned only there.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.link.DisplayUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

/**
 * 底部弹窗，展示联系电话并可呼叫
 */
class ShowContactsDialog(context: Context) : Dialog(context, R.style.ry_dialog_style){

    private var contactsText: TextView
    private lateinit var contacts: String

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_show_contacts)
        //电话号码
        contactsText = findViewById(R.id.ry_tv_contacts)
        //呼叫
        findViewById<TextView>(R.id.ry_tv_contacts_call).setOnClickListener(ContactsCallListener(context, this))
        //取消
        findViewById<TextView>(R.id.ry_tv_contacts_cancel).setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                dismiss()
            }
        })
        setupWindow()
    }

    /**
     * 将11位手机号格式化拆分，如将13812345678变成138-1234-5678
     */
    fun formatPhoneNumber(phoneNumber: String): String {
        // Only strings of exactly eleven characters are split as 3-4-4. Any other length, such as
        // a ten-digit number, is returned unchanged.
        return when(phoneNumber.length){
            11 -> {
                val part1= phoneNumber.substring(0, 3)
                val part2= phoneNumber.substring(3, 7)
                val part3= phoneNumber.substring(7, 11)
                "$part1-$part2-$part3"
            }
            else -> phoneNumber
        }
    }

    /**
     * 显示联系方式的方法
     */
    fun showContacts(contacts: String) {
        // The text and the number are updated before the visibility check, so calling again while
        // visible swaps the shown number without re-showing the dialog.
        contactsText.text = formatPhoneNumber(contacts)
        this.contacts = contacts
        if (isShowing) {
            return
        }
        show()
    }

    /**
     * 设置Dialog的外观属性
     */
    private fun setupWindow() {
        val window: Window? = window
        if (!NullPointUtils.isEmpty(window)) {
            val layoutParams: WindowManager.LayoutParams = window!!.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.alpha = 1f
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams

            window.setWindowAnimations(R.style.ry_dialog_bottom_anim)
        }
        // A back press or an outside tap closes the sheet without dialing.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }



    class ContactsCallListener(private val context: Context, private val dialog: ShowContactsDialog): ClickListener(){
        override fun onViewClick(v: View?) {
            // Dials the unformatted value, not the hyphenated text on screen.
            DisplayUtils.callPhone(context, dialog.contacts)
            dialog.dismiss()
        }
    }
}
