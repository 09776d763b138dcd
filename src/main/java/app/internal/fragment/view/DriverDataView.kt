/*
 * Shows per-driver statistics selected through a row of five time tabs, plus a paged driver list
 * with a load-more control. initView must run first: it binds each tab to presenter.selectPage
 * with its index 0 to 4, creates the list adapter, and hooks load-more to the presenter. The
 * presenter calls back setTotal with an index to move the tab highlight, showDriverStatistics with
 * rows, and setLoading to show or hide the load-more text. The tab indexes in initView and the
 * cases in setTotal must stay paired, since both rely on the same 0 to 4 order.
 */
package app.internal.fragment.view

import android.graphics.Color
import android.view.View

import app.internal.orderlist.InternalDriverDataPresenter
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.ui.internal.view.DriverStatisticsView
import app.ui.internal.view.InternalListLoader
import app.mvp.listener.ClickListener

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfDriverResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentDriverDataBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter.InternalDriverListAdapter
import com.briroria.ruyueuser.R

class DriverDataView : ButterKnifeBaseView<InternalListLoader>, DriverStatisticsView {

    private val binding: RyInternalFragmentDriverDataBinding
    private lateinit var mAdapter:InternalDriverListAdapter

    constructor(control: ActivityContext, binding: RyInternalFragmentDriverDataBinding):super(control) {
        this.binding = binding
    }

    override fun setLoading(loading: Boolean) {
        // The load-more text doubles as the button, so while loading is false it is removed from
        // the layout and cannot be tapped.
        binding.ryTvLoadMore.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the whole list on each call and enables the empty layout only for a null or empty
     * list. Calling this before initView throws, because mAdapter is lateinit.
     */
    override fun showDriverStatistics(list: ArrayList<GetStatisticsDataOfDriverResponse>) {
        mAdapter.isUseEmpty = list.isNullOrEmpty()
        mAdapter.setList(list)
    }

    /**
     * Only moves the tab highlight. For position 2, the third tab gets white text on the selected
     * drawable, and the other four stay grey with no background. An index outside 0 to 4 leaves
     * every tab unselected.
     */
    override fun setTotal(position: Int) {
        /* 清除所有选中状态 */
        binding.ryTvTimeFirst.setTextColor(Color.parseColor("#333333"))
        binding.ryTvTimeSecond.setTextColor(Color.parseColor("#333333"))
        binding.ryTvTimeThird.setTextColor(Color.parseColor("#333333"))
        binding.ryTvTimeFourth.setTextColor(Color.parseColor("#333333"))
        binding.ryTvTimeFifth.setTextColor(Color.parseColor("#333333"))
        // Passing resource id 0 removes any background, which is how the previous selection's
        // drawable is cleared.
        binding.ryTvTimeFirst.setBackgroundResource(0)
        binding.ryTvTimeSecond.setBackgroundResource(0)
        binding.ryTvTimeThird.setBackgroundResource(0)
        binding.ryTvTimeFourth.setBackgroundResource(0)
        binding.ryTvTimeFifth.setBackgroundResource(0)

        when(position){
            0->{
                binding.ryTvTimeFirst.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ryTvTimeFirst.setBackgroundResource(R.drawable.ry_internal_tv_time_selected)
            }

            1->{
                binding.ryTvTimeSecond.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ryTvTimeSecond.setBackgroundResource(R.drawable.ry_internal_tv_time_selected)
            }

            2->{
                binding.ryTvTimeThird.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ryTvTimeThird.setBackgroundResource(R.drawable.ry_internal_tv_time_selected)
            }

            3->{
                binding.ryTvTimeFourth.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ryTvTimeFourth.setBackgroundResource(R.drawable.ry_internal_tv_time_selected)
            }

            4->{
                binding.ryTvTimeFifth.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ryTvTimeFifth.setBackgroundResource(R.drawable.ry_internal_tv_time_selected)
            }
        }
    }

    override fun initView(root: View) {
        // Each tab passes a fixed index to the presenter. No tab is highlighted here; only
        // setTotal changes the highlight.
        binding.ryTvTimeFirst.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.selectPage(0)
            }

        })
        binding.ryTvTimeSecond.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.selectPage(1)
            }

        })
        binding.ryTvTimeThird.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.selectPage(2)
            }

        })
        binding.ryTvTimeFourth.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.selectPage(3)
            }
        })
        binding.ryTvTimeFifth.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.selectPage(4)
            }
        })

        binding.ryRvDriverList.layoutManager = RyLinearLayoutManager(context)
        mAdapter = InternalDriverListAdapter(ArrayList())
        binding.ryRvDriverList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.ry_internal_none_data)
        // The empty layout stays off until the first showDriverStatistics, so the list is not
        // shown as empty before data loads.
        mAdapter.isUseEmpty = false
        binding.ryTvLoadMore.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.onLoadMore()
            }
        })
    }

    /**
     * Builds the presenter from the host context and this view. The tab and load-more listeners
     * call into it.
     */
    override fun createView(): InternalDriverDataPresenter = InternalDriverDataPresenter(hostControl, this)


}
