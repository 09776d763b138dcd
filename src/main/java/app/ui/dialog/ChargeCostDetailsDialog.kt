/*
 * Shows a bottom sheet listing charge cost entries in a RecyclerView. The constructor measures the
 * screen, inflates the layout, attaches an adapter over an empty list and sizes the window once.
 * showCostDetails then puts the real list into that same adapter and shows the dialog, so one
 * adapter serves every later call.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ChargeDetails
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeCostDetailsAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class ChargeCostDetailsDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {
    val screenHeight: Int
    val costAdapter: ChargeCostDetailsAdapter

    init {
        val displayMetrics = DisplayMetrics()
        // Reads the display size through the dialog's window. Without a window the metrics stay
        // zero, so the height set in setupWindow becomes 0.
        if (!NullPointUtils.isEmpty(window)) window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charge_cost_details)
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        val costDetailsRecycler = findViewById<RecyclerView>(R.id.ry_rv_cost_details)
        costDetailsRecycler.layoutManager = RyLinearLayoutManager(context)
        costAdapter = ChargeCostDetailsAdapter(ArrayList<ChargeDetails>())
        costDetailsRecycler.adapter = costAdapter
        setupWindow()
    }

    /**
     * Gives the list to the adapter before showing. It dismisses first when already visible, so a
     * repeated call reopens the sheet with the new entries.
     */
    fun showCostDetails(list: ArrayList<ChargeDetails>) {
        costAdapter.setList(list)
        if (isShowing) dismiss()
        show()
    }

    fun setupWindow() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is 60% of the screen height measured in init, e.g. 2000 px gives 1200 px.
            params.height = (screenHeight * 0.6).toInt()
            params.alpha = 1f
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
