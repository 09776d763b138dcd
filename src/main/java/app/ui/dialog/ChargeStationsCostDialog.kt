/*
 * Shows billing rules as a scrolling list in a panel pinned to the bottom of the screen. The
 * constructor measures the screen height, inflates the layout and wires the close icon. It also
 * attaches one adapter, created with an empty list, that stays for the dialog's whole life.
 * showBillingRules swaps that adapter's data and then opens or reopens the dialog.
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
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.BillingRules
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeStationsCostAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class ChargeStationsCostDialog(context : Context) :
    Dialog(context, R.style.ry_dialog_style){

    /**
     * Read once in init; setupWindow uses 60% of it, so a 2000 px tall screen gives a 1200 px
     * panel.
     */
    private val screenHeight : Int
    /**
     * This is public, and showBillingRules replaces its data through setList instead of creating a
     * new adapter.
     */
    val adapter : ChargeStationsCostAdapter

    init {
        val dm = DisplayMetrics()
            if (!NullPointUtils.isEmpty(window)){
                window!!.windowManager.defaultDisplay.getMetrics(dm)
            }
        screenHeight = dm.heightPixels
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.ry_dialog_charge_station_cost)
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        val list : RecyclerView = findViewById(R.id.ry_rv_cost_rules)
        list.layoutManager = RyLinearLayoutManager(context)
        // The adapter starts empty, so the list has no rows until showBillingRules supplies data.
        adapter = ChargeStationsCostAdapter(ArrayList())
        list.adapter = adapter
        setupWindow()
    }

    fun showBillingRules(billingRules: ArrayList<BillingRules>){
        adapter.setList(billingRules)
        // An open dialog is dismissed first, so every call ends in a fresh show() with the new
        // rules.
        if (isShowing){
            this.dismiss()
        }
        this.show()
    }

    fun setupWindow(){
        val window : Window? = getWindow()
        if (!NullPointUtils.isEmpty(window)) {
            val lp = window!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = (screenHeight * 0.6).toInt()
            lp.alpha = 1.0f
            // The panel spans the full width and sits at the bottom edge of the screen.
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
    }

}
