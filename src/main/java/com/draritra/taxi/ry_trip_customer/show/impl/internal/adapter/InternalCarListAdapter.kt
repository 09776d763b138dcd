/*
 * Binds each car choice row: picture, model name, a gearbox and type line, and a selected mark
 * driven by the item's isSelected flag.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import android.widget.ImageView
import app.init.AppContext
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.SelfDriveChooseCarResponse
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalCarListAdapter(data: ArrayList<SelfDriveChooseCarResponse.CarList>) : RyBaseAdapter<SelfDriveChooseCarResponse.CarList, BaseViewHolder>(R.layout.ry_internal_item_car_list, data) {
    override fun convert(holder: BaseViewHolder, item: SelfDriveChooseCarResponse.CarList) {
        // A failed picture load falls back to the default car image.
        getImageLoader().with().setErrorHolder(R.drawable.ry_charter_img_car).load(item.carInfo.picUrl).into(holder.getView<ImageView>(R.id.ry_iv_car))
        holder.setText(R.id.ry_tv_taxi_model_name, item.carInfo.taxiModelShowName)
        // Shown as gearbox, then type, separated by " | ".
        holder.setText(R.id.ry_tv_taxi_gearbox_and_type, item.carInfo.getGearboxName() + " | " + item.carInfo.taxiTypeName)
        holder.setGone(R.id.ry_iv_selected, !item.isSelected)
    }

    /**
     * Fetches the image loader service by name on every bind; a service of another type makes the
     * cast throw.
     */
    fun getImageLoader(): IImageLoader {
        return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
    }
}
