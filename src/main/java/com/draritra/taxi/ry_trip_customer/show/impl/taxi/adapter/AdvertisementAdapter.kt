/*
 * Lists advertisement groups, and each row holds a banner carousel of that group's ads. convert
 * binds a row by giving its banner a circle indicator, an image adapter over the group's
 * positionArr, and a click listener. Images load through the image-loader service, which is looked
 * up again on each use. Clicks report both the row index and the image index to the registered
 * listener.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetGroupTopAdvertisingsResponse
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

import app.init.AppContext

class AdvertisementAdapter(data: ArrayList<GetGroupTopAdvertisingsResponse>) : RyBaseAdapter<GetGroupTopAdvertisingsResponse, BaseViewHolder>(
    R.layout.ry_taxi_item_advertisement, data
) {
    private var listener: AdvertisementClickListener? = null

    override fun convert(holder: BaseViewHolder, item: GetGroupTopAdvertisingsResponse) {
        val banner = holder.getView<Banner<GetTopAdvertisingResponse, BannerImageAdapter<GetTopAdvertisingResponse>>>(R.id.ry_view_banner)
        banner.setIndicator(CircleIndicator(banner.context))
        banner.setAdapter(object : BannerImageAdapter<GetTopAdvertisingResponse>(item.positionArr) {
            override fun onBindView(
                holderBanner: BannerImageHolder,
                data: GetTopAdvertisingResponse,
                position: Int,
                size: Int
            ) {
                // Shows a loading placeholder while the image is fetched and a failure drawable if
                // it cannot be loaded.
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.imageUrl)
                    .into(holderBanner.imageView)
            }
        })
        // holder.layoutPosition is read when the click happens, so the group index is the row's
        // current place. Nothing is reported if no listener is set.
        banner.setOnBannerListener(OnBannerListener<GetTopAdvertisingResponse> { _, position ->
            listener?.onItemClick(holder.layoutPosition, position)
        })
    }

    fun setClickListener(callback: AdvertisementClickListener) {
        listener = callback
    }

    /**
     * This is a getter, not a stored field: each access asks AppContext for the service and casts
     * it. The cast throws unless the service is an IImageLoader.
     */
    private val imageLoader: IImageLoader
        get() = AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader

    /**
     * groupPosition is the row in the list; imagePosition is the index inside that row's banner.
     */
    interface AdvertisementClickListener {
        fun onItemClick(groupPosition: Int, imagePosition: Int)
    }
}
