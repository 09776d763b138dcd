/*
 * Fills a sub-order info screen from a CharterSubInfoResponse. The driver's plate, model, name and
 * call button come first, then either a waiting layout or a finished layout with the trip and the
 * cost breakdown. The view creates a CharterSubInfoPresenter, whose success callback hands the
 * loaded response to showSubInfo. That method is the only place the binding's fields are written.
 * Orders whose status is neither 10 nor 11 stop after the driver fields, so the trip and fee views
 * are not updated for them.
 */
package app.charter.orderinfo.view

import android.view.View
import app.charter.suborder.presenter.CharterSubInfoPresenter
import app.charter.suborder.view.CharterOrderInfoView2
import app.charter.suborder.view.CharterSubInfoView
import app.link.DateUtils
import app.link.DisplayUtils
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterSubInfoResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterFragmentOrderInfoBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.ExtraCostAdapter
import com.briroria.ruyueuser.R

/**
 * The binding is passed in, not inflated, and initView does nothing, so every view write goes
 * through this binding.
 */
class CharterOrderInfoViewImpl(
    control: ActivityContext,
    private var binding: RyCharterFragmentOrderInfoBinding
) : ButterKnifeBaseView<CharterSubInfoView>(control), CharterOrderInfoView2 {

    /**
     * The presenter built here sends the request, and its callback passes the result back to
     * showSubInfo.
     */
    override fun createView(): CharterSubInfoPresenter = CharterSubInfoPresenter(hostControl, this)

    override fun initView(root: View) {
    }

    override fun showSubInfo(response: CharterSubInfoResponse) {

        // The listener is set again on each call and captures this response, so the button dials
        // the driverPhone of the latest response shown.
        binding.callDriverView.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                DisplayUtils.callPhone(context, response.driverPhone)
            }
        })
        //司机信息
        binding.plateNoText.text = response.plateNo
        binding.vehicleModelText.text = response.vehicleModelName
        binding.driverNameText.text = response.driverName


        //仅订单状态为 10 或 11 时展示行程与费用明细
        if (response.orderStatus != 10 && response.orderStatus != 11) {
            // For any other status, for example 9 or 12, only the waiting layout shows and the
            // return skips every field below.
            binding.waitingLayout.visibility = View.VISIBLE
            binding.finishedLayout.visibility = View.GONE
            return
        }
        binding.waitingLayout.visibility = View.GONE
        binding.finishedLayout.visibility = View.VISIBLE

        // Start and end times are shown as received, without formatting.
        binding.startTimeText.text = response.startTime
        binding.endTimeText.text = response.endTime
        //上车地址
        binding.onAddressText.text = response.onAddress
        //下车地址
        binding.offAddressText.text = response.offAddress
        //总公里
        binding.mileageText.text = "${response.mileage}公里"
        //总时长
        binding.durationText.text = DateUtils.formatMinutesText(response.consumingTime)

        //超 总价 格
        binding.overTotalPriceText.text = getFormattedString(
            R.string.ry_charter_tv_over_total_price_hint,
            response.shouldSurcharge
        )

        //升级(升舱)
        binding.upgradePriceText.text = getFormattedString(
            R.string.ry_charter_tv_price_unit_hint,
            response.costResponse.upgradePrice
        )
        // The upgrade row hides when upgradePrice is 0.0 or less, though its text is still set
        // just above.
        binding.ryLlUpgradePrice.visibility = if (response.costResponse.upgradePrice > 0.0) View.VISIBLE else View.GONE
        //超里程费(里程)
        val diffValue = if (response.costResponse.mileage > response.costResponse.initialMile) DisplayUtils.doubleSub(
            response.costResponse.mileage,
            response.costResponse.initialMile
        ) else 0
        // DisplayUtils.doubleSub is called only when mileage exceeds initialMile. Otherwise the extra
        // mileage shown is 0.
        binding.overMileagePriceText.text = getFormattedString(R.string.ry_charter_tv_over_mileage_price_detail_hint,response.costResponse.rangePrice,diffValue)
        //超时间费
        val diffMinutes = if (response.consumingTime > response.costResponse.initialMinute) response.consumingTime - response.costResponse.initialMinute else 0
        // Extra minutes work like the extra mileage: consumingTime 150 against initialMinute 120
        // gives 30, while 120 or less gives 0.
        binding.overTimePriceText.text = getFormattedString(R.string.ry_charter_tv_over_time_price_detail_hint,response.costResponse.timePrice,diffMinutes)

        //超时费合计
        binding.sumTimePriceText.text = getFormattedString(R.string.ry_charter_tv_price_unit_hint, response.costResponse.sumTimePrice)
        //超里程费合计
        if (response.costResponse.overDistanceType == 0){
            // An overDistanceType of 0 shows a dash in place of sumRangePrice.
            binding.overDistancePriceText.text = "——"
        }else{
            binding.overDistancePriceText.text = getFormattedString(R.string.ry_charter_tv_price_unit_hint, response.costResponse.sumRangePrice)
        }

        // A queenOfDaughterKingdomServiceType of 1 shows both the over-time charge hint and the
        // over-time package row. Any other value hides both, but the fee text below is set either
        // way.
        val timeOutContain = response.costResponse.queenOfDaughterKingdomServiceType == 1
        //超时收费
        binding.ryTvOverTimePriceHint.visibility = if (timeOutContain) View.VISIBLE else View.GONE
        //超时打包
        binding.ryLlOverTimePackage.visibility = if (timeOutContain) View.VISIBLE else View.GONE
        //超时打包费用
        binding.queenServiceFeeText.text = getFormattedString(R.string.ry_charter_tv_price_unit_hint, response.costResponse.queenOfDaughterKingdomServiceFee)
        //过路费
        binding.extraCostRecycler.layoutManager = RyLinearLayoutManager(context)

        // Only fee entries with a tollFee above 0.0 reach the adapter; an empty orderOtherFeeList
        // gives an empty list.
        val filterList = ArrayList<CharterSubInfoResponse.OrderOtherFeeList>()
        response.orderOtherFeeList.forEach {
            if (it.tollFee > 0.0){
                filterList.add(it)
            }
        }
        // A new layout manager and adapter are set on each call, replacing the previous list.
        binding.extraCostRecycler.adapter = ExtraCostAdapter(filterList)
        //夜间费用
        binding.ryLlNightPrice.visibility = if (response.costResponse.nightFee > 0.0) View.VISIBLE else View.GONE
        // The night fee text is set even when the row above is hidden for a fee of 0.0 or less.
        binding.nightPriceText.text = getFormattedString(R.string.ry_charter_tv_price_unit_hint, response.costResponse.nightFee)
    }

}
