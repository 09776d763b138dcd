/*
 * Drives the home tab screen: initView wires the menu grid, image buttons, ongoing-order GIF and
 * banner size, then the presenter pushes data back through the show and update methods. Each click
 * is handed to the MainHomePresenter built in createView. Each show method sets one view's
 * visibility from a server flag or list and loads its image with Glide. The menu adapter is
 * created in initView, so showBannerMenus needs initView to have run first.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.mvp.view

import android.view.View
import android.widget.ImageView
import app.mvp.listener.ClickListener
import app.main.presenter.MainHomePresenter
import app.main.view.HomeView
import app.main.view.MeView
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetSildersResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UserCapacityInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyMainFragmentHomeBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.adapter.MainMenuAdapter
import com.briroria.ruyueuser.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class MainHomeView(control: ActivityContext, val binding: RyMainFragmentHomeBinding) :
    ButterKnifeBaseView<HomeView>(control), MeView {
    /**
     * Created only in initView; using it before that, as showBannerMenus does, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mAdapter: MainMenuAdapter

    override fun initView(root: View) {
        // The menu grid shows four items per row; the adapter starts empty and is filled later by
        // showBannerMenus.
        binding.ryRvMenu.layoutManager = RyGridLayoutManager(activityContext, 4)
        mAdapter = MainMenuAdapter(ArrayList())
        // Only the tapped position is passed on, so the presenter gets an index, not the item
        // itself.
        mAdapter.setOnItemClickListener { _, _, position ->
            presenter.onItemClick(position)
        }
        binding.ryRvMenu.adapter = mAdapter
        // Each image button and the ongoing-order row hand their click to a different presenter
        // method; the view does no work of its own on click.
        binding.ryIvInternalCar.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.hideLoadingDialog()
            }
        })
        binding.ryIvInstantCar.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showNetworkError()
            }
        })
        binding.ryIvInstantUseCar.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showLoadingDialog()
            }
        })
        binding.ryIvActivities.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showPointsInfo()
            }
        })
        binding.ryLayoutOngoingOrder.ryRlOngoingOrder.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showCustomerService()
            }
        })
        // The ongoing-order icon is an animated GIF resource, so it is decoded with asGif rather
        // than as a still bitmap.
        Glide.with(activityContext).asGif().load(R.drawable.ry_taxi_ongoing_order_gif)
            .into(binding.ryLayoutOngoingOrder.ryIvOngoingOrder)
        val displayMetrics = activityContext.resources.displayMetrics
        // Banner height follows the screen width at a 375:210 ratio
        val bannerLp = binding.ryViewBanner.layoutParams
        // For example, a screen 1080 pixels wide gives 1080 / 375 * 210 = 604.8, truncated to 604
        // pixels.
        bannerLp.height = (displayMetrics.widthPixels / 375.0 * 210.0).toInt()
        // Assigning the params back makes the banner request a new layout with the new height.
        binding.ryViewBanner.layoutParams = bannerLp
        binding.ryIvCharging.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showLoginRequired()
            }
        })
    }

    override fun createView(): MainHomePresenter {
        return MainHomePresenter(hostControl, this)
    }

    /**
     * A blank URL returns early, so the view keeps its layout image. ALL caches both the
     * downloaded data and the decoded result on disk, and BitmapTarget sets the bitmap once it is
     * ready.
     */
    private fun loadImage(image: ImageView, url: String) {
        if (url.isBlank()) {
            return
        }
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(activityContext).asBitmap().load(url).apply(options).into(BitmapTarget(image))
    }

    override fun showUser(userResponse: UserResponse) {
        // Only the value 1 shows each button; 0 or any other value hides it.
        binding.ryIvInternalCar.visibility = if (userResponse.isCorpUser == 1) View.VISIBLE else View.GONE
        binding.ryIvInstantCar.visibility = if (userResponse.isRetire == 1) View.VISIBLE else View.GONE
    }

    override fun showUserCapacity(response: UserCapacityInfoResponse?) {
        // A null response leaves the button's visibility as it was.
        if (response != null) {
            val z = response.qualificationShow == 1
            binding.ryIvInstantUseCar.visibility = if (z) View.VISIBLE else View.GONE
        }
    }

    override fun showMembershipStatus(isVisible: Boolean) {
        binding.ryLayoutOngoingOrder.ryRlOngoingOrder.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun updateMenuItem(isVisible: Boolean, menuItem: MenuItemInfo?) {
        // Visibility is set before the item is checked, so a visible call with a null item keeps
        // the previous image.
        binding.ryIvActivities.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (!isVisible) {
            return
        }
        if (menuItem != null) {
            // Any URL containing .gif anywhere, such as a.gif?v=2, is decoded as an animation;
            // every other URL is loaded as a still bitmap.
            if (menuItem.imageUrl.contains(".gif")) {
                Glide.with(activityContext).asGif().load(menuItem.imageUrl).into(binding.ryIvActivities)
            } else {
                Glide.with(activityContext).asBitmap().load(menuItem.imageUrl).into(binding.ryIvActivities)
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.ryIvCharging.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Only entries whose actionName is inner or onlineDrariTra load an image; others are skipped,
     * and a later entry with the same name loads into the same button again.
     */
    override fun showMenuItems(data: ArrayList<MenuItemInfo>) {
        for (menu in data) {
            if (menu.actionName == "inner") {
                loadImage(binding.ryIvInternalCar, menu.imageUrl)
            } else if (menu.actionName == "onlineDrariTra") {
                loadImage(binding.ryIvInstantCar, menu.imageUrl)
            }
        }
    }

    override fun showBannerSliders(sliders: ArrayList<GetSildersResponse>?) {
        // An empty list still gets an adapter below but stays hidden; a null list hides the banner
        // and keeps any earlier adapter.
        binding.ryViewBanner.visibility = if (sliders.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (sliders != null) {
            binding.ryViewBanner.setIndicator(CircleIndicator(activityContext))
            binding.ryViewBanner.setAdapter(object : BannerImageAdapter<GetSildersResponse>(sliders) {
                override fun onBindView(holder: BannerImageHolder, data: GetSildersResponse, position: Int, size: Int) {
                    Glide.with(activityContext).load(data.ImageUrl).into(holder.imageView)
                }
            })
            // The banner hands back its item untyped, so it is cast to the slider type the adapter
            // was built with.
            binding.ryViewBanner.setOnBannerListener { data, _ ->
                presenter.showSliders(data as GetSildersResponse)
            }
        }
    }

    override fun showBannerMenus(data: ArrayList<MenuItemInfo>) {
        // Replaces the whole menu list rather than appending to it.
        mAdapter.setList(data)
    }
}
