/*
 * Shows a device's charging connectors as a list. initView sets the title and attaches the adapter
 * to the recycler view; later, the presenter calls showConnectors, which replaces the adapter's
 * rows with the list it passes.
 */
package app.charge.view

import android.view.View
import app.charge.billing.contract.ConnectorListView
import app.charge.presenter.DeviceDetailsPresenter
import app.mvp.context.ActivityContext
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ConnectorInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityStatusDetailsBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeDeviceDetailsAdapter
import com.briroria.ruyueuser.R

/**
 * Description: 设备详情
 */

class DeviceDetailsView(
    control: ActivityContext,
    private val binding: RyChargeActivityStatusDetailsBinding
) : TitleView<DeviceDetailsPresenter>(control), ConnectorListView {

    private val deviceAdapter = ChargeDeviceDetailsAdapter(arrayListOf())

    override fun createView(): DeviceDetailsPresenter {
        return DeviceDetailsPresenter(this.hostControl, this)
    }

    override fun showConnectors(connectors: ArrayList<ConnectorInfo>?) {
        // The whole list is replaced; a null list goes straight to the adapter's setList, and this
        // view sets no empty view.
        deviceAdapter.setList(connectors)
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_device_details_details))
        binding.recyclerView.layoutManager = RyLinearLayoutManager(activityContext)
        binding.recyclerView.adapter = deviceAdapter
    }

}
