/*
 * Lets the user tick dates of a charter package in a list and hand the result back through a
 * callback. bindPackageInfo fills packageDates with clones of the package's dates and shows the
 * dialog. Row taps and the select-all row flip isSelected on those entries, and refreshSelectAll
 * keeps allSelected and its icon in step with the list. The confirm button passes packageDates to
 * the callback given by setCallback.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.PackageDateListAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class PackageDateSelectDialog(contextThis: Context) : Dialog(contextThis, R.style.ry_dialog_style) {
    // 屏幕高
    private val screenHeight: Int
    /**
     * Null until setCallback runs; confirming before then does nothing.
     */
    private var callback: PackageDateSelectCallback? = null

    private lateinit var selectAllIcon: ImageView

    /**
     * Adapter positions are used as indexes into packageDates, so both must hold the same entries
     * in the same order.
     */
    private val adapter = PackageDateListAdapter(ArrayList())
    private val packageDates = ArrayList<PackageDate>()
    /**
     * Tracks whether every entry is ticked; refreshSelectAll recomputes it and the select-all row
     * flips it.
     */
    private var allSelected = true

    init {
        val dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            val windowManager = window!!.windowManager
            val display = windowManager.defaultDisplay
            display.getMetrics(dm)
        }
        screenHeight = dm.heightPixels
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charter_select_package_date)

        findViewById<View>(R.id.ry_tv_cancel).setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })

        findViewById<View>(R.id.ry_tv_ensure).setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // Passes the whole list, ticked and unticked entries alike, and leaves the dialog
                // open; closing is up to the callback.
                callback?.onConfirm(packageDates)
            }
        })

        selectAllIcon = findViewById<ImageView>(R.id.ry_iv_select_all)
        findViewById<View>(R.id.ry_ll_select_all).setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // Flips the flag rather than recomputing it. With 2 of 3 ticked, allSelected is
                // false, so a tap ticks all 3 and a second tap unticks all.
                allSelected = !allSelected
                selectAllIcon.setBackgroundResource(if (allSelected) R.drawable.ry_charter_cb_package_date_checked else R.drawable.ry_charter_cb_package_date_uncheck)
                for (packageDate in packageDates) {
                    packageDate.isSelected = allSelected
                }
                adapter.notifyDataSetChanged()
            }
        })

        val dateRecyclerView = findViewById<RecyclerView>(R.id.ry_rv_package_date)
        dateRecyclerView.layoutManager = RyLinearLayoutManager(contextThis)
        dateRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            packageDates[position].isSelected = !packageDates[position].isSelected
            // Recomputed after each single toggle, so unticking one entry clears the select-all
            // icon.
            refreshSelectAll()
            adapter.notifyItemChanged(position)
        }

        setupWindow()
    }

    fun setCallback(callback: PackageDateSelectCallback) {
        this.callback = callback
    }

    fun bindPackageInfo(packageInfo: CharterPackageInfo) {
        findViewById<TextView>(R.id.ry_tv_package_name).text = packageInfo.packageName

        val tempDates = ArrayList<PackageDate>()
        // Toggles then act on what clone() returns rather than on the entries held by packageInfo.
        packageInfo.packageDate.forEach { tempDates.add(it.clone()) }
        packageDates.clear()
        packageDates.addAll(tempDates)
        refreshSelectAll()
        adapter.setList(packageDates)
        // If the dialog is already visible, a repeated bind closes and reopens it.
        if (isShowing) dismiss()
        show()
    }

    /**
     * Bottom sheet at 40% of screenHeight; outside touches are ignored, but back still cancels.
     */
    private fun setupWindow() {
        // 设置窗口大小
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val lp = window!!.attributes

            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = (screenHeight * 0.4).toInt()
            lp.alpha = 1.0f // 透明度

            lp.gravity = Gravity.BOTTOM

            window.attributes = lp
        }

        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    /**
     * An empty list leaves allSelected true, so the icon shows checked with nothing to select.
     */
    private fun refreshSelectAll() {
        allSelected = true
        for (packageDate in packageDates) {
            if (!packageDate.isSelected) allSelected = false
        }
        selectAllIcon.setBackgroundResource(if (allSelected) R.drawable.ry_charter_cb_package_date_checked else R.drawable.ry_charter_cb_package_date_uncheck)
    }

    interface PackageDateSelectCallback {
        fun onConfirm(list: ArrayList<PackageDate>)
    }
}
