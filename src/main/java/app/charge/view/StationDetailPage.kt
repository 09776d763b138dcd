/*
 * Fills the charging-station detail screen from one QueryStationsDetailResponse and forwards every
 * tap to the ChargeStationDetailPresenter built in createView. initView only wires listeners.
 * showStationInfo writes the header fields and then calls one private helper per section: labels,
 * device status, cost periods, extra costs, facilities and evaluations. Each helper builds its own
 * list or text and decides its view's visibility from flags in the response. The dialogs for
 * billing rules and station detail are created on first request and reused afterwards.
 */
package app.charge.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.BillingRules
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.EvaluateList
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.StationLabel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.info.DeviceStatusInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityStationsDetailNewBinding
import com.draritra.taxi.ry_trip_customer.show.common.flow_layout.FlowLayout
import com.draritra.taxi.ry_trip_customer.show.common.manager.NoScrollGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.NoScrollLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeDeviceStatusAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeStationsCostAdapter
import com.briroria.ruyueuser.R
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.dialog.ChargeCostOtherDialog
import app.ui.dialog.ChargeStationsCostDialog
import app.ui.dialog.flowlayout.FlowTagAdapter
import app.charge.presenter.ChargeStationDetailPresenter
import app.charge.billing.contract.BillingRulesView
import app.charge.billing.contract.CouponPageView
import kotlin.math.abs

