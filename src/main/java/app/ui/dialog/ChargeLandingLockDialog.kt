/*
 * Shows a full-width bottom sheet listing ground locks in a four-column grid, with a free-count
 * summary. Refresh and item taps go to an optional listener. setLockInfo replaces the summary text
 * and the list, and shows the sheet only if it is not already visible, so repeated calls refresh
 * it in place. Outside taps and back dismiss it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GroundLock
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeLandingLockAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class ChargeLandingLockDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var screenHeight = 0

    private val freeNumText: TextView
    private val lockAdapter: ChargeLandingLockAdapter

    /**
     * Set by the caller; while null, refresh and item taps do nothing.
     */
    var listener: ChargeLandingLockListener? = null

    init {
        val data = DisplayMetrics()
        if (!NullPointUtils.isEmpty(getWindow())) window!!.windowManager.defaultDisplay.getMetrics(data)
        screenHeight = data.heightPixels

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charge_landing_lock)

        findViewById<View>(R.id.ry_btn_refresh).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                listener?.onRefresh()
            }
        })
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        freeNumText = findViewById(R.id.ry_tv_free_num)
        val recyclerView = findViewById<RecyclerView>(R.id.ry_rv_cost_rules)
        recyclerView.layoutManager = RyGridLayoutManager(context, 4)
        lockAdapter = ChargeLandingLockAdapter(ArrayList())
        // Forwards the adapter position, which indexes the list last passed to setLockInfo.
        lockAdapter.setOnItemClickListener { _, _, position ->
            listener?.onItemClick(position)
        }
        recyclerView.adapter = lockAdapter
        setLayoutParams()
    }

    fun setLockInfo(lockList: ArrayList<GroundLock>, freeNum: String, totalNum: String) {
        // E.g. freeNum 3 and totalNum 10 show the prefix followed by 3/10.
        freeNumText.text = "空 $freeNum/$totalNum"
        lockAdapter.setList(lockList)
        // Unlike the other dialogs here, a visible sheet is not re-shown; the new data appears in
        // place.
        if (isShowing) {
            return
        }
        show()
    }

    /** 设置控件在窗口显示属性  */
    private fun setLayoutParams() {
        if (!NullPointUtils.isEmpty(getWindow())) {
            val dialogWindow = getWindow()
            val layoutParams = dialogWindow!!.attributes
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.alpha = 1f //透明度
            layoutParams.gravity = Gravity.BOTTOM
            dialogWindow.attributes = layoutParams
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    interface ChargeLandingLockListener {
        fun onRefresh()
        fun onItemClick(index: Int)
    }
}
