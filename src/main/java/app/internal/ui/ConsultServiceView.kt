/*
 * Builds the consultation list screen. Three fragments from ConsultingPresenter.createFragment,
 * one for each state 1, 2 and 3, sit in a ViewPager2 with swiping turned off, so only the radio
 * tabs change pages. setTimeRange lets the presenter put a count badge on the replied tab, or
 * remove it when the count is 0.
 */
package app.internal.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityConsultingServiceBinding
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.adapter.MainOrderAdapter
import com.briroria.ruyueuser.R
import app.ui.dialog.BadgeDrawable
import app.internal.orderlist.ConsultingPresenter
import app.trip.view.TimeRangeView
import app.home.presenter.ConsultingServicePresenter
import app.mvp.context.ActivityContext

/**
 * 用户咨询列表界面
 */
class ConsultServiceView(control: ActivityContext, val binding: RyInternalActivityConsultingServiceBinding)
    : TitleView<ConsultingServicePresenter>(control), TimeRangeView{

    // 用户咨询服务列表
    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_internal_title_consulting_service))
        binding.ryRgTab.setOnCheckedChangeListener { group, checkedId -> onTabChanged(group, checkedId) }
        val adapterList = ArrayList<Fragment>()
        // States 1, 2 and 3 become pages 0, 1 and 2 in that order, which matches the tab ids in
        // onTabChanged.
        for (orderState in 1..3) {
            val fragment = ConsultingPresenter.createFragment(orderState)
            adapterList.add(fragment)
        }
        // The adapter needs the activity's fragment manager and lifecycle, so activityContext must
        // be a FragmentActivity or the cast throws.
        val mainOrderAdapter = MainOrderAdapter(
            (activityContext as FragmentActivity).supportFragmentManager,
            (activityContext as FragmentActivity).lifecycle, adapterList)
        // With swiping off, the page changes only through tab clicks, which keeps the checked tab
        // and the shown page in step.
        binding.ryVpConsult.isUserInputEnabled = false
        binding.ryVpConsult.adapter = mainOrderAdapter
        // A limit of 3 keeps all three fragments in memory, not only the ones next to the current
        // page.
        binding.ryVpConsult.offscreenPageLimit = 3
    }

    private fun onTabChanged(group: RadioGroup?, checkId: Int) {
        // A checked id not listed here leaves the current page as it is.
        when (checkId) {
            R.id.ry_rb_common_questions -> binding.ryVpConsult.currentItem = 0
            R.id.ry_rb_wait_replied -> binding.ryVpConsult.currentItem = 1
            R.id.ry_rb_replied -> binding.ryVpConsult.currentItem = 2
        }
    }

    override fun setTimeRange(count: Int, tabIndex: Int) {
        // Only tabIndex 2, the replied tab, is handled, and any other index does nothing.
        var rbTab = binding.ryRbReplied.takeIf { tabIndex == 2}
        rbTab?.apply {
            // The label is cut at its first space, so a label that already has a count goes back
            // to its base text first. For example, "Replied  5" becomes "Replied".
            val string = text.split(" ")[0]
            val builder = SpannableString("$string  $count")
            val drawable = BadgeDrawable(count.toString())
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
            // The span begins after the two spaces and covers only the count digits, which the
            // badge image then replaces. For "Replied" and 12, the text is 11 characters long and
            // the span covers 9 to 11.
            builder.setSpan(imageSpan, string.length + 2, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // A count of 0 shows the plain label with no badge.
            if(count == 0){
                binding.ryRbReplied.text = string
            }else{
                binding.ryRbReplied.text = builder
            }
        }
    }

    override fun createView(): ConsultingServicePresenter {
        return ConsultingServicePresenter(hostControl, this)
    }
}
