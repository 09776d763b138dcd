/*
 * Displays one charging order's details and bill, and forwards the screen's taps and check changes
 * to a presenter. `initView` sets up the click and check listeners, the discount list and the
 * banner size. The presenter then fills the screen through the `BillingSummaryView` callbacks
 * (`showOrderInfo`, `showAmounts`, `showElectricBills`, `setRange` and the rest). Several
 * callbacks write the same views, such as the total cost text, the payable-amount row and the
 * charge-points checkbox, so whichever call runs last decides what is shown. Order data only fills
 * the total texts if `showAmounts` has not already filled them.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.mvp.view

import android.graphics.Paint
import android.view.View
import android.widget.CompoundButton

import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetElectricBillsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetListOfWechatCouponDeductRecordModelResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityOrderDetailBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeOrderDiscountAdapter
import com.briroria.draritra.coach.client.lib_img.impl.CenterCrop
import com.briroria.ruyueuser.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

import app.charge.billing.contract.BillingSummaryView
import app.charge.billing.contract.ChargeHomePresenter
import app.charge.presenter.ChargeOrderDetailsPresenter
import app.link.DisplayUtils
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener

import java.util.ArrayList

/**
 * View half of an MVP pair, built around a generated layout binding; `presenter` and
 * `activityContext` come from `TitleView`.
 */
