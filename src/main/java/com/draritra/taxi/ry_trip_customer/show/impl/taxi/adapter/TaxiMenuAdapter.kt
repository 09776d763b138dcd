/*
 * Binds menu rows by setting the item name and loading its image. URLs ending in ".gif" go through
 * Glide as animated GIFs, and all other URLs go through the image-loader service looked up from
 * AppContext.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import android.widget.ImageView
import app.init.AppContext
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class TaxiMenuAdapter(data: ArrayList<MenuItemInfo>) : RyBaseAdapter<MenuItemInfo, BaseViewHolder>(R.layout.ry_taxi_item_menu,data) {

    override fun convert(holder: BaseViewHolder, item: MenuItemInfo) {
        holder.setText(R.id.ry_tv_menu_text, item.itemName)
        val imageView = holder.getView<ImageView>(com.briroria.ruyueuser.R.id.ry_iv_menu_img)
        // The match is case-sensitive, so a URL ending in ".GIF" takes the image-loader path.
        if(item.imageUrl.endsWith(".gif")){
            Glide.with(context).asGif().load(item.imageUrl).into(imageView)
        }else{
            imageLoader.with().load(item.imageUrl).into(imageView)
        }
    }

    /**
     * The service is looked up again on every read, which is once per non-GIF bind; the cast
     * throws if the lookup returns null or another type.
     */
    private val imageLoader: IImageLoader
        get() = AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
}
