/*
 * Binds each menu entry: an icon from a remote image or a local drawable, a dimmed look when
 * disabled, the label, and an unread badge.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import android.widget.ImageView
import app.init.AppContext
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalMenuAdapter(data: ArrayList<MenuItemInfo>) : RyBaseAdapter<MenuItemInfo, BaseViewHolder>(R.layout.ry_internal_item_menu, data) {
    override fun convert(holder: BaseViewHolder, item: MenuItemInfo) {
        val iv = holder.getView<ImageView>(R.id.ry_iv_menu_img)
        // An empty imageUrl falls back to the item's drawableId resource.
        if (item.imageUrl.isNotEmpty()){
            // Any url containing .gif anywhere goes through Glide as an animated gif; other urls
            // use the shared image loader service.
            if (item.imageUrl.contains(".gif")){
                Glide.with(context).asGif().load(item.imageUrl).into(iv)
            }else{
                getImageLoader().with().load(item.imageUrl).into(iv)
            }
        }else{
            holder.setImageResource(R.id.ry_iv_menu_img, item.drawableId)
        }
        if (item.isEnable) {
            iv.alpha = 1f
        } else {
            // Disabled entries draw the icon at 35% opacity; the label is not dimmed.
            iv.alpha = 0.35f
        }
        holder.setText(R.id.ry_tv_menu_text, item.itemName)
        // Zero or negative counts hide the badge.
        if (item.unread > 0) {
            holder.setGone(R.id.ry_tv_unread_number, false)
            holder.setText(R.id.ry_tv_unread_number, item.unread.toString() + "")
        } else {
            holder.setGone(R.id.ry_tv_unread_number, true)
        }
    }

    fun getImageLoader(): IImageLoader {
        return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
    }
}
