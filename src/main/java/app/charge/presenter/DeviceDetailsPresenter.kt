/*
 * Loads the details of one charging station when the screen is created and shows its connectors,
 * filtered by a type code from the launch intent. onViewCreated reads the station id and type,
 * then sends the station detail request. The callback picks fast connectors for type 1, slow ones
 * for type 2, both for -1, and an empty list for any other value.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ConnectorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.QueryStationsDetailProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeDeviceDetailsActivity

import app.charge.billing.contract.ConnectorListView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.ContentView
import app.mvp.presenter.ContentPresenter

class DeviceDetailsPresenter(
    context: ActivityContext,
    wDialog: WaitDialogView<*>
) : ContentPresenter<ConnectorListView>(context, wDialog), ContentView {

    /**
     * loadStationDetail requires this to be non-null through !!, so the launch intent has to carry
     * KEY_STATION_ID.
     */
    private var stationId: String? = ""
    /**
     * Defaults to 1, which selects fast connectors, when the intent lacks KEY_TYPE.
     */
    private var type = 1

    private fun loadStationDetail() {
        QueryStationsDetailProtocol().request(QueryStationsDetailRequest().apply {
            this.stationId = this@DeviceDetailsPresenter.stationId!!
        }, StationDetailCallback())
    }

    inner class StationDetailCallback : RequestCallback<BaseJsonResponse<QueryStationsDetailResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<QueryStationsDetailResponse>) {
            data.result?.let {
                var datas = arrayListOf<ConnectorInfo>()
                // For -1 a new list collects fast connectors and then slow ones; for 1 or 2 the
                // response's own list is passed on directly instead of being copied.
                when(type) {
                    -1 -> {
                        datas.addAll(it.fastConnectorinfos)
                        datas.addAll(it.slowConnectorinfos)
                    }
                    1 -> {
                        datas = it.fastConnectorinfos
                    }
                    2 -> {
                        datas = it.slowConnectorinfos
                    }
                }
                (view as ConnectorListView).showConnectors(datas)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        val intent = (context as Activity).intent
        stationId = intent.getStringExtra(Launcher.KEY_STATION_ID)
        type = intent.getIntExtra(Launcher.KEY_TYPE, 1)
        loadStationDetail()
    }

    companion object Launcher {
        private const val KEY_STATION_ID = "KEY_STATION_ID"
        const val KEY_TYPE = "KEY_TYPE"
        /**
         * type should be 1, 2 or -1; any other value makes the screen show an empty connector
         * list.
         */
        fun newIntent(context: Context, stationId: String?, type: Int): Intent {
            return Intent(context, ChargeDeviceDetailsActivity::class.java)
                .apply {
                    putExtra(KEY_STATION_ID, stationId)
                    putExtra(KEY_TYPE, type)
                }
        }
    }

}
