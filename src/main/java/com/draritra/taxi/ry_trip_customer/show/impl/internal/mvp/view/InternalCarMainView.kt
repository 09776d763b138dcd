/*
 * Drives the internal-car home screen as the view half of a MainMenuPresenter: initView sets the
 * title and sizes the banner, then the presenter pushes data in through showBanners, showMenuItems
 * and showMenuGrid. Each of these builds its widget's adapter and sends taps back to the presenter
 * by position or item. mAdapter is only assigned in showMenuItems, so showMenuItems has to run
 * before hideBanners, or the lateinit read throws.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.mvp.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.link.DisplayUtils
import app.trip.view.AdvertisingView
import app.trip.view.BannerMenuView
import app.home.presenter.MainMenuPresenter
import app.mvp.context.ActivityContext
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityMainBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalMenuAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalSuspensionAdapter
import com.briroria.draritra.coach.client.lib_img.impl.CenterCrop
import com.briroria.ruyueuser.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class InternalCarMainView(control: ActivityContext, binding: RyInternalActivityMainBinding) : TitleView<AdvertisingView>(control), BannerMenuView {

    val binding: RyInternalActivityMainBinding = binding
    lateinit var mAdapter: InternalMenuAdapter

    override fun createView(): MainMenuPresenter = MainMenuPresenter(hostControl, this)

    override fun initView(v: View) {
        super.initView(v)
        topTitle.setTitle(getString(R.string.ry_internal_title_internal_car))
        // Banner height keeps a 375:110 ratio to the screen width
        val screenWidth: Double = activityContext.resources.displayMetrics.widthPixels.toDouble()
        val params: ViewGroup.LayoutParams = binding.ryBanner.layoutParams
        // Dividing as Double keeps the ratio exact. For example, a 1080 px wide screen gives 1080
        // / 375 * 110 = 316.8, which toInt truncates to 316 px.
        params.height = (screenWidth / 375 * 110).toInt()
        binding.ryBanner.layoutParams = params
    }

    override fun showBanners(banners: ArrayList<GetTopAdvertisingResponse>?) {
        // Both null and empty hide the banner, but only null skips the setup below, so an empty
        // list still gets an indicator and an adapter while the banner is hidden.
        binding.ryBanner.visibility = if (banners == null || banners.isEmpty()) View.GONE else View.VISIBLE
        if (banners != null) {
            binding.ryBanner.setIndicator(CircleIndicator(activityContext))
            binding.ryBanner.setAdapter(object : BannerImageAdapter<GetTopAdvertisingResponse>(banners) {
                override fun onBindView(holder: BannerImageHolder, data: GetTopAdvertisingResponse, position: Int, size: Int) {
                    // Each slide loads its item's imageUrl, center-cropped, into the holder's
                    // image view.
                    repository.with().load(data.imageUrl).setTransform(CenterCrop()).into(holder.imageView)
                }
            })
            // The banner hands back its item untyped; it is cast to the list's element type before
            // going to the presenter.
            binding.ryBanner.setOnBannerListener { data, _ -> presenter.showTopAd(data as GetTopAdvertisingResponse) }
        }
    }

    override fun hideBanners() {
        // Refreshes the menu grid's adapter rather than the banner; it needs showMenuItems to have
        // run first.
        mAdapter.notifyDataSetChanged()
    }

    override fun showMenuItems(data: ArrayList<MenuItemInfo>) {
        // Each call replaces the layout manager and adapter with a fresh two-column grid; a tapped
        // item's position goes to presenter.onItemClick.
        binding.ryRvMenu.layoutManager = RyGridLayoutManager(activityContext, 2)
        mAdapter = InternalMenuAdapter(data)
        mAdapter.setOnItemClickListener { _, _, position -> presenter.onItemClick(position) }
        binding.ryRvMenu.adapter = mAdapter
    }

    override fun showMenuGrid(list: ArrayList<MenuItemInfo>) {
        // An empty list hides the whole container and skips setup, so any earlier adapter stays
        // attached.
        binding.ryLlSuspension.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        if (!list.isEmpty()) {
            binding.ryRvSuspension.layoutManager = RyLinearLayoutManager(activityContext)
            if (binding.ryRvSuspension.itemDecorationCount == 0) binding.ryRvSuspension.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = 0
                    outRect.right = 0
                    outRect.top = 0
                    // Adds a 7dp gap below each item and none on the other sides. The decoration
                    // is added only once.
                    outRect.bottom = DisplayUtils.dp2px(activityContext, 7.0f)
                }
            })
            val adapter = InternalSuspensionAdapter(list)
            binding.ryRvSuspension.adapter = adapter
            // Taps report the row position to presenter.showAdIndex.
            adapter.setOnItemClickListener { _, _, position -> presenter.showAdIndex(position) }
        }
    }
}
