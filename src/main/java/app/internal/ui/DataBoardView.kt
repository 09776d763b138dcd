/*
 * Sets up the data board screen as three pages (order, car and driver data) in a pager that only
 * the radio tabs can switch. Each tab check moves the pager to its page and posts a
 * RefreshDataEvent carrying the same index. The fragment order built in initView must therefore
 * match the indices 0, 1 and 2 used in handleTabChecked.
 */
package app.internal.ui

import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.home.presenter.DataBoardPresenter
import app.internal.orderlist.CarDataPresenter
import app.internal.orderlist.InternalDriverDataPresenter
import app.internal.orderlist.InternalOrderDataPresenter
import app.mvp.context.ActivityContext
import app.mvp.contract.StatusView
import app.mvp.contract.ContentView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityDataBoardBinding
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.RefreshDataEvent
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.adapter.MainOrderAdapter
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus

class DataBoardView(control: ActivityContext, val binding: RyInternalActivityDataBoardBinding) : TitleView<ContentView>(control),
    StatusView {

    private fun handleTabChecked(radioGroup: RadioGroup, viewId: Int) {
        // Ids other than the three tabs are ignored, so the page and the data stay unchanged.
        when (viewId) {
            R.id.ry_rb_order_data -> {
                binding.ryViewPager.currentItem = 0
                // The event goes out on the default EventBus after the page switch; for example,
                // checking the car tab shows page 1 and posts RefreshDataEvent(1).
                EventBus.getDefault().post(RefreshDataEvent(0))
            }
            R.id.ry_rb_car_data -> {
                binding.ryViewPager.currentItem = 1
                EventBus.getDefault().post(RefreshDataEvent(1))
            }
            R.id.ry_rb_driver_data -> {
                binding.ryViewPager.currentItem = 2
                EventBus.getDefault().post(RefreshDataEvent(2))
            }
        }
    }

    override fun createView(): DataBoardPresenter {
        return DataBoardPresenter(hostControl, this)
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        topTitle.setTitle(getString(R.string.ry_internal_title_data_board))
        binding.ryRgTab.setOnCheckedChangeListener { radioGroup, i -> handleTabChecked(radioGroup, i) }
        val fragmentList = ArrayList<Fragment>().apply {
            add(InternalOrderDataPresenter.createFragment())
            add(CarDataPresenter.createFragment())
            add(InternalDriverDataPresenter.createFragment())
        }
        // The context must be a FragmentActivity, whose fragment manager and lifecycle back the
        // page adapter.
        val activity = context as FragmentActivity
        val adapter =
            MainOrderAdapter(activity.supportFragmentManager, activity.lifecycle, fragmentList)
        // Swiping is off, so the tab listener is the only path that changes pages and posts
        // refresh events.
        binding.ryViewPager.isUserInputEnabled =false
        binding.ryViewPager.adapter = adapter
        // A limit of 3 covers all three pages, so the pages not on screen stay created.
        binding.ryViewPager.offscreenPageLimit = 3

    }

}
