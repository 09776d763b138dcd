/*
 * Binds each car available for dispatch with its picture, description, plate details and three
 * condition readouts. The description gets a red highlight on a fixed marker phrase when present,
 * and each readout is coloured ff4747 or 29E6AF by its own test on the item.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import app.init.AppContext
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalDispatchCarListAdapter(data: ArrayList<CarInfo>) : RyBaseAdapter<CarInfo, BaseViewHolder>(R.layout.ry_internal_item_dispatch_car_list, data) {
    override fun convert(holder: BaseViewHolder, item: CarInfo) {
        getImageLoader().with().setErrorHolder(R.drawable.ry_charter_img_car).load(item.url).into(holder.getView<ImageView>(R.id.ry_iv_car))
        // Only the first occurrence of the marker is coloured, since indexOf returns the earliest
        // match; text without the marker is set plain.
        if ((item.text.contains("(当日已分配任务)"))){
            val originalText = item.text
            val spannableString = SpannableString(originalText)
            val indexOfRedText = originalText.indexOf("(当日已分配任务)")
            val redColor = -0x10000 // 红色
            // The span runs from the marker's start to its start plus its length, covering exactly
            // the marker characters.
            spannableString.setSpan(
                ForegroundColorSpan(redColor),
                indexOfRedText,
                indexOfRedText + "(当日已分配任务)".length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.setText(R.id.ry_tv_taxi_model_name,spannableString)
        }else{
            holder.setText(R.id.ry_tv_taxi_model_name, item.text)
        }
        // Joins gearbox, type, plate number and plate colour with " | " separators.
        holder.setText(R.id.ry_tv_taxi_gearbox_and_type, item.getGearboxName() + " | " + item.taxiTypeName+" | "+item.plateNo+" | "+item.plateNoColor)
        holder.setGone(R.id.ry_iv_selected, !item.isSelected)
        holder.setText(R.id.ry_tv_oil,"油/电量剩余"+item.residualOilStr)
        holder.setText(R.id.ry_tv_cleanliness,item.getCarHygieneStr())
        holder.setText(R.id.ry_tv_car_condition,item.getCarStatusStr())
        // A reading of 49 gets ff4747 and 50 gets 29E6AF; the threshold compares residualOilInt,
        // not the residualOilStr text shown above.
        if (item.residualOilInt<50){
            holder.setTextColor(R.id.ry_tv_oil,context.resources.getColor(R.color.ry_color_ff4747_ff))
        }else{
            holder.setTextColor(R.id.ry_tv_oil,context.resources.getColor(R.color.ry_color_29E6AF_ff))
        }
        // Only carHygiene exactly 1 is coloured 29E6AF; any other value, and likewise any
        // carStatus other than 1 below, is ff4747.
        if (item.carHygiene==1){
            holder.setTextColor(R.id.ry_tv_cleanliness,context.resources.getColor(R.color.ry_color_29E6AF_ff))
        }else{
            holder.setTextColor(R.id.ry_tv_cleanliness,context.resources.getColor(R.color.ry_color_ff4747_ff))
        }
        if (item.carStatus==1){
            holder.setTextColor(R.id.ry_tv_car_condition,context.resources.getColor(R.color.ry_color_29E6AF_ff))
        }else{
            holder.setTextColor(R.id.ry_tv_car_condition,context.resources.getColor(R.color.ry_color_ff4747_ff))
        }
    }

    fun getImageLoader(): IImageLoader {
        return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
    }
}
