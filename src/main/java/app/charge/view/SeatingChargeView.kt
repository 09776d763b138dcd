/*
 * Shows a charging order in progress. The ChargeOrderPresenter pushes order fields into
 * showOrderInfo and a cost breakdown into showChargeDetails. The two controls wired in initView
 * only forward to the presenter's confirmAction and cancelAction, so any loading is left to the
 * presenter.
 */
package app.charge.view

import android.view.View
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ChargeDetails
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivitySeatingBinding
import com.briroria.ruyueuser.R
import app.charge.billing.contract.ChargeActionPresenter
import app.charge.billing.contract.OrderDetailsView
import app.charge.presenter.ChargeOrderPresenter
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext
import app.ui.dialog.ChargeCostDetailsDialog

class SeatingChargeView constructor(control: ActivityContext, binding: RyChargeActivitySeatingBinding) : TitleView<ChargeActionPresenter>(control), OrderDetailsView {

    private val binding : RyChargeActivitySeatingBinding
    /**
     * Created on the first showChargeDetails call and reused after that, so repeated calls update
     * one dialog rather than building a new one each time.
     */
    private var detailsAdapter: ChargeCostDetailsDialog? = null

    init {
        this.binding = binding
    }

    override fun createView() = ChargeOrderPresenter(hostControl, this)

    override fun showOrderInfo(info: GetChargeOrderInfoResponse) {
        this.binding.let {
            it.ryTvRefreshTime.text = info.updateTime
            it.ryTvPrice.text = info.totalMoney
            // totalPower is converted with toString, so it follows that type's default text form.
            // The other fields are assigned unchanged.
            it.ryTvElectricQuantity.text = info.totalPower.toString()
            it.ryTvOrderNo.text = info.sysOrderNo
            it.ryTvServiceProvider.text = info.serviceProvider
            it.ryTvCustomerType.text = info.customerType
            it.ryTvPhone.text = info.driverPhone
        }
    }

    override fun showChargeDetails(list: ArrayList<ChargeDetails>) {
        if (detailsAdapter == null) {
            detailsAdapter = ChargeCostDetailsDialog(activityContext)
        }
        detailsAdapter?.showCostDetails(list)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_seating))

        // The cost-details text triggers confirmAction and the refresh button triggers
        // cancelAction. This view only passes the tap on.
        binding.ryTvCostDetails.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.confirmAction()
            }
        })
        binding.ryBtnRefresh.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.cancelAction()
            }
        })
    }
}
