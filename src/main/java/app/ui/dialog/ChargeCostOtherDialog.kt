/*
 * Shows a centred pop-up with up to two optional fee rows, a parking-fee row and an
 * occupancy-surcharge row, filled from either a charge-order response or a station-detail
 * response. The constructor measures the screen, inflates the layout, caches the row views and
 * sizes the window. Both show methods then apply the same visibility rules and texts, and open the
 * dialog only if it is not already open. Nothing else fills the rows, so callers go through one of
 * the show methods.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsDetailResponse
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class ChargeCostOtherDialog(context : Context) :
    Dialog(context, R.style.ry_dialog_style){

    /**
     * Measured once in init, and setupWindow takes 80% of it, so a 1080 px wide screen gives an
     * 864 px dialog. It stays 0 if the window is null, but setupWindow skips sizing in that case
     * too, so the zero is never applied.
     */
    private var screenWidth : Int = 0

    private lateinit var freeParkingDetailsView : TextView
    private lateinit var seatDetailsView : TextView
    private lateinit var freeParkingLayout: RelativeLayout
    private lateinit var seatDetailsLayout : RelativeLayout
    private lateinit var dividerLine : View

    init {
        val dm = DisplayMetrics()
            if (!NullPointUtils.isEmpty(window)){
                // This has to run before setupWindow at the end of init, because that method reads
                // screenWidth.
                window!!.windowManager.defaultDisplay.getMetrics(dm)
            }
        screenWidth = dm.widthPixels
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.ry_dialog_charge_station_cost_other)
        freeParkingDetailsView = findViewById(R.id.ry_tv_free_parking_details)
        seatDetailsView = findViewById(R.id.ry_tv_seat_details)
        freeParkingLayout = findViewById(R.id.ry_rl_free_parking_details)
        seatDetailsLayout = findViewById(R.id.ry_rl_seat_details)
        dividerLine = findViewById(R.id.ry_view_line)
        // The confirm button only closes the dialog; the row texts and visibility stay as they are
        // until the next show call overwrites them.
        findViewById<View>(R.id.ry_btn_confirm).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        setupWindow()
    }

    fun showChargeOrderInfo(chargeOrderInfoResponse: GetChargeOrderInfoResponse){
        // The parking row appears only for parkType 1 or 3, and the surcharge row only when
        // incrementType is exactly 1; any other value hides the row.
        val freeParking = chargeOrderInfoResponse.parkType == 1 || chargeOrderInfoResponse.parkType == 3
        val seatDetails = chargeOrderInfoResponse.incrementType == 1
        freeParkingLayout.visibility = if (freeParking)
            View.VISIBLE
        else
            View.GONE
        seatDetailsLayout.visibility = if (seatDetails)
            View.VISIBLE
        else
            View.GONE
        // Both texts are written on every call, even for hidden rows, so a later response that
        // reveals a row always shows its own text.
        freeParkingDetailsView.text = chargeOrderInfoResponse.parkTypeDisplay + "：" + chargeOrderInfoResponse.parkFee
        seatDetailsView.text = "收取占位附加费：" + chargeOrderInfoResponse.incrementExplain
        // The divider is only shown when both rows are visible
        dividerLine.visibility = if (freeParking && seatDetails)
            View.VISIBLE
        else
            View.GONE
        // If the dialog is already open, the new contents apply in place and show() is skipped;
        // the other dialogs instead dismiss and reopen.
        if (isShowing){
            return
        }
        this.show()
    }

    /**
     * Applies the same rules and texts as showChargeOrderInfo, read from the station-detail
     * response, so a change to one method needs the same change in the other.
     */
    fun showStationDetail(queryStationsDetailResponse: QueryStationsDetailResponse){
        val freeParking = queryStationsDetailResponse.parkType == 1 || queryStationsDetailResponse.parkType == 3
        val seatDetails = queryStationsDetailResponse.incrementType == 1
        freeParkingLayout.visibility = if (freeParking)
            View.VISIBLE
        else
            View.GONE
        seatDetailsLayout.visibility = if (seatDetails)
            View.VISIBLE
        else
            View.GONE
        freeParkingDetailsView.text = queryStationsDetailResponse.parkTypeDisplay + "：" + queryStationsDetailResponse.parkFee
        seatDetailsView.text = "收取占位附加费：" + queryStationsDetailResponse.incrementExplain
        // The divider is only shown when both rows are visible
        dividerLine.visibility = if (freeParking && seatDetails)
            View.VISIBLE
        else
            View.GONE
        if (isShowing){
            return
        }
        this.show()
    }

    /**
     * This is public and is called at the end of init; calling it again only re-applies the same
     * attributes from the cached width.
     */
    fun setupWindow(){
        val window : Window? = getWindow()
        if (!NullPointUtils.isEmpty(window)) {
            val lp = window!!.attributes
            lp.width = (screenWidth * 0.8).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
        // Both a tap outside the dialog and the back key close it.
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
    }

}
