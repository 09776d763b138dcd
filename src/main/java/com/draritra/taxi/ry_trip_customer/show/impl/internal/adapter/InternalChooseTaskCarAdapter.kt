/*
 * Binds each car offered for a task: picture, plate number, a gearbox and type line, and a
 * selected mark shown only when isSelected is true.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import android.widget.ImageView
import app.init.AppContext
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalChooseTaskCarAdapter(data: ArrayList<CarInfo>) : RyBaseAdapter<CarInfo, BaseViewHolder>(R.layout.ry_internal_item_choose_task_car, data) {
    override fun convert(holder: BaseViewHolder, item: CarInfo) {
        // Uses the car's own url, falling back to the default car image when the load fails.
        getImageLoader().with().setErrorHolder(R.drawable.ry_charter_img_car).load(item.url).into(holder.getView<ImageView>(R.id.ry_iv_car))
        holder.setText(R.id.ry_tv_plate_no, item.plateNo)
        holder.setText(R.id.ry_tv_taxi_gearbox_and_type, item.getGearboxName() + " | " + item.taxiTypeName)
        holder.setGone(R.id.ry_iv_selected, !item.isSelected)
    }

    /**
     * Resolves the image loader service freshly on each bind.
     */
    fun getImageLoader(): IImageLoader {
        return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
    }
}
