/*
 * Sets up an instant-vehicle list screen: a three-page ViewPager2 of order-list fragments that is
 * switched only through a radio group, plus a title and a row whose tap goes to the presenter.
 * highlightRoute fills the pager, and initView wires the title, the row and the radio group.
 */
package app.official.vehicle.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.adapter.MainOrderAdapter
import com.briroria.ruyueuser.R
import app.charter.officialapply.OfficialVehiclesListPresenter
import app.mvp.context.ActivityContext
import app.trip.order.view.OrderCancelView
import app.trip.order.view.RouteHighlightView
import official.order.list.presenter.OfficialOrderListPresenter
import app.mvp.listener.ClickListener

/** 即时用车列表活动视图 */
class VehicleListView(
	control: ActivityContext,
	val binding: RyOfficialActivityVehiclesListBinding
) : TitleView<OrderCancelView>(control), RouteHighlightView {
	override fun createView(): OfficialVehiclesListPresenter =
		OfficialVehiclesListPresenter(hostControl, this)

	override fun highlightRoute() {
		val pageList = ArrayList<Fragment>()
		// Pages 0 to 2 come from OfficialOrderListPresenter.createFragment with that index, so
		// each pager position equals the fragment's index.
		val firstPage = 0
		for (i in firstPage..2) {
			pageList.add(OfficialOrderListPresenter.createFragment(i))
		}
		// activityContext must be a FragmentActivity, or these casts throw ClassCastException.
		val adapter =
			MainOrderAdapter(
				(activityContext as FragmentActivity).supportFragmentManager,
				(activityContext as FragmentActivity).lifecycle, pageList
			)
		/* 禁止页面滑动 */
		binding.viewPager.isUserInputEnabled = false
		binding.viewPager.adapter = adapter
		// A limit of 3 keeps all three pages attached while another page is shown.
		binding.viewPager.offscreenPageLimit = 3
	}

	override fun initView(view: View) {
		super.initView(view)
		topTitle.setTitle(getString(R.string.ry_instant_use_of_vehicles))
		binding.instantVehiclesLayout.setOnClickListener(object : ClickListener() {
			override fun onViewClick(view: View) {
				presenter.showCancelReasons()
			}
		})

		binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
			when (checkedId) {
				R.id.ry_rb_all -> {
					binding.viewPager.setCurrentItem(2)
				}

				R.id.ry_rb_two -> {
					binding.viewPager.setCurrentItem(1)
				}

				R.id.ry_rb_one -> {
					binding.viewPager.setCurrentItem(0)
				}
			}
		}
	}
}
