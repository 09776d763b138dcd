/*
 * Hosts a tabbed order list in which a radio group picks the page of a ViewPager that holds
 * fragments made by InternalOrderListPresenter.createFragment. showTimeSlot uses the type (1, 2 or
 * 3) to choose the title, the tab labels and the fragment codes. It stores the type because
 * onTabChecked maps the second tab differently when there are three pages. setTimeRange adds a
 * count badge to a tab label. Swiping is turned off, so the radio group is the only way to change
 * pages.
 */
package app.internal.ui

import app.mvp.contract.ContentView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.home.presenter.OrderListPresenter
import app.internal.orderlist.InternalOrderListPresenter
import app.mvp.context.ActivityContext
import app.trip.view.TimeSlotView
import app.ui.dialog.BadgeDrawable
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.adapter.MainOrderAdapter
import com.briroria.ruyueuser.R

/**
 * 订单列表总视图
 */
class OrderListPage(
    control: ActivityContext,
    private val binding: RyInternalActivityOrderListBinding
) : TitleView<ContentView>(control), TimeSlotView {

    /**
     * The type last passed to showTimeSlot. Until that call, the default 1 makes ryRbTwo select
     * page 1.
     */
    private var tabType: Int = 1

    override fun setTimeRange(count: Int,
                              tabPosition: Int) {
        // Codes 0, 2 and 4 are the first fragment created for types 1, 2 and 3, so their count
        // goes on ryRbOne. Code 6 is the middle page of type 3. Any other code leaves the labels
        // unchanged.
        when(tabPosition) {
            0, 2, 4-> {
                updateCount(binding.ryRbOne, count)
            }
            6 -> {
                updateCount(binding.ryRbInProgress, count)
            }
        }
    }

    private fun updateCount(radio: RadioButton,
                            count: Int) {
        // Keeps only the text before the first space, which drops a count added by an earlier
        // call; e.g. "Pending  3" becomes "Pending" again before the new count is added.
        val str = radio.text.toString().split(" ")[0]
        // Two spaces separate the label from the count, and the span starts after them, covering
        // only the digits; e.g. "Wait" with 12 gives "Wait  12" with the span over indices 6 to 8.
        val spannableString = SpannableString("$str  $count")
        val drawable = BadgeDrawable(count.toString())
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The ImageSpan draws the badge in place of the count digits, centred on the text line.
        spannableString.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER),
            str.length + 2, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // A zero count shows the bare label with no badge.
        if (count == 0) {
            radio.text = str
        } else {
            radio.text = spannableString
        }
    }

    override fun showTimeSlot(type: Int) {
        this.tabType = type
        // Pages in display order; the position in this list is the page index that onTabChecked
        // selects.
        val tradeTypes = arrayListOf<Fragment>()
        if (type == 1) {
            topTitle.title = getString(R.string.ry_internal_title_audit)
            binding.ryRbOne.text = getString(R.string.ry_internal_rb_wait_audit)
            binding.ryRbTwo.text = getString(R.string.ry_internal_rb_audited)
            for(c in 0 .. 1) {
                tradeTypes.add(InternalOrderListPresenter.createFragment(c))
            }
        } else if (type == 2) {
            topTitle.title = getString(R.string.ry_internal_title_dispatch)
            binding.ryRbOne.text = getString(R.string.ry_internal_rb_wait_dispatch)
            binding.ryRbTwo.text = getString(R.string.ry_internal_rb_dispatched)
            for(c in 2 .. 3) {
                tradeTypes.add(InternalOrderListPresenter.createFragment(c))
            }
        } else if (type == 3) {
            topTitle.title = getString(R.string.ry_internal_title_driver_task)
            binding.ryRbOne.text = getString(R.string.ry_internal_rb_wait_complete)
            binding.ryRbInProgress.isVisible = true
            binding.ryRbInProgress.text = getString(R.string.ry_internal_rb_in_progress)
            binding.ryRbTwo.text = getString(R.string.ry_internal_rb_completed)
            // Type 3 adds three pages in the order 4, 6, 5, so the in-progress fragment is page 1
            // and the completed one is page 2, which matches onTabChecked. Any type other than 1
            // to 3 leaves this list empty.
            tradeTypes.addAll(arrayListOf(InternalOrderListPresenter.createFragment(4),
                InternalOrderListPresenter.createFragment(6),
                InternalOrderListPresenter.createFragment(5)))
        }
        // Casts the context to FragmentActivity; its fragment manager and lifecycle manage the
        // page fragments.
        val adapter = MainOrderAdapter(
            (activityContext as FragmentActivity).supportFragmentManager,
            (activityContext as FragmentActivity).lifecycle, tradeTypes)
        binding.ryViewPager.isUserInputEnabled = false
        binding.ryViewPager.adapter = adapter
        // No type has more than three pages, so a limit of 3 keeps every page alive once it has
        // been created.
        binding.ryViewPager.offscreenPageLimit = 3
    }

    fun getBinding(): RyInternalActivityOrderListBinding {
        return binding
    }

    private fun onTabChecked(
        group: RadioGroup,
        @IdRes checkedId: Int
    ) {
        // Maps the checked radio id to a page index; ids not listed here change nothing.
        when(checkedId) {
            R.id.ry_rb_one -> {
                binding.ryViewPager.setCurrentItem(0)
            }

            R.id.ry_rb_two -> {
                // With three pages, ryRbTwo stands for the last page (index 2); with two pages it
                // stands for index 1.
                if (tabType == 3) {
                    binding.ryViewPager.setCurrentItem(2)
                } else {
                    binding.ryViewPager.setCurrentItem(1)
                }
            }

            R.id.ry_rb_in_progress -> {
                // ryRbInProgress is made visible only for type 3, where page 1 holds fragment code
                // 6.
                binding.ryViewPager.setCurrentItem(1)
            }
        }
    }

    override fun initView(mRoot: View) {
        super.initView(mRoot)
        binding.ryRgTab.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(
                group,
                checkedId
            )
        }

    }

    override fun createView(): OrderListPresenter {
        return OrderListPresenter(hostControl, this)
    }
}
