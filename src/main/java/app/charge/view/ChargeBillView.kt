/*
 * Renders the charge bill screen: the presenter made in createView pushes data in through
 * showBillList, showMessage2, setFilterEnabled, showStatOnRy, showStat and showError, each of
 * which only writes to binding widgets or to the log adapter. User taps go the other way: initView
 * wires six buttons and two list-item child buttons straight to presenter calls, and the view
 * keeps no request state of its own. The log adapter is the one shared piece: initView attaches it
 * with its empty view switched off, and showBillList switches the empty view on before setting
 * rows, so the empty layout can appear only after a list has been delivered.
 */
package app.charge.view

import android.view.View
import app.charge.billing.contract.BillStatView
import app.charge.billing.contract.BillingDetailPresenter
import app.charge.presenter.ChargeBillPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeBillStatOnRyResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeBillStatResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.SelectBillListResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargeBillBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.NoScrollLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeLogAdapter
import com.briroria.ruyueuser.R

/**
 * Description: 充电账单详情
 */

class ChargeBillView(
    control: ActivityContext,
    val binding: RyChargeActivityChargeBillBinding
) : TitleView<BillingDetailPresenter>(control), BillStatView {

    /**
     * Starts with no rows; showBillList replaces its rows and initView attaches it to listView.
     */
    private val logAdapter = ChargeLogAdapter(arrayListOf())

    /**
     * Builds the presenter with the host context and this view, so the presenter can call back
     * into the show methods below.
     */
    override fun createView(): ChargeBillPresenter {
        return ChargeBillPresenter(this.hostControl, this)
    }

    /**
     * 加载账单列表
     */
    override fun showBillList(list: java.util.ArrayList<SelectBillListResponse>?) {
        // Hidden first, so the prompt shows again only if the new list still has a row that
        // qualifies in the loop below.
        binding.improveMileageText.visibility = View.GONE
        // Turned on here so that an empty or null list now shows the empty layout instead of a
        // blank area.
        logAdapter.isUseEmpty = true
        logAdapter.setList(list)
        // Counts rows with positive mileage; for example, mileages 12, 0 and 30 give num = 2.
        var num = 0
        list?.forEach {
            if (it.mileageNum > 0)
                num++
            if (!it.orderNo.isNullOrEmpty() && it.mileageNum <= 0)
                // Shown when a row has an order number but no positive mileage; one such row is
                // enough, and later rows never hide it again.
                binding.improveMileageText.visibility = View.VISIBLE
        }
        // At least two rows with mileage are needed: num 2 enables the button, and num 0 or 1
        // disables it; a null list leaves num at 0.
        binding.analysisButton.isEnabled = num > 1
        // The background follows the same threshold as the enabled state, because num < 2 is the
        // negation of num > 1.
        binding.analysisButton.setBackgroundResource(if (num < 2) R.drawable.ry_charge_btn_black_bg_1_un_enabled else R.drawable.ry_charge_btn_black_bg_1)
    }

    override fun showMessage2(plateNo: String) {
        // An empty plate number shows the no-car and no-data texts and hides the content and
        // plate; a non-empty one does the reverse, so only one of the two groups is visible.
        binding.noCarText.visibility = if (plateNo.isEmpty()) View.VISIBLE else View.GONE
        binding.noneDataText.visibility = if (plateNo.isEmpty()) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (plateNo.isNotEmpty()) View.VISIBLE else View.GONE
        binding.plateNoText.visibility = if (plateNo.isNotEmpty()) View.VISIBLE else View.GONE
        binding.plateNoText.text = plateNo
        binding.selectCarText.text =  if (plateNo.isEmpty()) "绑定车辆" else "更多车辆"
    }

    override fun setFilterEnabled(enabled: Boolean) {
        // Only visibility changes; the button is not disabled, so its click handler runs whenever
        // it is shown.
        binding.detectionButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showStatOnRy(response: GetChargeBillStatOnRyResponse) {
        binding.run {
            // Each amount is inserted into its own string resource by getFormattedString, so the
            // display format lives in the resources and not here.
            totalCostText.text =
                getFormattedString(R.string.ry_charge_tv_total_cost, response.totalPaid)
            averageCostText.text =
                getFormattedString(
                    R.string.ry_charge_tv_average_cost,
                    response.perPowerMoney
                )
            electricityCostText.text =
                getFormattedString(
                    R.string.ry_charge_tv_electricity_cost,
                    response.elecMoney
                )
            serviceCostText.text =
                getFormattedString(
                    R.string.ry_charge_tv_service_cost,
                    response.serviceMoney
                )
            discountAmountText.text =
                getFormattedString(
                    R.string.ry_charge_tv_discount_amount,
                    response.disaccountAmount
                )
            seatCostText.text =
                getFormattedString(
                    R.string.ry_charge_tv_seat_cost2,
                    response.incrementAmount
                )
        }
    }

    override fun showStat(response: GetChargeBillStatResponse) {
        binding.run {
            // Units are appended as literal suffixes; for example, totalPower 35.5 shows as
            // "35.5度".
            totalElectricityText.text = "${response.totalPower}度"
            totalMileageText.text = "${response.totalMileage}km"
        }
    }

    override fun showError(time: String) {
        // Writes the given time text into timeFilterText, the same label whose tap calls
        // submitBill.
        binding.timeFilterText.text = time
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_charge_bill))
        binding.selectCarText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.loadBillDetail()
            }

        })
        binding.timeFilterText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.submitBill()
            }

        })
        binding.addButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.reloadBill()
            }
        })
        binding.detectionButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.queryDetail()
            }

        })
        binding.analysisButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.cancelBill()
            }

        })
        binding.confirmButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.confirmBill()
            }
        })
        binding.listView.layoutManager = NoScrollLinearLayoutManager(activityContext)
        binding.listView.adapter = logAdapter
        // Child clicks are routed by view id: ry_btn_modify goes to selectBill, ry_btn_fill_in
        // goes to selectItem, and any other child id is ignored.
        logAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_btn_modify)
                presenter.selectBill(position)
            else if (view.id == R.id.ry_btn_fill_in) {
                presenter.selectItem(position)
            }
        }
        logAdapter.setEmptyView(R.layout.ry_charge_none_data)
        // The empty view is registered but switched off, so nothing shows before the first
        // showBillList call turns it on.
        logAdapter.isUseEmpty = false
    }

}
