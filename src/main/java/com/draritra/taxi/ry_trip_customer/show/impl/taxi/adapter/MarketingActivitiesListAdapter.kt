/*
 * Binds marketing activity responses to rows. The image goes through an image loader that is
 * looked up in the app's service registry on every bind, and the title and validity period go to
 * text views.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetMarketingActivitiesListResponse
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import app.init.AppContext

import java.util.ArrayList

class MarketingActivitiesListAdapter(data: ArrayList<GetMarketingActivitiesListResponse>)
    : RyBaseAdapter<GetMarketingActivitiesListResponse, BaseViewHolder>(R.layout.ry_taxi_item_marketing_activities, data) {

    fun getImageLoader(): IImageLoader {
        return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
    }

    override fun convert(holder: BaseViewHolder?, response: GetMarketingActivitiesListResponse?) {
        getImageLoader().with().load(response?.imageUrl).into(holder?.getView<AppCompatImageView>(R.id.ry_iv))
        holder?.setText(R.id.ty_tv_title, response?.title)
        // The period keeps the first ten characters of each date and turns '-' into '.', so values
        // that start yyyy-MM-dd show as yyyy.MM.dd ~ yyyy.MM.dd.
        holder?.setText(R.id.ry_tv_time, "${response?.effectDate?.substring(0, 10)?.replace("-", ".")} ~ ${response?.expireDate?.substring(0, 10)?.replace("-", ".")}")
    }
}
