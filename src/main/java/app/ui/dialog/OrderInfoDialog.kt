/*
 * Displays a bottom-anchored summary of a self-drive order request: the time range, the start and
 * end addresses, an optional remark and a list of waypoints. init looks up every view once, gives
 * the waypoint list a linear layout manager, and applies the window attributes with the bottom
 * animation style. setOrderInfo then fills those views from the request and shows the dialog. Each
 * call to setOrderInfo builds a new RoadWayAdapter over the request's roadWays.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.RoadWay
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class OrderInfoDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private lateinit var timeView: TextView
    private lateinit var startAddressView: TextView
    private lateinit var endAddressView: TextView
    private lateinit var remarkHintView: TextView
    private lateinit var remarkView: TextView
    private lateinit var viaLayout: LinearLayout
    private lateinit var viaList: RecyclerView

    /**
     * Binds one row per RoadWay and shows only its end field in the address text view.
     */
    class RoadWayAdapter(data: ArrayList<RoadWay>) :
        RyBaseAdapter<RoadWay, BaseViewHolder>(R.layout.ry_dialog_via_item, data) {

        override fun convert(holder: BaseViewHolder, item: RoadWay) {
            holder.setText(R.id.ry_tv_address_name, item.end)
        }

    }

    init {
        val dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            val dialogWindow: Window = window!!
            dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_order_info)
        //时间
        timeView = findViewById(R.id.ry_tv_time)
        //起点
        startAddressView = findViewById(R.id.ry_tv_start_address)
        //终点
        endAddressView = findViewById(R.id.ry_tv_end_address)
        //备注标签
        remarkHintView = findViewById(R.id.ry_tv_remark_hint)
        //备注
        remarkView = findViewById(R.id.ry_tv_remark)
        //途径
        viaLayout = findViewById(R.id.ry_ll_via)
        //途径列表
        viaList = findViewById(R.id.ry_rv_via)
        viaList.layoutManager = RyLinearLayoutManager(context)
        //关闭
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        applyWindowLayout()
    }

    /**
     * Dismisses the dialog first if it is visible, rebinds every view and shows it again, so a
     * second call replaces the earlier content. The time line joins useTime and expectedEndTime
     * with " - ", so 10:00 and 12:00 give 10:00 - 12:00. Passing showRemark as false hides both
     * remark views even when a remark exists.
     */
    fun setOrderInfo(request: CreateSelfDriveOrderInMemoryRequest, showRemark: Boolean = true) {
        if (isShowing) this.dismiss()
        //时间
        timeView.text = request.model.useTime + " - " + request.model.expectedEndTime
        //起点
        startAddressView.text = request.model.begining
        //终点
        endAddressView.text = request.model.end
        //备注标签
        remarkHintView.visibility = if (request.model.remark.length > 0 && showRemark) View.VISIBLE else View.GONE
        //备注
        remarkView.visibility = if (request.model.remark.length > 0 && showRemark) View.VISIBLE else View.GONE
        remarkView.text = request.model.remark
        // The whole waypoint section is hidden when roadWays is empty. The adapter is still
        // replaced below, so no rows from an earlier call remain.
        viaLayout.visibility = if (request.roadWays.isEmpty()) View.GONE else View.VISIBLE
        //途径列表
        viaList.adapter = RoadWayAdapter(request.roadWays)
        this.show()
    }

    private fun applyWindowLayout() {
        val dialogWindow: Window? = window
        if (!NullPointUtils.isEmpty(dialogWindow)) {
            val lp: WindowManager.LayoutParams = dialogWindow!!.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f
            lp.gravity = Gravity.BOTTOM
            dialogWindow.setAttributes(lp)
            // The animation style is set only when the window exists, together with the other
            // attributes.
            dialogWindow.setWindowAnimations(R.style.ry_dialog_bottom_anim)
        }
        // Tapping outside the dialog or pressing back closes it.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
