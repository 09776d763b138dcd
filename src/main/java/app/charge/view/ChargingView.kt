/*
 * Displays the live state of one charging session and relays three button actions to the
 * presenter. The presenter fills the fields through showOrderInfo, and it passes a cost breakdown
 * to showChargeDetails, which shows that breakdown in a dialog. initView sets the title and wires
 * the confirm, cancel and submit buttons. Apart from that dialog, which is created on first use,
 * the view holds no state.
 */
package app.charge.view

import android.view.View
import app.charge.billing.contract.BillOperationPresenter
import app.charge.billing.contract.ChargeDetailsView
import app.charge.presenter.ChargingStatusPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.dialog.ChargeCostDetailsDialog
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ChargeDetails
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargingBinding
import com.briroria.ruyueuser.R

/**
 * Description:充电状态
 */

class ChargingView(
    control: ActivityContext,
    private val binding: RyChargeActivityChargingBinding
) : TitleView<BillOperationPresenter>(control), ChargeDetailsView {

    /**
     * Null until the first showChargeDetails call, then reused, so later calls show their list in
     * the same dialog instance.
     */
    private var chargeDetailsAdapter: ChargeCostDetailsDialog? = null

    override fun createView(): ChargingStatusPresenter {
        return ChargingStatusPresenter(this.hostControl, this)
    }

    /**
     * 获取充电状态成功
     */
    override fun showOrderInfo(info: GetChargeOrderInfoResponse) {
        binding.run {
            // Numbers are shown through plain toString, with no rounding; electrical values get a
            // unit suffix, so current 32 shows as "32A".
            socText.text = info.soc.toString()
            chargedMinuteText.text = "已充电：" + info.totalMinuteText
            updateTimeText.text = info.updateTime
            totalMoneyText.text = info.totalMoney
            totalPowerText.text = info.totalPower.toString()
            sysOrderNoText.text = info.sysOrderNo
            serviceProviderText.text = info.serviceProvider
            createTimeText.text = info.createTime
            customerTypeText.text = info.customerType
            driverPhoneText.text = info.driverPhone
            currentText.text = info.current.toString() + "A"
            voltageText.text = info.voltage.toString() + "V"
            powerText.text = info.power.toString() + "kW"
        }
    }


    /**
     * 获取充电状态记录详细成功
     */
    override fun showChargeDetails(list: java.util.ArrayList<ChargeDetails>) {
        // Created lazily here with activityContext, so no dialog is built unless details arrive.
        if (chargeDetailsAdapter == null)
            chargeDetailsAdapter = ChargeCostDetailsDialog(activityContext)
        chargeDetailsAdapter?.showCostDetails(list)
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_charging))
        binding.confirmButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.confirmOperation()
            }
        })
        binding.cancelButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.cancelOperation()
            }

        })
        binding.submitButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.submitOperation()
            }
        })
    }

}
