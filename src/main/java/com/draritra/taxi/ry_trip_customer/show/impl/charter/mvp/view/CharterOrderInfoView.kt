/*
 * Title-bar view for the charter order detail screen that wires the layout's buttons to
 * CharterOrderInfoPresenter actions and renders a CharterInfoResponse into status, amount, button,
 * auditor and renewal sections. On construction it registers address and car sub-views with
 * presenterDispatcher against parts of the same binding. showOrderDays builds one tab and one
 * sub-info fragment per order day in the pager, and showDayText writes the pay tip.
 * showCharterInfo first hides the three pay-related buttons and clears the tip, so its status
 * branches only switch things on.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.mvp.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import app.charter.info.view.CharterActionView
import app.charter.info.view.CharterDayView
import app.charter.content.presenter.CharterOrderInfoPresenter
import app.charter.ui.order.confirm.CarInfoView
import app.charter.ui.order.confirm.CharterAddressInfoView
import app.charter.suborder.presenter.CharterSubInfoPresenter
import app.link.DateUtils
import app.link.DisplayUtils
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener

import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityOrderInfoBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.OrderInfoTabAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalOrderInfoAuditorAdapter
import com.briroria.ruyueuser.R

class CharterOrderInfoView(control: ActivityContext, binding: RyCharterActivityOrderInfoBinding) :
    TitleView<CharterActionView>(control), CharterDayView {
    /**
     * Shared with the two sub-views registered in init and exposed through getBinding.
     */
    private val binding: RyCharterActivityOrderInfoBinding

    init {
        this.binding = binding
        // Each sub-view gets this view as parent and its included layout from the shared binding.
        presenterDispatcher.addPresenter(CharterAddressInfoView(this, binding.ryLayoutAddressInfo))
        presenterDispatcher.addPresenter(CarInfoView(this, binding.ryLayoutCarInfo))
    }

    fun getBinding(): RyCharterActivityOrderInfoBinding {
        return binding
    }

    override fun createView(): CharterOrderInfoPresenter {
        // Gets hostControl and this view; the listeners set in initView call back into this
        // presenter.
        return CharterOrderInfoPresenter(hostControl, this)
    }

    // 展示日期 tab
    override fun showOrderDays(orderDays: ArrayList<CharterInfoResponse.OrderDay>) {
        // Kept index-aligned: entry i is the month-day title and the sub-info fragment for
        // orderDays[i], and i is also passed as that fragment's tab index.
        val stringList = ArrayList<String?>()
        val fragmentList = ArrayList<Fragment>()

        for (i in orderDays.indices) {
            stringList.add(DateUtils.formatMonthDay(orderDays[i].dateStr))
            fragmentList.add(
                CharterSubInfoPresenter.createFragment(
                    binding.ryVpContent,
                    orderDays[i].subOrderNo,
                    i
                )
            )
        }

        // The cast needs the context to be a FragmentActivity, otherwise it throws
        // ClassCastException.
        binding.ryVpContent.adapter = OrderInfoTabAdapter(
            (context as FragmentActivity).supportFragmentManager,
            stringList,
            fragmentList
        )
        binding.ryTabLayout.setViewPager(binding.ryVpContent)
        // Pages within ten positions of the current one stay created, so swiping between nearby
        // days does not rebuild their fragments.
        binding.ryVpContent.offscreenPageLimit = 10

        binding.ryVpContent.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(position: Int) {
                // Forwards each selected position to the pager's own setCurrentPage.
                binding.ryVpContent.setCurrentPage(position)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

    }

    override fun showDayText(time: String) {
        // The tip is the ry_charter_tv_pay_tip_hint string formatted with the given time.
        binding.tvPayTip.text = getFormattedString(R.string.ry_charter_tv_pay_tip_hint, time)
    }

    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_charter_tv_title_order_info_hint))
        binding.ryBtnPay.setOnClickListener(object : ClickListener() {
            public override fun onViewClick(view: View?) {
                presenter.onPayClick()
            }
        })
        binding.ryBtnCancel.setOnClickListener(object : ClickListener() {
            public override fun onViewClick(view: View?) {
                presenter.onCancelClick()
            }
        })
        binding.ryBtnLastPayment.setOnClickListener(object : ClickListener() {
            public override fun onViewClick(view: View?) {
                presenter.onLastPaymentClick()
            }
        })
        binding.ryBtnOrderRenewal.setOnClickListener(object : ClickListener() {
            public override fun onViewClick(view: View?) {
                presenter.onRenewalClick()
            }
        })

        binding.ryLlAuditorHeader.setOnClickListener(object : ClickListener() {
            public override fun onViewClick(view: View) {
                // Toggles the auditor list between VISIBLE and GONE. The arrow icon is picked from
                // the visibility just set, so VISIBLE becomes GONE with the unexpanded icon.
                binding.ryLlAuditorContent.visibility =
                    if (binding.ryLlAuditorContent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.ryIvAuditorArrow.setImageResource(if (binding.ryLlAuditorContent.visibility == View.VISIBLE) R.drawable.ry_internal_ic_expanded else R.drawable.ry_internal_ic_unexpanded)
            }
        })
        // Only the layout managers are set here; the auditor adapters are attached later in
        // showCharterInfo.
        binding.ryRvAuditor.layoutManager = RyLinearLayoutManager(context)
        binding.ryRvRenewalAuditor.layoutManager = RyLinearLayoutManager(context)

        binding.ryBtnAction.setOnClickListener(object : ClickListener() {
            public override fun onViewClick(view: View?) {
                presenter.onActionClick()
            }
        })
    }

    override fun showCharterInfo(charterInfoResponse: CharterInfoResponse?) {
        binding.tvOrderStatus.text = charterInfoResponse?.orderStatusName
        // 显示订单金额，根据订单状态进行显示；
        if (charterInfoResponse != null) {
            var sumOrderAmount: String
            // A null or non-zero useType always shows sumOrderAmount. Only useType 0 chooses by
            // status: status 5 or above uses sumOrderAmount, lower uses estimateOrderAmount, e.g.
            // useType 0 with orderStatus 3 shows the estimate.
            if ((charterInfoResponse.useType == null || charterInfoResponse.useType != 0)) {
                sumOrderAmount = charterInfoResponse.sumOrderAmount
            } else {
                sumOrderAmount = if (charterInfoResponse.orderStatus >= 5) {
                    charterInfoResponse.sumOrderAmount
                } else {
                    charterInfoResponse.estimateOrderAmount
                }
            }
            // The label depends on status alone, whatever useType is: status 5 or above gets the
            // order amount label, lower gets the estimated amount label.
            binding.tvOrderAmountLabel.text =
                if (charterInfoResponse.orderStatus >= 5) "订单金额" else "订单预估金额"
            binding.tvOrderAmount.text = DisplayUtils.doubleSub(
                sumOrderAmount.toDouble(),
                charterInfoResponse.disaccountAmount
            ).toString()
            binding.tvDiscount.text =
                if (charterInfoResponse.disaccountAmount > 0) "(已减" + charterInfoResponse.disaccountAmount + ")" else ""
        }

        binding.tvOrderNo.text =
            getFormattedString(R.string.ry_charter_tv_order_no_hint, charterInfoResponse?.carPoolNo)
        // Resets the tip and hides the three buttons so that none carry over from an earlier
        // render.
        binding.tvPayTip.text = ""
        binding.ryBtnCancel.visibility = View.GONE
        binding.ryBtnPay.visibility = View.GONE
        binding.ryBtnLastPayment.visibility = View.GONE
        // 待付款且未支付
        if (charterInfoResponse != null && charterInfoResponse.orderStatus == -3 && charterInfoResponse.paymentStatus == 0 && (charterInfoResponse.useType == null || charterInfoResponse.useType != 0)) {
            binding.ryBtnCancel.visibility = View.VISIBLE
            binding.ryBtnPay.visibility = View.VISIBLE
        } else if (charterInfoResponse != null && charterInfoResponse.orderStatus == -3 && charterInfoResponse.auditStatus == 0) {
            binding.tvOrderStatus.text = "待审核"
            binding.ryBtnPay.visibility = View.VISIBLE
            binding.tvPayTip.text = getString(R.string.ry_charter_tv_audit_tip_hint)
        }else{
            // Status 0 or 1 shows pay plus the dispatch tip formatted with useTime, 2 to 4 show
            // pay only, and 8 and 6 set a tip only. Any other status leaves the buttons hidden and
            // the tip empty.
            if (charterInfoResponse?.orderStatus == 0 || charterInfoResponse?.orderStatus == 1) {
                binding.ryBtnPay.visibility = View.VISIBLE
                binding.tvPayTip.text = getFormattedString(R.string.ry_charter_tv_dispatch_tip_hint, charterInfoResponse?.useTime)
            } else if (charterInfoResponse?.orderStatus == 2 || charterInfoResponse?.orderStatus == 3 || charterInfoResponse?.orderStatus == 4) {
                binding.ryBtnPay.visibility = View.VISIBLE
            } else if (charterInfoResponse?.orderStatus == 8) {
                binding.tvPayTip.text = getString(R.string.ry_charter_tv_order_cancel_tip_hint)
            } else if (charterInfoResponse?.orderStatus == 6) {
                binding.tvPayTip.text = getString(R.string.ry_charter_tv_in_service_hint)
            }
        }
        // Runs after the status branches, so when useType is not 0, status above 9 with
        // lastPaymentStatus 0 and a positive lastOrderAmount shows the last-payment button and
        // replaces any tip set above.
        if (charterInfoResponse?.useType != 0) {
            // 尾款未支付时显示支付尾款按钮
            if (charterInfoResponse!!.orderStatus > 9 && charterInfoResponse.lastPaymentStatus == 0 && charterInfoResponse.lastOrderAmount!! > 0) {
                binding.ryBtnLastPayment.visibility = View.VISIBLE
                binding.tvPayTip.text = getFormattedString(R.string.ry_charter_tv_last_payment_hint, charterInfoResponse.lastOrderAmount)
            }
        }
        // From here the response is dereferenced with !!, so the rest of the method requires a
        // non-null response.
        val auditList = charterInfoResponse!!.auditList
        if (auditList != null) {
            // An empty list hides the auditor block and list, while a null list leaves their
            // visibility unchanged.
            binding.ryLlAuditor.visibility = if (auditList.size > 0) View.VISIBLE else View.GONE
            binding.ryRvAuditor.visibility = if (auditList.size > 0) View.VISIBLE else View.GONE
            // Each flag is reset first, so only entries whose accountId equals the response's
            // auditor end up marked as auditing.
            for (item in auditList) {
                item.isAuditing = false
                if (item.accountId == charterInfoResponse.auditor) {
                    item.isAuditing = true
                }
            }
            val customerOrderInfoAuditorAdapter = InternalOrderInfoAuditorAdapter(auditList)
            binding.ryRvAuditor.adapter = customerOrderInfoAuditorAdapter
        }
        // Values 0 to 3 map to pending, approved, rejected and timed-out renewal text; any other
        // value leaves the previous text in place.
        when (charterInfoResponse.renewalAuditStatus) {
            0 -> {
                binding.tvRenewalStatus.text = "（续期订单待审核）"
            }
            1 -> {
                binding.tvRenewalStatus.text = "（续期订单审核通过）"
            }
            2 -> {
                binding.tvRenewalStatus.text = "（续期订单审核不通过）"
            }
            3 -> {
                binding.tvRenewalStatus.text = "（续期订单审核超时）"
            }
        }
        // The section shows only when renewalDay is above 0, but the day count text is written
        // either way.
        binding.ryLlRenewalInfo.visibility = if (charterInfoResponse.renewalDay > 0) View.VISIBLE else View.GONE
        binding.tvRenewalDay.text = charterInfoResponse.renewalDay.toString() + "天"
        val renewalAuditLogList = charterInfoResponse.renewalAuditLogList
        if (renewalAuditLogList != null) {
            // Only an empty list hides this block; the renewal list view itself keeps its current
            // visibility.
            binding.ryLlRenewalAuditor.visibility = if (renewalAuditLogList.size > 0) View.VISIBLE else View.GONE
            // Marked against the same auditor field as the main auditor list.
            for (item in renewalAuditLogList) {
                item.isAuditing = false
                if (item.accountId == charterInfoResponse.auditor) {
                    item.isAuditing = true
                }
            }
            val customerOrderInfoAuditorAdapter = InternalOrderInfoAuditorAdapter(renewalAuditLogList)
            binding.ryRvRenewalAuditor.adapter = customerOrderInfoAuditorAdapter
        }
        // The renewal button follows the showRenewal flag alone, independent of the order status.
        binding.ryBtnOrderRenewal.visibility = if (charterInfoResponse.showRenewal) View.VISIBLE else View.GONE
    }
}
