/*
 * Shows a list of image strings, loading each into the item's ImageView with a loading placeholder
 * and a failure placeholder. Each image gets a center crop and then the rounding transform built
 * with 8.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.coach.client.lib_img.impl.CenterCrop
import com.briroria.draritra.coach.client.lib_img.impl.GlideRoundTransform
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import app.init.AppContext

import java.util.ArrayList

class ChargeStationsPicAdapter(list:ArrayList<String>) : RyBaseAdapter<String, BaseViewHolder>(R.layout.ry_charge_item_charge_stations_pic, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        imageLoader.with().setPlaceHolder(R.drawable.ry_pic_loading).setErrorHolder(R.drawable.ry_pic_load_fail).load(item).setTransform(
            CenterCrop(),GlideRoundTransform(8)).into(
            holder.getView<ImageView>(R.id.ry_iv_img)
        )
    }

    /**
     * The getter runs a fresh service lookup on every access, so each convert call fetches the
     * loader again. The cast fails if the registered service is not an IImageLoader.
     */
    val imageLoader :IImageLoader
        get() {
            return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
        }
}
