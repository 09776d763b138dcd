/*
 * Binds a grid of picture thumbnails where the DEFAULT_ADD item stands for an add button and every
 * other item is an image url; taps on the picture and the delete icon arrive as child clicks.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import android.widget.ImageView
import app.init.AppContext
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalPicAdapter(list: ArrayList<String>?,isHideDelete: Boolean) :
    RyBaseAdapter<String, BaseViewHolder>(
        R.layout.ry_internal_item_pic,
        list
    ) {

    var hideDelete = isHideDelete

    init{
        addChildClickViewIds(R.id.ry_iv_delete,R.id.ry_iv_pic)
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        // The add item shows the add-picture icon and never a delete icon.
        if(item == "DEFAULT_ADD"){
            holder.setGone(R.id.ry_iv_delete,true)
            holder.setImageResource(R.id.ry_iv_pic,R.drawable.ry_internal_ic_add_pic)
        }else{
            holder.setGone(R.id.ry_iv_delete,false)
            getImageLoader().with().setPlaceHolder(R.drawable.ry_pic_loading)
                .setErrorHolder(R.drawable.ry_pic_load_fail)
                .load(item).into(holder.getView<ImageView>(R.id.ry_iv_pic))
        }

        // Checked after both branches so hideDelete overrides them and no row shows a delete icon.
        if (hideDelete){
            holder.setGone(R.id.ry_iv_delete,true)
        }
    }

    fun getImageLoader(): IImageLoader{
        return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
    }
}
