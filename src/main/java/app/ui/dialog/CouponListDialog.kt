/*
 * Shows a bottom sheet that lists coupons and takes up 60% of the display height. Tapping a child
 * view of an item opens a DescriptionDialog with that coupon's notes. The constructor measures the
 * display, inflates the layout, wires the close button and an empty adapter, and then applies the
 * window attributes. setCouponList is the call that fills the list and shows the dialog. mList and
 * the adapter hold the same list, so click positions index straight into mList.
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
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.CouponListNewAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class CouponListDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private val couponAdapter: CouponListNewAdapter
    private val screenHeight: Int

    private lateinit var mList: ArrayList<CouponInfo>

    init {
        val dm = DisplayMetrics()
        // Display metrics are read through the dialog's window. screenHeight must be assigned
        // before applyWindowLayout runs, because that method sizes the window from it.
        if (!NullPointUtils.isEmpty(window)) {
            val dialogWindow: Window = window!!
            dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenHeight = dm.heightPixels
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charge_coupon_list)
        //关闭
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        //列表
        val rvCouponList: RecyclerView = findViewById(R.id.ry_rv_coupon_list)
        rvCouponList.setLayoutManager(RyLinearLayoutManager(context))
        couponAdapter = CouponListNewAdapter(ArrayList())
        // Child clicks can only happen after setCouponList has assigned mList, because the adapter
        // starts empty. For descriptionAllArr of [A, B] the text becomes 优惠券说明<br>A<br>B<br>, and
        // a null array leaves only the heading.
        couponAdapter.setOnItemChildClickListener { _, _, position ->
            val sb = StringBuilder()
            sb.append("优惠券说明")
            sb.append("<br>")
            mList.get(position).descriptionAllArr?.let {
                it.forEach {
                    sb.append(it)
                    sb.append("<br>")
                }
            }
            //显示优惠券说明
            val discriptionDialog = DescriptionDialog(context, sb.toString())
            discriptionDialog.display()
        }
        rvCouponList.setAdapter(couponAdapter)
        applyWindowLayout()
    }

    /**
     * Replaces the list and shows the dialog, dismissing it first if it is already visible.
     */
    fun setCouponList(list: ArrayList<CouponInfo>) {
        this.mList = list
        couponAdapter.setList(list)
        if (isShowing) this.dismiss()
        this.show()
    }

    private fun applyWindowLayout() {
        val dialogWindow: Window? = window
        if (!NullPointUtils.isEmpty(dialogWindow)) {
            val lp: WindowManager.LayoutParams = dialogWindow!!.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // For example, a display 2000 pixels high gives a window 1200 pixels high.
            lp.height = (screenHeight * 0.6).toInt()
            lp.alpha = 1.0f
            lp.gravity = Gravity.BOTTOM
            dialogWindow.setAttributes(lp)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
