/*
 * Drives the charging-station list screen: it binds the layout and forwards taps, toggles, refresh
 * and load-more gestures and list clicks to a StationListPresenter made in createView. The
 * presenter answers through the StationListView and StationGroupView methods, which fill the list,
 * banners, images, texts and the filter dialog. initView wires every listener before it calls
 * autoRefresh, so the first refresh reaches the presenter. The spinners of the refresh layout are
 * stopped by showGroupList, showEmptyGroups or finishLoad. Header heights scale with the screen
 * width, and an app-bar offset listener shifts the content and shows a second search bar as the
 * header collapses.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.mvp.view

import android.graphics.Typeface
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsInfoGroupRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationServiceResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoListResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeFragmentChargeListBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter.ChargeListAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter.NewTopChargeListAdapter
import com.briroria.draritra.coach.client.lib_img.impl.CenterCrop
import com.briroria.draritra.coach.client.lib_img.impl.GlideRoundTransform
import com.briroria.ruyueuser.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.math.abs
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.mvp.base.ButterKnifeBaseView
import app.link.DisplayUtils
import app.link.HtmlLinkFormatter
import app.ui.dialog.StationFilterDialog
import app.charge.orderlist.contract.StationGroupView
import app.charge.orderlist.contract.StationListView
import app.charge.orderlist.presenter.StationListPresenter

class ChargeListFragmentView: ButterKnifeBaseView<StationListView>, StationGroupView {

    val binding: RyChargeFragmentChargeListBinding
    /**
     * One adapter lives for the whole view; showGroupList and showEmptyGroups replace its rows
     * through setList rather than appending to them.
     */
    private var chargeListAdapter: ChargeListAdapter = ChargeListAdapter(arrayListOf())
    /**
     * Built on the first showStationGroup and reused afterwards, so later calls keep the list and
     * request it was first built with and only pass a new offset to showWithDistance.
     */
    private var servicePopup: StationFilterDialog? = null

    constructor(control: ActivityContext, binding: RyChargeFragmentChargeListBinding) : super(control) {
        this.binding = binding

    }

    /**
     * Builds the presenter from the host context and this view, which it calls back through the
     * interface methods below.
     */
    override fun createView(): StationListPresenter {
        return StationListPresenter(hostControl, this)
    }

    /**
     * Turns the empty view on and clears the rows, then ends both the refresh and load-more
     * animations so neither spinner keeps running when no groups come back.
     */
    override fun showEmptyGroups() {
        chargeListAdapter.isUseEmpty = true
        chargeListAdapter.setList(ArrayList())
        binding.ryRefreshLayout.finishRefresh()
        binding.ryRefreshLayout.finishLoadMore()
    }

    override fun showGroupList(
        scrollToTop: Boolean,
        list: ArrayList<QueryStationsInfoListResponse>
    ) {
        // Allowing the empty view here means an empty list shows the placeholder instead of a
        // blank screen.
        chargeListAdapter.isUseEmpty = true
        chargeListAdapter.setList(list)
        // With scrollToTop set, the no-more-data state left by finishLoad is cleared so load-more
        // works again on the new list, and the list scrolls back to its first row.
        if (scrollToTop) {
            binding.ryRefreshLayout.resetNoMoreData()
            binding.ryRvStations.smoothScrollToPosition(0)
        }
        binding.ryRefreshLayout.finishRefresh()
        binding.ryRefreshLayout.finishLoadMore()
    }

    override fun showTitle(text: String) {
        // An empty string makes the rolling text INVISIBLE, so it keeps its space. Two seconds
        // later, whatever text it holds by then is passed through HtmlLinkFormatter.
        binding.ryTvRolling.visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.ryTvRolling.setText(text)
        Handler().postDelayed({ restartRollingText() }, 2000)
    }

    override fun showMessage(address: String) {
        // The same address goes to both address views so they always match; both views trigger the
        // same presenter call in initView.
        binding.ryTvAddress.text = address
        binding.ryTvAddress2.text = address
    }

    override fun showAlert(imgUrl: String) {
        // Loads the header background, with ry_charge_main_top_bg shown while loading and on
        // error.
        repository.with()
            .setErrorHolder(R.drawable.ry_charge_main_top_bg)
            .setPlaceHolder(R.drawable.ry_charge_main_top_bg)
            .load(imgUrl)
            .into(binding.ryIvTopBg)
    }

    override fun showAdvertising(b: ArrayList<GetTopAdvertisingResponse>?) {
        // The banner is visible only for a non-null, non-empty list. A null list just hides it,
        // while an empty list still gets a fresh indicator, adapter and click listener.
        binding.ryViewBanner.visibility = if (b?.isNotEmpty() == true) View.VISIBLE else View.GONE
        if (b != null) {
            binding.ryViewBanner.setIndicator(RectangleIndicator(context))
            binding.ryViewBanner.setAdapter(object : BannerImageAdapter<GetTopAdvertisingResponse>(b) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: GetTopAdvertisingResponse,
                    position: Int,
                    size: Int
                ) {
                    // Each slide is centre-cropped first and then rounded with
                    // GlideRoundTransform(5).
                    repository.with().load(data.imageUrl)
                        .setTransform(
                            CenterCrop(),
                            GlideRoundTransform(5)
                        ).into(holder.imageView)
                }
            })
            // The clicked item is handed to the presenter through onTopBannerClick, which ignores
            // position.
            binding.ryViewBanner.setOnBannerListener(OnBannerListener<Any?> { data, position ->
                onTopBannerClick(data, position)
            })
        }
    }

    private fun onTopBannerClick(data: Any?, position: Int) {
        presenter.showTopAdvertising(data as GetTopAdvertisingResponse)
    }

    override fun showToast(imgUrl: String) {
        // An empty URL hides the coupon image. A URL ending in .gif is loaded as an animated GIF
        // directly through Glide, and any other URL through repository.with().
        binding.ryIvCoupon.visibility = if (imgUrl.isNotEmpty()) View.VISIBLE else View.GONE
        if (imgUrl.endsWith(".gif")) {
            Glide.with(context).asGif().load(imgUrl).into(binding.ryIvCoupon)
        } else {
            repository.with().load(imgUrl).into(binding.ryIvCoupon)
        }
    }

    override fun refresh() {
        // Starts the pull-to-refresh animation, which fires the onRefresh listener set in initView
        // and so reaches presenter.refresh().
        binding.ryRefreshLayout.autoRefresh()
    }

    override fun finishLoad() {
        // Marks load-more as exhausted; it stays that way until showGroupList runs with
        // scrollToTop set.
        binding.ryRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun showSubtitle(text: String) {
        // Reveals the no-refund strip with the given text; only the close icon wired in initView
        // hides it again.
        binding.ryLlNoRefund.visibility = View.VISIBLE
        binding.ryTvNoRefund.text = text
    }

    override fun showHint(text: String) {
        binding.ryTvPopDistanceFilter.text = text
    }

    private fun restartRollingText() {
        binding.ryTvRolling.text = HtmlLinkFormatter.format(context, binding.ryTvRolling.text.toString())
    }

    override fun showStationGroup(
        request: QueryStationsInfoGroupRequest,
        list: java.util.ArrayList<QueryStationServiceResponse>,
        offset: Int
    ) {
        // Creates and wires the dialog only on first use. Its confirm callback hands the chosen
        // request to presenter.showGroupRequest, and every call shows it with the given offset.
        if (servicePopup == null) {
            servicePopup = StationFilterDialog(context, list, request)
            servicePopup?.setCallback(object: StationFilterDialog.FilterCallback {
                override fun onConfirm(request: QueryStationsInfoGroupRequest) {
                    presenter.showGroupRequest(request)
                }
            })
        }
        servicePopup?.showWithDistance(offset)
    }

    override fun setTabIndex(count: Int) {
        // The pending-payment text is visible only for a positive count; for example, 2 gives
        // 2笔订单待缴费. The text is written even while hidden.
        binding.ryTvPendingPayment.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.ryTvPendingPayment.text = "${count}笔订单待缴费"
    }

    override fun setLoading(loading: Boolean) {
        binding.ryIvCharging.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showStationsList(list: java.util.ArrayList<QueryStationsInfoListResponse>) {
        // A new adapter is built on every call. A position click inside a slide goes to
        // presenter.setStationCount, while a click on the slide itself goes to presenter.selectTab
        // through onTopChargeItemClick.
        val adapter = NewTopChargeListAdapter(context, list, object: NewTopChargeListAdapter.BannerPositionListener {
            override fun onPositionClick(position: Int) {
                presenter.setStationCount(position)
            }
        })
        binding.ryTopChargeBanner.setAdapter(adapter)
            .setIndicator(RectangleIndicator(context))
            .setOnBannerListener(OnBannerListener<Any?> { data, position ->
                onTopChargeItemClick(data, position)
            })
    }

    private fun onTopChargeItemClick(data: Any?, position: Int) {
        presenter.selectTab(position)
    }

    override fun initView(root: View) {
        binding.ryIvBack.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                finish2()
            }
        })
        binding.ryTvAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showEmptyView()
            }
        })
        binding.ryTvAddress2.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showEmptyView()
            }
        })
        // The two tabs restyle each other in opposite ways: dark and bold for the tapped one, grey
        // and regular for the other. Each then calls its own presenter method.
        binding.ryTvFirstTab.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                binding.ryTvFirstTab.setTextColor(context.resources.getColor(R.color.ry_color_333333_ff))
                binding.ryTvFirstTab.setTypeface(Typeface.DEFAULT_BOLD)
                binding.ryTvSecondTab.setTextColor(context.resources.getColor(R.color.ry_color_666666_ff))
                binding.ryTvSecondTab.setTypeface(Typeface.DEFAULT)
                presenter.hideLoading()
            }
        })
        binding.ryTvSecondTab.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                binding.ryTvFirstTab.setTextColor(context.resources.getColor(R.color.ry_color_666666_ff))
                binding.ryTvFirstTab.setTypeface(Typeface.DEFAULT)
                binding.ryTvSecondTab.setTextColor(context.resources.getColor(R.color.ry_color_333333_ff))
                binding.ryTvSecondTab.setTypeface(Typeface.DEFAULT_BOLD)
                presenter.finishRefresh()
            }
        })
        binding.ryTvFilter.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showNetworkError()
            }
        })
        binding.ryTvPopDistanceFilter.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.bindTitleView(binding.ryTvPopDistanceFilter);
            }
        })
        // Checkbox states go to the presenter unchanged: the first to setRefreshEnabled, the
        // second to setLoadMoreEnabled.
        binding.ryCbFirstFilter.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstFilterToggled(
                buttonView,
                isChecked
            )
        }
        binding.ryCbSecondFilter.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondFilterToggled(
                buttonView,
                isChecked
            )
        }
        binding.ryIvCoupon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showContent()
            }
        })
        // This listener has to be registered before the autoRefresh call below; otherwise the
        // first automatic refresh would not reach the presenter.
        binding.ryRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.loadMore()
            }
        })
        binding.ryRvStations.setLayoutManager(RyLinearLayoutManager(context))
        // Child-view clicks and whole-row clicks go to separate handlers, and each handler casts
        // the row's data item before passing it on.
        chargeListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onDistanceChildClick(adapter, view, position)
        }
        chargeListAdapter.setOnItemClickListener { adapter, view, position ->
            onStationItemClick(adapter, view, position)
        }
        binding.ryRvStations.setAdapter(chargeListAdapter)
        chargeListAdapter.setEmptyView(createEmptyView())
        // The empty view is attached but switched off until the first result arrives, so the
        // placeholder does not flash before loading ends.
        chargeListAdapter.isUseEmpty = false
        binding.ryRefreshLayout.autoRefresh()
        val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
        val params: ViewGroup.LayoutParams = binding.ryViewBanner.getLayoutParams()
        // The banner keeps a 351:83 ratio to the screen width; on a 1080 px wide screen, 1080 /
        // 351.0 * 83 is about 255.4, truncated to 255.
        params.height = (dm.widthPixels / 351.0 * 83).toInt()
        binding.ryViewBanner.setLayoutParams(params)
        binding.ryIvCharging.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.finishLoadMore()
            }
        })
        binding.ryTvPendingPayment.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showLoading()
            }
        })
        binding.ryIvNoRefundClose.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                binding.ryLlNoRefund.setVisibility(View.GONE)
            }
        })
        binding.ryIvBannerClose.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                binding.ryRlBanner.setVisibility(View.GONE)
            }
        })
        // Each scroll step of the app bar is passed to onAppBarOffsetChanged, which moves the
        // content and swaps the search bars.
        binding.ryAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            onAppBarOffsetChanged(
                layout,
                i
            )
        })
        val flParams: ViewGroup.LayoutParams = binding.ryIvTopBg.getLayoutParams()
        // The background and the top block use a 375-wide base: at 1080 px they become 1080 /
        // 375.0 * 260 = 748.8, truncated to 748, and 1080 / 375.0 * 275 = 792.
        flParams.height = (dm.widthPixels / 375.0 * 260).toInt()
        binding.ryIvTopBg.setLayoutParams(flParams)
        val ntParams: ViewGroup.LayoutParams = binding.ryRlTop.getLayoutParams()
        ntParams.height = (dm.widthPixels / 375.0 * 275).toInt()
        binding.ryRlTop.setLayoutParams(ntParams)
    }

    private fun onFirstFilterToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.setRefreshEnabled(isChecked)
    }

    private fun onSecondFilterToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.setLoadMoreEnabled(isChecked)
    }

    private fun onDistanceChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks on the ry_tv_distance child are handled; clicks on any other child view are
        // ignored.
        if (view.id == R.id.ry_tv_distance) {
            presenter.appendStationList(adapter.data[position] as QueryStationsInfoListResponse)
        }
    }

    private fun onStationItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter.showStationList(adapter.data[position] as QueryStationsInfoListResponse)
    }

    // Shows the collapsed search bar and pushes the content down once the app bar is nearly collapsed
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // The margin is 74 dp in pixels, for example 222 px at density 3. With totalScrollRange
        // 600 and offset -450, the 150 px still left to collapse fall within 222, so the second
        // search bar appears and topMargin becomes 72.
        val params: ViewGroup.MarginLayoutParams = binding.ryLlContent.layoutParams as ViewGroup.MarginLayoutParams
        val margin = DisplayUtils.dp2px(context, 74f)
        if (appBarLayout.totalScrollRange - abs(offset) <= margin) {
            binding.ryLlSearch2.visibility = View.VISIBLE
            val newTopMargin = margin - (appBarLayout.totalScrollRange - abs(offset))
            // At full collapse the remaining distance is 0 and topMargin equals the whole margin.
            // Layout is re-requested whenever the margin value changes.
            if (params.topMargin != newTopMargin) {
                params.topMargin = newTopMargin
                binding.ryLlContent.setLayoutParams(params)
            }
        } else {
            // Outside that band the margin goes back to 0 and the second search bar is hidden. The
            // visibility is changed only when the bar is currently visible.
            if (params.topMargin != 0) {
                params.topMargin = 0
                binding.ryLlContent.setLayoutParams(params)
            }
            if (binding.ryLlSearch2.getVisibility() == View.VISIBLE) {
                binding.ryLlSearch2.visibility = View.GONE
            }
        }
    }

    fun createEmptyView(): View {
        // Inflated against the list without being attached, so the list's layout params apply
        // while the adapter decides when to show it; the text comes from ry_charge_none_data.
        val emptyView: View =  LayoutInflater.from(context)
            .inflate(R.layout.ry_charge_none_data, binding.ryRvStations, false)
        val tvText = emptyView.findViewById<TextView>(R.id.ry_tv_none_data_text)
        tvText.text = getString(R.string.ry_charge_none_data)
        return emptyView
    }

}
