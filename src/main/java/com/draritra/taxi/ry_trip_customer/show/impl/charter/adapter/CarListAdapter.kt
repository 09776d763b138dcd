/*
 * Binds each TaxiTypeModel into a car list row. The vehicle picture loads through an image loader
 * looked up from the app's service registry, with a fallback drawable on error. The row shows the
 * model name, gearbox and type, the fixed price, and a provider line with the organization name
 * colored.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import app.init.AppContext

import java.util.ArrayList

class CarListAdapter(list: ArrayList<TaxiTypeModel>) : RyBaseAdapter<TaxiTypeModel, BaseViewHolder>(R.layout.ry_item_car_list, list){
    init {
        // Registers the price rule view so taps on it reach the adapter's child click listener
        // instead of the row click.
        addChildClickViewIds(R.id.ry_tv_price_rule)
    }
    override fun convert(holder: BaseViewHolder, item: TaxiTypeModel?) {
        getImageLoader().with()
            .setErrorHolder(R.drawable.ry_charter_img_car)
            .load(item?.picURL)
            .into(holder.getView<ImageView>(R.id.ry_iv_car))
        holder.setText(R.id.ry_tv_taxi_model_name,item?.taxiModelShowName)
        // A null field is printed as the literal text "null", because Kotlin string templates do
        // that.
        holder.setText(R.id.ry_tv_taxi_gearbox_and_type,"${item?.gearboxName} | ${item?.taxiTypeName}")
        holder.setText(R.id.ry_tv_price,item?.fixedPrice.toString())
        // "由" is one character and "提供服务" is four, so the span from 1 to length-4 covers exactly
        // the organization name. For example, "ABC" gives an 8-character string with the span at
        // 1..4.
        var string = SpannableString("由${item?.organizationName}提供服务")
        string.setSpan(ForegroundColorSpan(Color.parseColor("#2672D1")),1,string.length-4,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.ry_tv_company,string)
    }

    /**
     * Looks the service up again on every call, and the cast throws if the registered object is
     * not an IImageLoader.
     */
    fun getImageLoader() : IImageLoader{
        return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
    }
}
