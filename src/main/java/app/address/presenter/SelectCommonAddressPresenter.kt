/*
 * Lets the user pick one of their saved addresses and hands it back to the screen that opened this
 * one. On view creation it reads the KEY_TYPE extra and requests the saved list, and the callback
 * sorts the entries into a home slot, a company slot and a list of others. Each of the three
 * selection handlers picks from one of those, converts the entry to a PositionInfo, posts it as a
 * ChooseAddressEvent tagged with the key type, and then closes the screen. A selection made before
 * the list arrives finds an empty slot and is ignored.
 */
package app.address.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetLovedAddressResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.user.SelectCommonAddressActivity
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.user.GetLovedAddressCall
import app.ui.view.LovedAddressView
import app.ui.view.RideView
import org.greenrobot.eventbus.EventBus

/**
 * @Description 常用地址选择
 * */
class SelectCommonAddressPresenter(control: ActivityContext, view: WaitDialogView<*>): ContentPresenter<LovedAddressView>(control, view), RideView {
    companion object launcher {
        fun createIntent(context: Context?, keyType: String?): Intent {
            val i = Intent(context, SelectCommonAddressActivity::class.java)
            i.putExtra("KEY_TYPE", keyType)
            return i
        }
    }

    private var homeAddress: GetLovedAddressResponse? = null
    private var companyAddress: GetLovedAddressResponse? = null
    private val otherAddresses = ArrayList<GetLovedAddressResponse>()
    /**
     * Echoed back in every ChooseAddressEvent so the receiver can tell which field the address is
     * meant for; it is set from the intent in onViewCreated.
     */
    private var keyType = ""

    private inner class LovedAddressCallback: RequestCallback<BaseJsonResponseCmd<ArrayList<GetLovedAddressResponse>>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<ArrayList<GetLovedAddressResponse>>) {
            // Only the others list is reset on each response. The home and company slots keep
            // their previous value until a new type 1 or type 2 entry replaces it, and when there
            // are duplicates the last one wins.
            otherAddresses.clear()
            val addresses = data.data
            if (addresses != null) {
                for (address in addresses) {
                    when (address.AddressType) {
                        1 -> {
                            homeAddress = address
                            view.showLovedAddressTip(address.Road)
                        }
                        2 -> {
                            companyAddress = address
                            view.showLovedAddressError(address.Road)
                        }
                        else -> otherAddresses.add(address)
                    }
                }
            }
            view.showLovedAddresses(otherAddresses)
        }

    }

    private fun chooseAddress(lovedAddressResponse: GetLovedAddressResponse?) {
        if (lovedAddressResponse == null) {
            return
        }
        val info = PositionInfo()
        // Road becomes the display name, Memo the full address, and GdLat/GdLon the coordinates.
        info.setAddressName(lovedAddressResponse.Road)
        info.setAddress(lovedAddressResponse.Memo)
        info.setCityName(lovedAddressResponse.City)
        info.setLatitude(lovedAddressResponse.GdLat)
        info.setLongitude(lovedAddressResponse.GdLon)
        EventBus.getDefault().post(ChooseAddressEvent(keyType, info))
        finish2()
    }

    private fun loadLovedAddresses() {
        GetLovedAddressCall().request(LovedAddressCallback())
    }

    override fun showRideStart() {
        chooseAddress(companyAddress)
    }

    override fun showRideEnd() {
        chooseAddress(homeAddress)
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        // The cast throws if the intent has no KEY_TYPE, so this screen must be started through
        // createIntent with a non-null key type.
        keyType = (context as Activity).intent.getStringExtra("KEY_TYPE") as String
        loadLovedAddresses()
    }

    override fun showRideStatus(status: Int) {
        if (ListUtils.checkPositionRight(status, otherAddresses)) {
            chooseAddress(otherAddresses[status])
        }
    }
}