class ChargeOrderDetailsView(
    control: ActivityContext,
    val binding: RyChargeActivityOrderDetailBinding
) : TitleView<ChargeHomePresenter>(control), BillingSummaryView {
    /**
     * Starts empty and is only refilled by `showWechatDeducts`, which replaces its whole list.
     */
    private val discountAdapter = ChargeOrderDiscountAdapter(ArrayList())

    /**
     * Each tap handler only calls a presenter method or toggles local views, so none of them reads
     * order data except the copy buttons. Those copy whatever text the row shows at tap time.
     */
    override fun initView(view: View) {
        super.initView(view)
        topTitle.setDefaultStyle()
        topTitle.title = getString(R.string.ry_charge_title_order_details)
        ///开票&查看发票
        binding.ryBtnInvoice.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.loadStations()
            }
        })
        binding.ryTvDetailEntry.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.loadAds()
            }
        })
        ///座位费说明
        binding.ryTvSeatCostDescription.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.ryTvSeatCostDescription.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.loadAll()
            }
        })
        ///评价
        binding.ryBtnEvaluate.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.reloadHome()
            }
        })
        ///优惠列表
        binding.ryRvDiscount.layoutManager = RyLinearLayoutManager(activityContext)
        binding.ryRvDiscount.adapter = discountAdapter
        ///优惠券
        binding.ryLlCoupon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.reloadData()
            }
        })
        // Inside these lambdas `this` is the enclosing view, so each handler receives this same
        // instance as `handler` and reaches its presenter.
        binding.ryCbSubstituteFund.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onCouponCheckedChanged(
                this,
                buttonView,
                isChecked
            )
        }
        ///充电积分勾选
        binding.ryCbChargePoints.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onChargePointsCheckedChanged(
                this,
                buttonView,
                isChecked
            )
        }
        ///优惠列表展开/收起
        binding.ryLlDiscountHeader.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Visibility is flipped first, so the arrow rotation below reads the new state:
                // 180 degrees while the list is shown, 0 while it is hidden.
                binding.ryRvDiscount.visibility =
                    if (binding.ryRvDiscount.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.ryIvDiscountArrow.rotation = if (binding.ryRvDiscount.visibility == View.VISIBLE) 180f else 0f
            }
        })
        binding.ryBtnBalance.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showHomeError()
            }
        })
        ///复制订单号
        binding.ryTvCopyOrderNo.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Copies the displayed order number, so before `showOrderInfo` runs it copies
                // whatever the layout holds.
                DisplayUtils.copyText(activityContext, binding.ryTvOrderNo.text.toString())
            }
        })
        ///复制桩号
        binding.ryTvCopyConnectorId.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                DisplayUtils.copyText(activityContext, binding.ryTvConnectorId.text.toString())
            }
        })
        ///分享账单
        binding.ryBtnShareBills.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.loadHome()
            }
        })
        // 获取屏幕信息
        val metrics = activityContext.resources.displayMetrics
        // 修改宽高比例
        val params2 = binding.ryBanner.layoutParams
        // Keeps the banner at a 375:54 width-to-height ratio of the screen width; on a 1080 px
        // wide screen the height is 1080 / 375 * 54 = 155.52, truncated to 155 px.
        params2.height = ((metrics.widthPixels / 375.0) * 54).toInt()
        binding.ryBanner.layoutParams = params2
        ///banner关闭
        binding.ryIvCloseBanner.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // Hides the whole banner container for this screen; `showAdvertising` can show it
                // again if called later.
                binding.ryRlBanner.visibility = View.GONE
            }
        })
        ///订单详情收起/展开
        binding.ryLlOrderInfoToggle.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // Same pattern as the discount list: toggle first, then derive the label and the
                // arrow angle from the new visibility.
                binding.ryLlAllOrderInfo.visibility = if (binding.ryLlAllOrderInfo.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.ryTvOrderInfoToggle.text =
                    if (binding.ryLlAllOrderInfo.visibility == View.VISIBLE) "收起订单信息" else "全部订单信息"
                binding.ryIvOrderInfoArrow.rotation =
                    if (binding.ryLlAllOrderInfo.visibility == View.VISIBLE) {
                        180f
                    } else {
                        0f
                    }
            }
        })
        ///惊喜积分
        binding.ryTvSurprisePoints.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.loadBanner()
            }
        })
    }

    /**
     * Supplies the presenter for this view, passing this view as its `BillingSummaryView` together
     * with the host control.
     */
    override fun createView(): ChargeOrderDetailsPresenter {
        return ChargeOrderDetailsPresenter(hostControl, this)
    }

    /**
     * An empty list hides the whole discount section but still clears the adapter.
     */
    override fun showWechatDeducts(deducts: ArrayList<GetListOfWechatCouponDeductRecordModelResponse>) {
        binding.ryLlDiscount.visibility = if (deducts.isNotEmpty()) View.VISIBLE else View.GONE
        discountAdapter.setList(deducts)
    }

    /**
     * The reduction text is set even when its row is hidden. A zero or negative discount makes the
     * label `INVISIBLE`, not `GONE`, so the layout keeps its space. Doubles print with Kotlin's
     * default form, so a discount of 3.0 shows as "已优惠￥3.0".
     */
    override fun showAmounts(total: Double, discount: Double, reduction: Double) {
        binding.ryLlReduction.visibility = if (reduction > 0) View.VISIBLE else View.GONE
        binding.ryTvReduction.text = "-\uFFE5$reduction"
        binding.ryTvTotalDiscount.visibility = if (discount <= 0) View.INVISIBLE else View.VISIBLE
        binding.ryTvTotalDiscount.text = "已优惠￥$discount"
        binding.ryTvTotalCost.text = "￥$total"
    }

    /**
     * Fills every order row and then sets which rows and buttons appear from `orderStatus`,
     * `payStatus`, `comfirmFlag2` and `isOrderByWhiteList`. It can hide the reduction row that
     * `showAmounts` showed, but only if it runs after it.
     */
    override fun showOrderInfo(order: GetChargeOrderInfoResponse) {
        binding.ryTvOrderNo.text = order.sysOrderNo
        binding.ryTvCreateTime.text = order.createTime
        binding.ryTvOrderStatus.text = order.orderStatusStr
        binding.ryTvPayStatus.text = order.payStatusStr
        binding.ryTvStationName.text = order.stationName
        binding.ryTvConnectorId.text = order.connectorID
        // The start time, end time and bill rows share one rule: hidden only when `orderStatus` is
        // 4.
        binding.ryLlStartChargingTime.visibility = if (order.orderStatus != 4) View.VISIBLE else View.GONE
        binding.ryLlEndChargingTime.visibility = if (order.orderStatus != 4) View.VISIBLE else View.GONE
        binding.ryTvStartChargingTime.text = order.startTime
        binding.ryTvEndChargingTime.text = order.endTime
        binding.ryTvTotalPower.text = "${order.totalPower}度"
        binding.ryTvElectricityCost.text = "￥${order.elecMoney}"
        binding.ryTvServiceCost.text = "￥${order.serviceMoney}"
        binding.ryTvDiscountAmount.text = "-￥${order.totalDiscount}"
        binding.ryLlActuallyCost.visibility = if (order.orderStatus == 3) View.VISIBLE else View.GONE
        // The discount and total texts act as fallbacks; they are written here only if
        // `showAmounts` has not set them yet.
        if (binding.ryTvTotalDiscount.text.isEmpty()) {
            binding.ryTvTotalDiscount.visibility = if (order.totalDiscount <= 0) View.INVISIBLE else View.VISIBLE
            binding.ryTvTotalDiscount.text = "已优惠￥${order.totalDiscount}"
        }
        // The shown total depends on `payStatus`. For example, `payStatus` 1 with `totalPaid` 25.5
        // gives "￥25.5", while `payStatus` 0 uses `orderTotal` instead.
        if (binding.ryTvTotalCost.text.isEmpty()) {
            val total = if (order.payStatus == 0) {
                order.orderTotal
            } else {
                order.totalPaid
            }
            binding.ryTvTotalCost.text = "￥$total"
        }
        // For any other status the parking row's visibility is left as the layout or an earlier
        // call set it.
        if (order.orderStatus == 3) {
            binding.ryLlParking.visibility =
                if (order.parkType == 1 || order.parkType == 3) View.VISIBLE else View.GONE
        }
        // A plate number equal to the dash string hides the row; the text is still written either
        // way.
        binding.ryLlPlateNo.visibility = if (order.plateNo != "——") View.VISIBLE else View.GONE
        binding.ryTvPlateNo.text = order.plateNo
        binding.ryTvWaiverStatus.text = order.waiverStatusStr
        // The seat fee row needs both `incrementType` 1 and a positive amount. The description
        // link shows whenever `incrementExplain` is non-empty, even if the seat row is hidden.
        binding.ryLlSeat.visibility =
            if (order.incrementType == 1 && order.incrementAmount > 0) View.VISIBLE else View.GONE
        binding.ryTvSeatCost.text = "￥${order.incrementAmount}"
        binding.ryTvSeatCostDescription.visibility = if (order.incrementExplain.isNotEmpty()) View.VISIBLE else View.GONE
        ///评价
        binding.ryBtnEvaluate.visibility = if (order.orderStatus == 3) View.VISIBLE else View.GONE
        // The evaluate button is shown only for `orderStatus` 3; `evaluateFlag` 1 switches it to
        // the view-evaluation label.
        binding.ryBtnEvaluate.text = if (order.evaluateFlag == 1) {
            getString(R.string.ry_charge_btn_view_evaluate)
        } else {
            getString(R.string.ry_charge_btn_evaluate)
        }
        ///开票&查看发票
        binding.ryBtnInvoice.visibility =
            if (order.orderStatus == 3 && order.payStatus == 1 && order.totalPaid > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The invoice button appears only when `orderStatus` is 3, `payStatus` is 1 and
        // `totalPaid` is above zero; `isInvoiceGenerated` picks the view or issue label.
        binding.ryBtnInvoice.text = if (order.isInvoiceGenerated) {
            getString(R.string.ry_charge_btn_view_invoice)
        } else {
            getString(R.string.ry_charge_btn_invoicing)
        }
        // Must run after the evaluate button's visibility is set, because it copies that
        // visibility.
        binding.ryViewInterval.visibility = if (binding.ryBtnEvaluate.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Only hides the reduction row and never shows it, so its final state also depends on
        // `showAmounts`.
        if (order.comfirmFlag2 != 0 || order.isOrderByWhiteList == 1) {
            binding.ryLlReduction.visibility = View.GONE
        }
        // Coupon, charge points and the balance button all need `comfirmFlag2` 0 and
        // `isOrderByWhiteList` 0; the balance button additionally needs `orderStatus` 3.
        binding.ryLlCoupon.visibility = if (order.comfirmFlag2 == 0 && order.isOrderByWhiteList == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The substitute-fund selector is always hidden here, whatever the order says.
        binding.ryLlSelectSubstituteFund.visibility = View.GONE
        binding.ryLlSelectChargePoints.visibility = if (order.comfirmFlag2 == 0 && order.isOrderByWhiteList == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ryBtnBalance.visibility =
            if (order.comfirmFlag2 == 0 && order.isOrderByWhiteList == 0 && order.orderStatus == 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Share bills appears only when `isOrderByWhiteList` is 1, `orderStatus` is 3 and
        // `payStatus` is 1.
        binding.ryLlBillInfo.visibility = if (order.orderStatus != 4) View.VISIBLE else View.GONE
        ///分享账单
        binding.ryBtnShareBills.visibility =
            if (order.isOrderByWhiteList == 1 && order.orderStatus == 3 && order.payStatus == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Each bill of `payType` 1, 2 or 3 rewrites `ryLlCostDetails` visibility, so the last such
     * bill in the list decides it. For example, a prepaid bill of 20 followed by a refund bill of
     * 0 leaves the section hidden. Other pay types are ignored.
     */
    override fun showElectricBills(bills: ArrayList<GetElectricBillsResponse>) {
        bills.forEach { bill ->
            when (bill.payType) {
                // The prepaid row needs `status` 1 and a positive amount.
                1 -> {
                    ///预付费用
                    binding.ryLlCostDetails.visibility =
                        if (bill.status == 1 && bill.amount > 0) View.VISIBLE else View.GONE
                    binding.ryLlPrepaidCost.visibility =
                        if (bill.status == 1 && bill.amount > 0) View.VISIBLE else View.GONE
                    binding.ryTvPrepaidCost.text = "￥${bill.amount}"
                }

                // The refund row depends only on the amount; `status` 1 switches the title to the
                // completed wording.
                2 -> {
                    ///退款费用
                    binding.ryLlCostDetails.visibility = if (bill.amount > 0) View.VISIBLE else View.GONE
                    binding.ryLlRefundableCost.visibility = if (bill.amount > 0) View.VISIBLE else View.GONE
                    binding.ryTvReturnableStatusTip.visibility = if (bill.amount > 0) View.VISIBLE else View.GONE
                    binding.ryTvRefundableCostTitle.text = if (bill.status == 1) {
                        getString(R.string.ry_charge_tv_refundable_cost_complete)
                    } else {
                        getString(R.string.ry_charge_tv_refundable_cost)
                    }
                    binding.ryTvRefundableCost.text = "￥${bill.amount}"
                }

                // `status` 1 switches the title to the completed wording.
                3 -> {
                    ///补交费用
                    binding.ryLlCostDetails.visibility = if (bill.amount > 0) View.VISIBLE else View.GONE
                    binding.ryLlSupplementaryCost.visibility = if (bill.amount > 0) View.VISIBLE else View.GONE
                    binding.ryTvSupplementaryCost.text = "￥${bill.amount}"
                    binding.ryTvSupplementaryCostTitle.text = if (bill.status == 1) {
                        getString(R.string.ry_charge_tv_supplementary_cost_completed)
                    } else {
                        getString(R.string.ry_charge_tv_supplementary_cost)
                    }
                    // The payable row shows only while this bill is unpaid (`status` 0) with a
                    // positive amount; `setTotal` writes the same row, so the later call wins.
                    binding.ryLlPayableAmount.visibility =
                        if (bill.status == 0 && bill.amount > 0) View.VISIBLE else View.GONE
                    binding.ryTvPayableAmount.text = "应付 ￥${bill.amount}"
                }
            }
        }
    }

    /**
     * A total of 0 or less hides the row but still writes the text.
     */
    override fun setTotal(total: Double) {
        binding.ryLlPayableAmount.visibility = if (total > 0) View.VISIBLE else View.GONE
        binding.ryTvPayableAmount.text = "应付 ￥$total"
    }

    /**
     * The row follows `discount` while the text always comes from `advertising`; tapping that text
     * goes to `presenter.loadBanner()`.
     */
    override fun showDiscount(discount: Double, advertising: String) {
        binding.ryLlSurprisePoints.visibility = if (discount > 0) View.VISIBLE else View.GONE
        binding.ryTvSurprisePoints.text = advertising
    }

    /**
     * A null list hides the container and leaves the banner untouched. An empty list also hides it
     * but still installs an indicator, an empty adapter and a click listener.
     */
    override fun showAdvertising(ads: ArrayList<GetTopAdvertisingResponse>?) {
        binding.ryRlBanner.visibility = if (ads?.isNotEmpty() == true) View.VISIBLE else View.GONE
        if (ads != null) {
            binding.ryBanner.setIndicator(RectangleIndicator(activityContext))
            binding.ryBanner.setAdapter(
                object : BannerImageAdapter<GetTopAdvertisingResponse>(
                    ads
                ) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: GetTopAdvertisingResponse,
                        position: Int,
                        size: Int
                    ) {
                        // Each page loads its image URL through `repository`, center-cropped into
                        // the holder's image view.
                        repository.with().load(data.imageUrl)
                            .setTransform(CenterCrop())
                            .into(holder.imageView)
                    }
                })
            // The click data is the item from `ads`, which `onBannerClick` casts back to
            // `GetTopAdvertisingResponse`.
            binding.ryBanner.setOnBannerListener { data: Any?, position: Int ->
                onBannerClick(
                    this,
                    data,
                    position
                )
            }
        }
    }

    /**
     * No coupons takes precedence over any checked count. With 3 in range, 0 checked shows
     * "您有3张优惠券"; with 2 checked it shows "已选2张".
     */
    override fun setRange(rangeCount: Int, checked: Int) {
        ///可使用优惠劵显示
        binding.ryIvCouponMore.visibility = if (rangeCount > 0) View.VISIBLE else View.GONE
        if (rangeCount == 0) {
            binding.ryTvCoupon.text = "暂无可用优惠券"
        } else if (checked > 0) {
            binding.ryTvCoupon.text = "已选${checked}张"
        } else {
            binding.ryTvCoupon.text = "您有${rangeCount}张优惠券"
        }
    }

    /**
     * Shares the checkbox and deductible-label visibility with `setCheckedAmount`, so the later of
     * the two calls decides them.
     */
    override fun setBalance(balance: Double) {
        binding.ryCbChargePoints.visibility = if (balance > 0) View.VISIBLE else View.GONE
        binding.ryTvChargePointsDeductible.visibility = if (balance > 0) View.VISIBLE else View.GONE
        binding.ryTvChargePoints.text = "(剩余 $balance 分)"
    }

    /**
     * Writes `ryTvDeductibleAmount`, a different label from the one `setCheckedAmount` fills.
     */
    override fun setFee(fee: Double) {
        binding.ryTvDeductibleAmount.text = "可抵扣 ￥$fee"
    }

    /**
     * `enabled` only changes whether the checkbox can be toggled; visibility follows `amount`
     * alone.
     */
    override fun setCheckedAmount(amount: Double, enabled: Boolean) {
        binding.ryCbChargePoints.visibility = if (amount > 0) View.VISIBLE else View.GONE
        binding.ryTvChargePointsDeductible.visibility = if (amount > 0) View.VISIBLE else View.GONE
        binding.ryTvChargePointsDeductible.text = "可抵扣 ￥$amount"
        binding.ryCbChargePoints.isEnabled = enabled
    }

    /**
     * Receives changes from the `ryCbSubstituteFund` checkbox and passes only the checked state
     * on.
     */
    private fun onCouponCheckedChanged(
        handler: ChargeOrderDetailsView,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        handler.presenter.setRefreshing(isChecked)
    }

    /**
     * Receives changes from the `ryCbChargePoints` checkbox; `buttonView` is unused.
     */
    private fun onChargePointsCheckedChanged(
        handler: ChargeOrderDetailsView,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        handler.presenter.setHomeVisible(isChecked)
    }

    /**
     * `as` throws if `data` is null or of another type; the banner's own adapter items are all
     * `GetTopAdvertisingResponse`.
     */
    private fun onBannerClick(handler: ChargeOrderDetailsView, data: Any?, position: Int) {
        handler.presenter.handleAdvertising(data as GetTopAdvertisingResponse)
    }
}
