/*
 * Shows station pictures in a two-column grid and opens a photo browser on request. Item taps
 * reach the ChargeStationEnvironmentPresenter as a position. The presenter fills the grid through
 * showTags and opens the browser through showTagsWithIndex.
 */
package app.charge.view

import android.view.View
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargeStationEnvironmentBinding
import com.draritra.taxi.ry_trip_customer.show.common.PhotoBrowseDialog
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.ChargeStationsPicAdapter
import com.briroria.ruyueuser.R
import app.charge.billing.contract.PlateSelectPresenter
import app.charge.billing.contract.TagListView
import app.charge.presenter.ChargeStationEnvironmentPresenter
import app.mvp.context.ActivityContext

class StationEnvironmentView constructor(control: ActivityContext, binding: RyChargeActivityChargeStationEnvironmentBinding) : TitleView<PlateSelectPresenter>(control), TagListView {

    private val binding : RyChargeActivityChargeStationEnvironmentBinding
    /**
     * Built at construction with an empty list, so showTags can fill it even before initView. The
     * click listener and the RecyclerView hookup are only added in initView.
     */
    private val picAdapter = ChargeStationsPicAdapter(arrayListOf())

    init {
        this.binding = binding
    }

    override fun createView() = ChargeStationEnvironmentPresenter(hostControl, this)

    override fun showTags(list: ArrayList<String>) {
        picAdapter.setList(list)
    }

    override fun showTagsWithIndex(list: ArrayList<String>, index: Int) {
        // Each call builds a new dialog holding the whole list and opens it at index, the position
        // within that list.
        PhotoBrowseDialog(activityContext, list).showPage(index)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_charge_station_environment))
        picAdapter.setOnItemClickListener { _, _, position ->
            presenter.onItemClick(position)
        }
        binding.let {
            it.ryRvPictures.layoutManager = RyGridLayoutManager(activityContext, 2)
            it.ryRvPictures.adapter = picAdapter
        }
    }
}
