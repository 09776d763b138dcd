/*
 * Bottom sheet that lists passengers by name, with each row opening a phone dialog for that
 * passenger. The constructor inflates the layout, wires the close icon and applies full-width
 * bottom attributes with a slide animation. showPassengers then attaches a fresh PassengerAdapter
 * over the given list and shows the dialog. Tapping a row looks up the passenger by position in
 * that same list and passes its userId to a new ShowContactsDialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class PassengerListDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var passengerList: RecyclerView

    init {
        // 获取屏幕宽度
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(metrics)
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_show_passenger)

        passengerList = findViewById(R.id.ry_rv_show_passenger)

        // 关闭按钮
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object: ClickListener(){
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        setupWindow()
    }

    /**
     * 乘客信息Item点击事件
     */
    private fun onItemClick(data: ArrayList<UserNamePair>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A new ShowContactsDialog is created for each tap and is layered over this one, which
        // stays open.
        val contactsDialog = ShowContactsDialog(context)
        contactsDialog.showContacts(data[position].userId)
    }

    /**
     * 显示dialog
     */
    fun showPassengers(data: ArrayList<UserNamePair>) {
        // While the dialog is visible, the call returns early, keeping the current adapter and
        // ignoring the new list.
        if (isShowing) {
            return
        }
        val adapter = PassengerAdapter(data)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(data, adapter, view, position)
        }
        passengerList.adapter = adapter
        show()
    }

    /**
     * 设置Dialog的外观属性
     */
    private fun setupWindow() {
        val window: Window? = window
        if (!NullPointUtils.isEmpty(window)) {
            val layoutParams: WindowManager.LayoutParams = window!!.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.alpha = 1f
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            // 底部弹出 / 底部缩进 动画
            window.setWindowAnimations(R.style.ry_dialog_bottom_anim)
        }
        // Unlike the notice dialogs, this sheet closes on back press or an outside tap.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    class PassengerAdapter(data: ArrayList<UserNamePair>): RyBaseAdapter<UserNamePair, BaseViewHolder>(R.layout.ry_adapter_passenger_item, data) {
        override fun convert(holder: BaseViewHolder, item: UserNamePair) {
            // The badge shows the last two characters of the name, so "abcd" gives "cd". Names of
            // two characters or fewer appear whole.
            val name = if(item.name.length > 2) item.name.substring(item.name.length - 2) else item.name
            holder.setText(R.id.ry_tv_name_bg, name).setText(R.id.ry_tv_name, item.name)
        }
    }
}
