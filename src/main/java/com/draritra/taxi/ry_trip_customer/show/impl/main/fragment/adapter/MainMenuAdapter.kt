/*
 * Fills each menu row with its name and icon. The icon source is picked in order: a remote URL if
 * one is present, then a built-in charging animation for one action name, then a local drawable.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.adapter

import android.widget.ImageView
import app.init.AppContext
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 *@描述: 主页菜单适配器
 */
internal class MainMenuAdapter(data: ArrayList<MenuItemInfo>) : RyBaseAdapter<MenuItemInfo, BaseViewHolder>(R.layout.ry_main_item_menu, data) {
    override fun convert(holder: BaseViewHolder, item: MenuItemInfo) {
        holder.setText(R.id.ry_tv_menu_text, item.itemName)
        val ivMenuImg = holder.getView<ImageView>(R.id.ry_iv_menu_img)
        if (item.imageUrl.isNotEmpty()) {
            // Only a URL ending exactly in ".gif" is loaded as an animation; for example "a.GIF"
            // takes the image loader path.
            if (item.imageUrl.endsWith(".gif")) {
                Glide.with(context).asGif().load(item.imageUrl).into(ivMenuImg)
            } else {
                // Other URLs go through the image loader, which is looked up from the app service
                // registry on every bind.
                getImageLoader().with().load(item.imageUrl).into(ivMenuImg)
            }
        } else if ("chongDian" == item.actionName) {
            // Reached only when the URL is empty and the action name is chongDian.
            Glide.with(context)
                .asGif()
                .load(R.drawable.ry_main_menu_gif_charge)
                .into(ivMenuImg)
        } else {
            // Fallback when there is no URL and no matching action.
            holder.setImageResource(R.id.ry_iv_menu_img, item.drawableId)
        }
    }

    fun getImageLoader(): IImageLoader {
        // The cast throws if the service under this key is null or is not an IImageLoader.
        return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
    }
}
