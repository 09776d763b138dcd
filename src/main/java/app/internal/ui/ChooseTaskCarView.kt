/*
 * Builds a car-selection list screen whose initView wires a plate-number field, a notice click
 * target and a pull-to-refresh list with load-more, and forwards each action to the
 * CarSelectPresenter returned by createView. The presenter replies through showCarInfos, which
 * replaces the list and stops both refresh and load-more indicators, or through
 * showCarInfoLoading, which marks that no more data exists. Because initView ends with
 * autoRefresh, onRefresh, and with it presenter.dismissDialog, runs once without any user gesture.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityChooseTaskCarBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalChooseTaskCarAdapter
import com.briroria.ruyueuser.R

import app.trip.view.DialogView
import app.trip.view.CarListView
import app.home.presenter.CarSelectPresenter
import app.mvp.context.ActivityContext

import app.mvp.listener.ClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

/**
 * Self Drive Task Car Select List
 */
class ChooseTaskCarView(
    control: ActivityContext,
    private val binding: RyInternalActivityChooseTaskCarBinding
) : TitleView<DialogView>(control), CarListView {

    /**
     * Assigned only in initView, so showCarInfos must not be reached before initView has run.
     */
    private lateinit var mAdapter: InternalChooseTaskCarAdapter

    override fun createView(): CarSelectPresenter {
        return CarSelectPresenter(hostControl, this)
    }

    override fun showCarInfoLoading() {
        // Finishes load-more with the no-more-data state, which stops the footer from asking for
        // further pages.
        binding.ryIncludeList.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun showCarInfos(
        infos: ArrayList<CarInfo>
    ) {
        // Turns the empty placeholder on only when the result is empty, since initView starts with
        // it off.
        if (infos.isEmpty()) {
            mAdapter.isUseEmpty = true
        }
        mAdapter.setList(infos)
        // Both finish calls run whichever gesture started the load, so the indicator that is
        // active stops.
        binding.ryIncludeList.refreshLayout.finishRefresh()
        binding.ryIncludeList.refreshLayout.finishLoadMore()
    }

    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_internal_title_choose_car))

        binding.ryEdtInputPlateNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
            override fun afterTextChanged(s: Editable?) {
               // The whole current plate text is passed on each change; a null Editable turns into
               // the string "null".
               presenter.showPrompt(s.toString())
            }
        })

        binding.ryShowNotice.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showNotice()
            }
        })

        binding.ryIncludeList.recyclerView.layoutManager = RyLinearLayoutManager(activityContext)
        // A pull-down refresh calls presenter.dismissDialog and a load-more gesture calls
        // presenter.showSuccess.
        binding.ryIncludeList.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.dismissDialog()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.showSuccess()
            }
        })

        mAdapter = InternalChooseTaskCarAdapter(ArrayList())
        // The index of the tapped row is passed to presenter.setDialogType.
        mAdapter.setOnItemClickListener { _, _, index ->
            presenter.setDialogType(index)
        }
        binding.ryIncludeList.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.ry_none_data)
        mAdapter.isUseEmpty = false
        // Called after the adapter and its empty view are set, so the refresh it starts can
        // deliver results into a ready list.
        binding.ryIncludeList.refreshLayout.autoRefresh()
    }

}