class StationDetailPage(control: ActivityContext, val binding: RyChargeActivityStationsDetailNewBinding)
    : ButterKnifeBaseView<CouponPageView>(control), BillingRulesView {

    /**
     * Created by showStationDetail on its first call and reused on later calls; null until then.
     */
    private var stationHeaderView: ChargeCostOtherDialog? = null
    /**
     * Created by showBillingRules on its first call and reused on later calls.
     */
    private var billingRulesView: ChargeStationsCostDialog? = null

    override fun createView(): ChargeStationDetailPresenter = ChargeStationDetailPresenter(hostControl, this)

    override fun initView(view: View) {
        binding.mToolbar.setNavigationOnClickListener {
            finish2()
        }
        // The icon flips only at full collapse. With totalScrollRange 300, an offset of -300 gives
        // 0 and the black back icon, while -120 gives 180 and the station back icon.
        binding.mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange - abs(verticalOffset) == 0) {
                binding.mToolbar.navigationIcon = activityContext.resources.getDrawable(R.drawable.ry_ic_back_black)
            } else {
                binding.mToolbar.navigationIcon = activityContext.resources.getDrawable(R.drawable.ry_charge_ic_station_back)
            }
        })
        // The picture and the picture count (next listener) lead to the same presenter call.
        binding.ryIvStationPic.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.setPageLoading()
            }
        })
        binding.ryTvPicNum.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.setPageLoading()
            }
        })
        binding.ryTvStationAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showPageTitle()
            }
        })
        binding.ryLlEvaluateDetail.setOnClickListener(object:ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.showEmptyPage()
            }
        })
        binding.ryLlEvaluateMore.setOnClickListener(object:ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.showPageContent()
            }
        })
        // This row and the two detail rows below all forward to cancelPage.
        binding.ryTvFreeParking.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.cancelPage()
            }
        })
        binding.ryTvFreeParkingDetails.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.cancelPage()
            }
        })
        binding.ryTvSeatDetails.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.cancelPage()
            }
        })
        binding.ryTvStationCall.setOnClickListener(object:ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.showPageError()
            }
        })
        binding.ryTvServiceTel.setOnClickListener(object: ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.refreshPage()
            }
        })
        binding.ryLlChargeCostDetails.setOnClickListener(object: ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.reloadPage()
            }
        })
        binding.ryBtnLock.setOnClickListener(object:ClickListener(){
            override fun onViewClick(v: View?){
                presenter.hidePage()
            }
        })
        binding.ryIvParkingClose.setOnClickListener(object:ClickListener(){
            override fun onViewClick(v: View?){
                presenter.loadPage()
            }
        })
    }

    override fun showStationInfo(info: QueryStationsDetailResponse) {
        // Only the first picture is loaded; with no pictures the image view keeps whatever it
        // showed before.
        if (info.pictures.isNotEmpty()) {
            repository.with().load(info.pictures[0]).into(binding.ryIvStationPic)
        }
        binding.mCollapsingTbLayout.title = info.stationName
        binding.ryTvStationTime.text = "营业时间：${info.busineHours}"
        binding.ryTvStationAddress.text = info.address
        binding.ryTvServiceProviderName.text = info.serviceName
        binding.ryTvServiceTel.text = info.serviceTel
        // With no current policy, the fee and period texts are left as they were.
        info.nowChargeBusinessPolicy?.let { businessPolicy ->
            binding.ryTvChargeRegularFee.text = businessPolicy.discountTotalPrice
            binding.ryTendParkingTime.text = "当前时段 ${businessPolicy.startTime}~${businessPolicy.endTime}"
        }
        // lockType 1 both shows this button and adds the floor-lock entry in
        // showServiceFacilities.
        binding.ryBtnLock.visibility = if (info.lockType == 1) View.VISIBLE else View.GONE
        showStationLabels(info)
        showDeviceStatus(info)
        showCostRules(info)
        showParkingInfo(info)
        showServiceFacilities(info)
        showEvaluation(info)
    }

    /**
     * Builds the flow tags in a fixed order: park type (only when parkType is non-zero and has
     * display text), the fixed label for incrementType 2, the station's own label, then the
     * discount text. Absent ones are skipped, so the list may be empty.
     */
    private fun showStationLabels(stationInfo: QueryStationsDetailResponse) {
        binding.ryStationLabel.isEnabled = false
        val labels = ArrayList<StationLabel>()
        if (stationInfo.parkType != 0 && stationInfo.parkTypeDisplay.isNotEmpty()) {
            labels.add(StationLabel(0, stationInfo.parkTypeDisplay, R.drawable.ry_charge_label_parking_bg, "#EB5C55"))
        }
        if (stationInfo.incrementType == 2) {
            labels.add(StationLabel(1, "免占位费", R.drawable.ry_charge_label_other_bg, "#666666"))
        }
        if (!stationInfo.stationLabel.isNullOrEmpty()) {
            labels.add(StationLabel(2, stationInfo.stationLabel!!, R.drawable.ry_charge_label_other_bg, "#666666"))
        }
        if (!stationInfo.discountDisplay.isNullOrEmpty()) {
            labels.add(StationLabel(3, stationInfo.discountDisplay!!, R.drawable.ry_charge_label_other_bg, "#666666"))
        }
        binding.ryStationLabel.adapter = object : FlowTagAdapter<StationLabel>(labels) {
            override fun getView(parent: FlowLayout?, position: Int, stationLabel: StationLabel): View {
                val textView = LayoutInflater.from(activityContext).inflate(R.layout.ry_flow_layout_label_tv, binding.ryStationLabel, false) as TextView
                textView.setBackgroundResource(stationLabel.backgroundRes)
                // An empty color string leaves the text color from ry_flow_layout_label_tv;
                // otherwise the string must be in a form Color.parseColor accepts, as the hex
                // values above are.
                if (stationLabel.labelColor.isNotEmpty()) {
                    textView.setTextColor(Color.parseColor(stationLabel.labelColor))
                }
                textView.text = stationLabel.labelName
                return textView
            }
        }
    }

    /**
     * Adds an entry with type 1 for fast piles and type 2 for slow piles, each only when its total
     * is above zero. Two entries get a two-column grid; one or none get a single column. For
     * example, fastTotal 4 and slowTotal 0 give one full-width cell.
     */
    private fun showDeviceStatus(stationInfo: QueryStationsDetailResponse) {
        val statusList = ArrayList<DeviceStatusInfo>()
        if (stationInfo.fastTotal > 0) {
            statusList.add(DeviceStatusInfo(1, stationInfo.fastTotal, stationInfo.fastIdle))
        }
        if (stationInfo.slowTotal > 0) {
            statusList.add(DeviceStatusInfo(2, stationInfo.slowTotal, stationInfo.slowIdle))
        }
        if (statusList.size > 1) {
            binding.ryStationDeviceStatusList.layoutManager = NoScrollGridLayoutManager(activityContext, 2)
        } else {
            binding.ryStationDeviceStatusList.layoutManager = NoScrollGridLayoutManager(activityContext, 1)
        }
        val deviceStatusAdapter = ChargeDeviceStatusAdapter(statusList)
        // Tapping any device-status cell has the same effect as tapping ryLlEvaluateDetail.
        deviceStatusAdapter.setOnItemClickListener { _, _, _ ->
            presenter.showEmptyPage()
        }
        binding.ryStationDeviceStatusList.adapter = deviceStatusAdapter
    }

    /**
     * Picks the policy flagged isCurrentTime plus up to two policies after it. For policies [A, B,
     * C, D, E] with B current, i is 1 at B and the list becomes B, C, D; if D were current, only D
     * and E would fit. No current policy gives an empty list, and every flagged policy adds its
     * own window.
     */
    private fun showCostRules(stationInfo: QueryStationsDetailResponse) {
        val costRules = ArrayList<BillingRules>()
        // i mirrors the index of the for-each loop and is advanced at the end of each pass.
        var i = 0
        // The current period is shown together with the two periods after it
        for (policy in stationInfo.chargeBusinessPolicies) {
            val tempIndex = i + 1
            if (policy.isCurrentTime) {
                costRules.add(policy)
                if (tempIndex < stationInfo.chargeBusinessPolicies.size) {
                    costRules.add(stationInfo.chargeBusinessPolicies[tempIndex])
                }
                if (i + 2 < stationInfo.chargeBusinessPolicies.size) {
                    costRules.add(stationInfo.chargeBusinessPolicies[i + 2])
                }
            }
            i = tempIndex
        }
        binding.ryStationCostList.layoutManager = NoScrollLinearLayoutManager(activityContext)
        val chargeCostAdapter = ChargeStationsCostAdapter(costRules)
        binding.ryStationCostList.adapter = chargeCostAdapter
    }
    
    /**
     * Free-parking details show for parkType 1 or 3, and occupancy-fee details for incrementType
     * 1; both texts are written even when their rows are hidden.
     */
    private fun showParkingInfo(stationInfo: QueryStationsDetailResponse) {
        binding.ryTvFreeParkingDetails.visibility = if (stationInfo.parkType == 1 || stationInfo.parkType == 3) View.VISIBLE else View.GONE
        binding.ryTvSeatDetails.visibility = if (stationInfo.incrementType == 1) View.VISIBLE else View.GONE
        binding.ryTvFreeParkingDetails.text = "${stationInfo.parkTypeDisplay}：${stationInfo.parkFee}"
        binding.ryTvSeatDetails.text = "收取占位附加费：${stationInfo.incrementExplain}"

        // Visibility is read back from the two rows just set, so both outer containers hide only
        // when neither row is shown.
        val hasParking = binding.ryTvFreeParkingDetails.visibility == View.VISIBLE
        val hasOccupySpace = binding.ryTvSeatDetails.visibility == View.VISIBLE
        binding.ryRlOtherCost.visibility = if (hasParking || hasOccupySpace) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ryLlOtherCost.visibility = if (hasParking || hasOccupySpace) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Joins facility words with " | " in a fixed order. For example, subPark 1, lockType 1 and
     * wcType 1 give "地下 | 有地锁 | 洗手间". subPark values other than 0 and 1 add no location word.
     */
    private fun showServiceFacilities(stationInfo: QueryStationsDetailResponse) {
        val facilityBuilder = StringBuilder()
        when (stationInfo.subPark) {
            0 -> appendSeparated(facilityBuilder, "地上")
            1 -> appendSeparated(facilityBuilder, "地下")
        }
        if (stationInfo.lockType == 1) {
            appendSeparated(facilityBuilder, "有地锁")
        }
        if (stationInfo.wcType == 1) {
            appendSeparated(facilityBuilder, "洗手间")
        }
        if (stationInfo.shopType == 1) {
            appendSeparated(facilityBuilder, "便利店")
        }
        if (stationInfo.loungeType == 1) {
            appendSeparated(facilityBuilder, "休息室")
        }
        if (stationInfo.lightMealType == 1) {
            appendSeparated(facilityBuilder, "餐饮")
        }
        if (stationInfo.carWashType == 1) {
            appendSeparated(facilityBuilder, "洗车")
        }
        if (stationInfo.rainshedType == 1) {
            appendSeparated(facilityBuilder, "雨棚")
        }
        if (stationInfo.dutyNumType == 1) {
            appendSeparated(facilityBuilder, "有人值守")
        }
        // When no flag matched, the builder is empty and the text view is hidden.
        binding.ryTvServiceFacilities.visibility = if (facilityBuilder.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ryTvServiceFacilities.text = facilityBuilder.toString()
    }

    private fun showEvaluation(stationInfo: QueryStationsDetailResponse) {
        // A score of zero or below hides the score row, though its text and rating are still set.
        binding.ryLlTotalScore.visibility =  if (stationInfo.avgScoring > 0) View.VISIBLE else View.GONE
        binding.ryTvStationScore.text = stationInfo.avgScoring.toString()
        binding.ryStationRatingBar.rating = stationInfo.avgScoring
        binding.ryLlEvaluate.visibility =  if (!stationInfo.mostEvaluateList.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.ryTvStationEvaluateTitle.text = "评价(${stationInfo.totalEvaluate})"
        binding.mFlowLayout.isEnabled = false
        // With no tags the earlier adapter is kept, but ryLlEvaluate has already been hidden in
        // that case.
        if (!stationInfo.mostEvaluateList.isNullOrEmpty()) {
            binding.mFlowLayout.adapter = object : FlowTagAdapter<EvaluateList>(stationInfo.mostEvaluateList) {
                override fun getView(parent: FlowLayout?, position: Int, evaluateList: EvaluateList?): View {
                    val textView = LayoutInflater.from(activityContext).inflate(R.layout.ry_flow_layout_evaluation_tv, binding.mFlowLayout, false) as TextView
                    textView.setBackgroundResource(R.drawable.ry_charge_station_evaluate_tab_bg)
                    textView.text = evaluateList?.getTagContent()
                    return textView
                }
            }
        }
    }

    /**
     * The separator goes only between entries, so the first word has none.
     */
    private fun appendSeparated(stringBuilder: StringBuilder , text: String) {
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.append(" | ")
        }
        stringBuilder.append(text)
    }

    /**
     * The dialog is built once and then receives each new list.
     */
    override fun showBillingRules(list: ArrayList<BillingRules>) {
        if (billingRulesView == null) {
            billingRulesView = ChargeStationsCostDialog(activityContext)
        }
        billingRulesView?.showBillingRules(list)
    }

    /**
     * Uses the same lazy creation as showBillingRules, with stationHeaderView as the reused
     * dialog.
     */
    override fun showStationDetail(info: QueryStationsDetailResponse) {
        if (stationHeaderView == null) {
            stationHeaderView = ChargeCostOtherDialog(activityContext)
        }
        stationHeaderView?.showStationDetail(info)
    }

}
