/*
 * Fills a vehicle statistics screen from presenter callbacks: summary counters, a two-slice pie
 * chart of busy versus free vehicles, a sideways usage list, and a vertical vehicle status list
 * with a load-more control. initView must run first, since it creates both adapters, wires the
 * lists and hooks the load-more text to the presenter. Every show method writes into those
 * lateinit adapters and would throw if called earlier. Data flows from the presenter into the
 * VehicleStatisticsView methods, and taps flow back from the view to the presenter.
 */
package app.internal.fragment.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.internal.orderlist.CarDataPresenter
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.ui.internal.view.LoadMoreListener
import app.ui.internal.view.VehicleStatisticsView
import app.mvp.listener.ClickListener

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfVehResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfVehResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentCarDataBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter.InternalCarStatusListAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter.InternalCarUsageAdapter2
import com.briroria.ruyueuser.R

class CarDataView : ButterKnifeBaseView<LoadMoreListener>, VehicleStatisticsView {

    private val binding:RyInternalFragmentCarDataBinding
    private lateinit var mAdapter:InternalCarUsageAdapter2
    private lateinit var mCarStatusListAdapter:InternalCarStatusListAdapter

    constructor(control:ActivityContext, binding:RyInternalFragmentCarDataBinding) : super(control) {
        this.binding = binding
    }

    /**
     * Replaces the whole status list on each call. The empty layout is enabled only when the
     * delivered list is null or empty, so a later non-empty page turns it off again.
     */
    override fun showVehicleList(list: ArrayList<GetListOfVehResponse>) {
        mCarStatusListAdapter.isUseEmpty = list.isNullOrEmpty()
        mCarStatusListAdapter.setList(list)
    }

    /**
     * The load-more text also acts as the button, so while loading is false it is removed from the
     * layout and cannot be tapped.
     */
    override fun setLoading(loading: Boolean) {
        binding.ryTvLoadMore.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showStatistics(data: GetStatisticsDataOfVehResponse) {
        // The count and the total text both show CountOfVeh, while the terminal text shows the
        // installed-terminal count.
        binding.ryTvCarCount.text = data.CountOfVeh.toString()
        binding.ryTvTerminalCount.text = data.CountOfTerminalInstalled.toString()
        binding.ryTvCarTotal.text = data.CountOfVeh.toString()
        // The chart has only two slices, busy and free. With CountOfTaskBusy 3 and CountOfFree 7,
        // it splits 30 to 70, and each label shows its slice name and raw count. With the legend
        // off, these labels are the only key.
        val model = AAChartModel().chartType(AAChartType.Pie)
            .dataLabelsEnabled(true)
            .legendEnabled(false)
            .colorsTheme(arrayOf("#6597F8", "#78DA9C"))
            .backgroundColor("#00000000")
            .series(arrayOf(
                AASeriesElement()
                    .name("")
                    .size("85%")
                    .innerSize("85%")
                    .allowPointSelect(false)
                    .dataLabels(AADataLabels()
                        .format("{key}：{y}")
                        .style(AAStyle().fontSize(14))
                    )
                    .data(arrayOf(
                        arrayOf("任务中", data.CountOfTaskBusy),
                        arrayOf("空闲", data.CountOfFree)
                    ))
            ))

        binding.ryChartView.aa_drawChartWithChartModel(model)
    }

    override fun showCarUsage(list: ArrayList<GetStatisticsDataOfVehResponse.CarUsageInfo>) {
        mAdapter.setList(list)
    }

    override fun initView(root: View) {
        // The usage list scrolls horizontally, while the status list below keeps the default
        // vertical layout.
        binding.ryRvCarUsage.layoutManager = RyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter = InternalCarUsageAdapter2(ArrayList())
        binding.ryRvCarUsage.adapter = mAdapter

        binding.ryRvCarStatus.layoutManager = RyLinearLayoutManager(context)
        mCarStatusListAdapter = InternalCarStatusListAdapter(ArrayList())
        binding.ryRvCarStatus.adapter = mCarStatusListAdapter
        mCarStatusListAdapter.setEmptyView(R.layout.ry_internal_none_data)
        // The empty layout stays off until showVehicleList delivers a result, so the list is not
        // shown as empty before the first load.
        mCarStatusListAdapter.isUseEmpty = false
        binding.ryTvLoadMore.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.onLoadMore()
            }
        })
    }

    /**
     * Builds the presenter from the host context and this view. The listeners above call into it.
     */
    override fun createView(): CarDataPresenter = CarDataPresenter(hostControl, this)


}
