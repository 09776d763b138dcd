/*
 * Builds the order tab from three parts: a header pushed below the status bar, a radio group of
 * five order states, and a ViewPager2 holding one order-list fragment per state. Checking a radio
 * button is the only way to change page, because swiping is turned off. Each check moves the
 * pager, bolds the matching button through updateTabStyles and logs an analytics event. All five
 * fragments are created up front and kept alive by the offscreen limit.
 */
package app.main.tab

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.draritra.taxi.ry_trip_customer.databinding.RyMainFragmentOrderBinding
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.adapter.MainOrderAdapter
import com.briroria.ruyueuser.R
import app.link.Analytics
import app.link.DisplayUtils
import app.mvp.base.ButterKnifeBaseView
import app.mvp.contract.PageView
import app.mvp.context.ActivityContext
import app.main.presenter.OrderPresenter
import app.order.list.presenter.OrderListPresenter

class OrderView(
    control: ActivityContext,
    val binding: RyMainFragmentOrderBinding
) : ButterKnifeBaseView<OrderPresenter>(control), PageView {

    override fun initView(root: View) {

        // The cast assumes the header's parent is a LinearLayout; any other parent type makes this
        // line throw ClassCastException.
        val params = binding.headerLayout.layoutParams as LinearLayout.LayoutParams
        // The top margin equals the status bar height in pixels, which moves the header down by
        // exactly that amount.
        params.topMargin = DisplayUtils.getStatusBarHeight(context)
        binding.headerLayout.layoutParams = params

        // Radio ids map to pager positions 0 to 4 in the same order the fragments are added below.
        // The else branch covers the completed button and any other id.
        binding.orderTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.ry_rb_all_order -> {
                    binding.orderPager.currentItem = 0
                    updateTabStyles(0)
                    Analytics.getInstance().onEvent("订单中心-全部")
                }

                R.id.ry_rb_in_progress_order -> {
                    binding.orderPager.currentItem = 1
                    updateTabStyles(1)
                    Analytics.getInstance().onEvent("订单中心-进行中")
                }

                R.id.ry_rb_pending_payment_order -> {
                    binding.orderPager.currentItem = 2
                    updateTabStyles(2)
                    Analytics.getInstance().onEvent("订单中心-待付款")
                }
                R.id.ry_rb_cancelled_order -> {
                    binding.orderPager.currentItem = 3
                    updateTabStyles(3)
                    Analytics.getInstance().onEvent("订单中心-已取消")
                }
                else -> {
                    binding.orderPager.currentItem = 4
                    updateTabStyles(4)
                    Analytics.getInstance().onEvent("订单中心-已完成")
                }
            }
        }

        val fragmentList = arrayListOf<androidx.fragment.app.Fragment>()
        // newFragment receives 1 to 5 while pager positions run from 0 to 4, so position n holds
        // the fragment built with n + 1.
        for (i in 1..5) {
            fragmentList.add(OrderListPresenter.newFragment(i))
        }
        // context must be a FragmentActivity, because the adapter takes its fragment manager and
        // lifecycle; any other context throws ClassCastException here.
        val adapter = MainOrderAdapter(
            (context as FragmentActivity).supportFragmentManager,
            (context as FragmentActivity).lifecycle,
            fragmentList
        )
        // With swiping disabled, only the radio listener moves pages, which keeps the visible page
        // and the checked button in step.
        binding.orderPager.isUserInputEnabled = false
        binding.orderPager.adapter = adapter
        // A limit of 5 with only five pages keeps every list fragment alive instead of recreating
        // it when switching tabs.
        binding.orderPager.offscreenPageLimit = 5
    }

    override fun createView(): OrderPresenter {
        return OrderPresenter(hostControl, this)
    }

    /**
     * Applies the bold style to the button at checkedIndex and the regular style to the other
     * four; an index outside 0..4 leaves all five regular.
     */
    fun updateTabStyles(checkedIndex: Int) {
        binding.ryRbAllOrder.setTextAppearance(
            context,
            if (checkedIndex == 0) R.style.RadioButtonTextStyleBold else R.style.RadioButtonTextStyle
        )
        binding.ryRbInProgressOrder.setTextAppearance(
            context,
            if (checkedIndex == 1) R.style.RadioButtonTextStyleBold else R.style.RadioButtonTextStyle
        )
        binding.ryRbPendingPaymentOrder.setTextAppearance(
            context,
            if (checkedIndex == 2) R.style.RadioButtonTextStyleBold else R.style.RadioButtonTextStyle
        )
        binding.ryRbCancelledOrder.setTextAppearance(
            context,
            if (checkedIndex == 3) R.style.RadioButtonTextStyleBold else R.style.RadioButtonTextStyle
        )
        binding.ryRbCompletedOrder.setTextAppearance(
            context,
            if (checkedIndex == 4) R.style.RadioButtonTextStyleBold else R.style.RadioButtonTextStyle
        )
    }

}
